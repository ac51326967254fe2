/*
 * Presenter for the comment management screen; adds no behaviour of its own.
 */
package com.zennerix.module_community.commentedit

import mvp.PresenterBase

class CommentManagePresent : PresenterBase<CommentManagerActivity>() {
}
