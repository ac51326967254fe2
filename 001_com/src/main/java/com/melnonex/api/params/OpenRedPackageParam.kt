package com.melnonex.api.params

/**
 * Holds a red package id together with the user id.
 */
class OpenRedPackageParam(
    var redPackageId: String,
    var userId: String
)
