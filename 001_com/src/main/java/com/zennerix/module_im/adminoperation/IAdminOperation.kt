/*
 * Contract for one admin menu action: providerName supplies the row label, and performClick
 * carries out the action.
 */
package com.zennerix.module_im.adminoperation

import android.content.Context

import com.zennerix.module_im.ImChatRoomActivity

import io.rong.imlib.model.UserInfo

interface IAdminOperation {
    fun providerName(): String
    fun performClick(context: Context, userInfo: UserInfo, targetId: String, presenter: ImChatRoomActivity)
}
