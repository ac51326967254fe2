/*
 * Holds content ids, a report type code, the target user and the reporting user.
 */
package com.melnonex.api.params

class ChatReportReadParam(
    var contentIds: List<Long>,
    var reportType: Int,
    var targetUserId: String,
    var userId: String
)
