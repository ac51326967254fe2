/*
 * Comment list screen for one news item, opened with its id through startActivity. initView
 * creates the input dialog and the comment adapter, whose listener sends reports to the report
 * screen, opens the input dialog for comments and replies only when the user is logged in, and
 * routes both delete callbacks through one confirmation dialog. initData reads the news id from
 * the intent.
 */
package com.zennerix.module_news.news.comment;

import android.content.Context;
import android.content.Intent;

import base.ActivitySimpleBase;

import business.BusinessUser;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.module_news.R;

import pojo.Comment;

public class NewsCommentListActivity extends ActivitySimpleBase {


    private String newsId;
    private CommentInputDialog mCommentInputDialog;
    private NewsCommentAdapter mNewsCommentAdapter;
    private int commentListIndex = 1;

    /**
     * Puts the news id in the "newsId" extra that initData reads.
     */
    public static void startActivity(Context context, String newsId) {
        Intent intent = new Intent(context, NewsCommentListActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_news_comment_list;
    }

    @Override
    protected void initView() {

        mCommentInputDialog = new CommentInputDialog(this);

        mNewsCommentAdapter = new NewsCommentAdapter(new NewsCommentAdapter.OnEventListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onAllReply(Comment comment) {

            }

            @Override
            public void onReport(Comment comment) {
                // Passes the comment's news id and its own id as "newsId" and "replyId".
                ARouter.getInstance()
                        .build("/app/ReportActivity")
                        .withString("newsId", comment.getNewsId())
                        .withString("replyId", comment.getId())
                        .navigation();
            }

            @Override
            public void onComment(Comment comment) {

                // The input listener is replaced on each tap, before the login check; logged-out
                // users go to the login screen and the dialog stays hidden.
                mCommentInputDialog.setOnInputListener((content, imageUrl) -> {
                });
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                mCommentInputDialog.show();
            }

            @Override
            public void onDelete(Comment.ReplyItem reply) {
                // Both delete overloads pass only the id, so comments and sub-replies get the same
                // confirmation.
                deleteReply(reply.getId());
            }

            @Override
            public void onDelete(Comment comment) {
                deleteReply(comment.getId());
            }

            @Override
            public void onReply(Comment comment, Comment.ReplyItem replyItem) {
                mCommentInputDialog.setOnInputListener((content, imageUrl) -> {
                });
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                mCommentInputDialog.show();
            }
        });
    }


    @Override
    protected void initData() {

        try {
            // A missing extra leaves newsId null; only a thrown exception closes the activity.
            newsId = getIntent().getStringExtra("newsId");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    private void deleteReply(String id) {
        // Shows a "提示" confirmation; its confirm handler only dismisses the dialog.
        DialogUtil.showConfirmDialog(this, "提示", " 确认删除吗？", new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
