package com.zennerix.module_community.atuser

/** A followed user as the follow list answers it (userId, headImg, nickname): the same bean as [user.data.UserBase]. */
typealias FollowBean = user.data.UserBase
