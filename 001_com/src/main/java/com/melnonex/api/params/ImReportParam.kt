/*
 * Holds a single mutable user id string, the only field here.
 */
package com.melnonex.api.params

class ImReportParam(
    var userId: String
)
