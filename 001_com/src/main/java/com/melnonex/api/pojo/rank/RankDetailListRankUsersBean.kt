/*
 * Wraps one ranking entry in three nullable slots: forum, interact and invite. Java serialization
 * also needs any non-null slot to be serializable.
 */
package com.melnonex.api.pojo.rank

import java.io.Serializable

data class RankDetailListRankUsersBean(
    val forumRankUser: RankDetailListRankUsersForumBean?,
    val interactRankUser: RankDetailListRankUsersInteractBean?,
    val inviteRankUser: RankDetailListRankUsersInviteBean?
): Serializable
