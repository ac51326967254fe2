/*
 * Handles the server's answer to posting a reply. On success it adds the returned reply to the
 * list, scrolls to it, shows a reward or plain toast, raises the activity's counters and
 * broadcasts the new total. On failure it only toasts a non-empty message.
 */
package com.zennerix.module_community.postdetail;

import androidx.lifecycle.LifecycleOwner;

import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;

import net.CommonHttpResponse;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.NewsReply;

import user.UserManage;

import utils.StringUtils;

class PostDetailActivity$31 extends CommonHttpResponse<NewsReply> {
    final PostDetailActivity this$0;

    PostDetailActivity$31(PostDetailActivity postDetailActivity, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this$0 = postDetailActivity;
    }

    @Override
    public void onSuccessed(CommonResult<NewsReply> commonResult) {
        // The cache key is the post id followed by the user id, e.g. "88" and "7" give "887". It
        // is removed even when the result is null.
        CacheManager.remove(this.this$0.postInfoBean.getId() + UserManage.getInstance().getUserId());
        if (commonResult.getResult() == null) {
            return;
        }
        this.this$0.newsReplyAdapter.addNewReply(commonResult.getResult());
        this.this$0.scrollToReply();
        if (commonResult.getResult().getGoldNum() > 0) {
            ToastUtil.showCustomFlowersToast(this.this$0, commonResult.getResult().getGoldNum());
        } else {
            ToastUtil.showToast("评论成功");
        }
        PostDetailActivity postDetailActivity = this.this$0;
        // Counted before the events are posted, so PostReply carries the new total, e.g. 10
        // becomes 11.
        postDetailActivity.total++;
        postDetailActivity.replyTotal++;
        EventBus.getDefault().post(new Events.PostReply(this.this$0.postId, this.this$0.total));
        EventBus.getDefault().post(new Events.refreshSinglePost(this.this$0.fromWay, 0));
        this.this$0.setCommonTotal();
    }

    @Override
    public void onFail(Status status, String msg) {
        if (!StringUtils.isEmptyStr(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
