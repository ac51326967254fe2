/*
 * Handles the server reply after a reply is deleted: it shows a toast, replaces the entry in the
 * adapter's data, refreshes that row and tells the listener. A null result still shows the toast
 * but changes nothing else.
 */
package com.zennerix.module_news.news.reply;

import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.ToastUtil;

import pojo.NewsReply;

class NewsReplyDeleteCallback extends CommonCallBack<NewsReply> {
    NewsReplyAdapter.ViewHolder holder;
    int position;
    NewsReply reply;

    NewsReplyDeleteCallback(NewsReplyAdapter.ViewHolder holder, int position, NewsReply reply) {
        this.holder = holder;
        this.position = position;
        this.reply = reply;
    }

    @Override
    public void onSuccess(NewsReply returnData) {
        ToastUtil.showToast("删除成功");
        if (returnData == null) {
            return;
        }

        // The row position is one more than the data index; for example, row 3 maps to listData
        // index 2.
        holder.adapter.listData.set(position - 1, returnData);
        holder.adapter.notifyItemChanged(position);
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onDelete(reply);
        }

    }
}
