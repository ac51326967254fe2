/*
 * Intent key naming which complaint kind the feedback screen handles.
 */
@file:JvmName("ActivityComplaintFeedbackKt")

package com.zennerix.module_im.ui

const val GROUP_OR_PRIVATE = "typePage"
