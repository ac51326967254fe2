/*
 * Records on the reply whether its text is expanded (1) or shrunk (0), so the state stays with the
 * data item rather than the view.
 */
package com.zennerix.module_news.news.reply;

import com.zennerix.framework.views.ExpandableTextView;

import pojo.NewsReply;

class ReplyExpandListener implements ExpandableTextView.OnExpandListener {
    NewsReplyAdapter.ViewHolder holder;
    NewsReply reply;

    ReplyExpandListener(NewsReplyAdapter.ViewHolder holder, NewsReply reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        reply.setCurrentState(1);
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        reply.setCurrentState(0);
    }

}
