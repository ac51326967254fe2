/*
 * Presenter bound to the group notice view; it adds no calls of its own.
 */
package com.zennerix.module_im.ui

import mvp.PresenterBase

class GroupNoticePresenter : PresenterBase<ActivityGroupNotice>(){ }
