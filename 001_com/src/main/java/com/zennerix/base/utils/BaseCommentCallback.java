package com.zennerix.base.utils;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.ToastUtil;

import net.CommonHttpResponse;
import pojo.NewsReply;

/**
 * Callback of a posted comment: shows the flower reward (or a plain success toast) and hands the new
 * reply to onSuccess.
 */
public abstract class BaseCommentCallback extends CommonHttpResponse<NewsReply> {

    public abstract void onSuccess(NewsReply newsReply);

    @Override
    public void onSuccessed(CommonResult<NewsReply> commonResult) {
        NewsReply reply = commonResult.getResult();
        if (reply == null) return;
        if (reply.getGoldNum() > 0) {
            ToastUtil.showCustomFlowersToast(ContextHolder.getContext(), reply.getGoldNum());
        } else {
            ToastUtil.showToast("评论成功");
        }
        onSuccess(reply);
    }
}
