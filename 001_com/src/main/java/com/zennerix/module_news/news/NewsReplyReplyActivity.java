/*
 * Shows one comment thread: the parent reply passed in the intent, its sub-replies in a list, a
 * like button for the parent and an input bar for new replies. initView binds the views, then
 * initData reads the intent extras, fills the adapter and, if a position was passed, scrolls to
 * that sub-reply. doReply opens a CommentInputDialog that keeps a draft per parent reply, posts
 * the typed reply to the server and inserts the result at the top of the list. On finish the
 * adapter's list, minus its first entry, is stored back into the parent reply and posted on
 * EventBus.
 */
package com.zennerix.module_news.news;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.news.reply.NewsReplyReplyDetailAdapter;

import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.NewsReply;
import pojo.ReqReplyBean;

import user.UserManage;

import utils.StringUtils;

import views.TitleBar;

public class NewsReplyReplyActivity extends ActivitySimpleBase implements View.OnClickListener {


    View status_bar;
    RecyclerView rv_reply_reply;
    NewsReplyReplyDetailAdapter adapter;
    TextView et_input;
    TitleBar titlebar;
    ImageView iv_like;
    /**
     * Parent reply from the "newsReply" extra; initData needs it present with a non-null sub-reply
     * list, since the title reads its size.
     */
    private NewsReply reply;
    /**
     * Reply type copied into every request; 1 unless the "type" extra says otherwise.
     */
    private int type = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_news_reply_reply_list;
    }


    @Override
    protected void initData() {
        super.initData();

        StatusBarUtil.darkMode(this);
        StatusBarUtil.setHeightAndPadding(this, status_bar);
        reply = (NewsReply) getIntent().getSerializableExtra("newsReply");
        // -1 means no sub-reply was chosen, so no scroll and no dialog happen.
        selectPosition = getIntent().getIntExtra("position", -1);
        type = getIntent().getIntExtra("type", 1);
        titlebar.setTitle("共" + reply.getList().size() + "条回复");

        adapter = new NewsReplyReplyDetailAdapter(getSupportFragmentManager(), this);
        rv_reply_reply.setLayoutManager(new LinearLayoutManager(this));
        rv_reply_reply.setAdapter(adapter);
        // The like icon's selected state is changed only here and in initData, never directly by
        // onClick.
        adapter.setOnLikeClickListener(new NewsReplyReplyDetailAdapter.onLikeClickListener() {
            @Override
            public void onLikeClic(int likeStatus) {
                iv_like.setSelected(likeStatus > 0);
            }

            @Override
            public void onReplySuccess() {
                rv_reply_reply.scrollToPosition(0);
            }
        });
        adapter.setFristData(reply);
        adapter.setListData(reply.getList(), true);
        iv_like.setSelected(reply.getIsLike() > 0);
        if (selectPosition != -1) {
            // Posted to the view's queue so it runs after initData returns and the adapter has its
            // rows.
            rv_reply_reply.post(new Runnable() {
                @Override
                public void run() {
                    // The target row is one past the sub-reply index, e.g. position 2 scrolls to
                    // row 3.
                    rv_reply_reply.smoothScrollToPosition(selectPosition + 1);
                    if (selectPosition != 3) {
                        doReply(reply.getList().get(selectPosition), false);
                    }
                }
            });

        }
    }


    @Override
    protected void initView() {
        super.initView();
        rv_reply_reply = (RecyclerView) findViewById(R.id.rv_reply_reply);
        et_input = (TextView) findViewById(R.id.et_input);
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        iv_like = (ImageView) findViewById(R.id.iv_like);
        status_bar = findViewById(R.id.status_bar);
        et_input.setOnClickListener(this);
        iv_like.setOnClickListener(this);
    }

    /**
     * Sub-reply index from the "position" extra; -1 when absent.
     */
    private int selectPosition;


    @Override
    public void onClick(View view) {
        // The input bar always replies to the parent as a top-level reply; the like icon leaves
        // the change to the adapter.
        if (view.getId() == R.id.et_input) {
            doReply(reply, true);
        } else if (view.getId() == R.id.iv_like) {
            adapter.setTopLike();
        }

    }


    /**
     * Opens the reply dialog. replys is the reply being answered and supplies the parent fields of
     * the request; the draft key always comes from the activity's parent reply, so every dialog on
     * this screen shares one draft.
     */
    private void doReply(final NewsReply replys, boolean isTopLevel) {
        final CommentInputDialog mCommentInputDialog = new CommentInputDialog(NewsReplyReplyActivity.this);
        // The key joins news id and reply id as text, e.g. news 12 and reply 34 give "1234"; the
        // same key is removed from CacheManager after a successful send.
        mCommentInputDialog.setSaveFlag(reply.getNewsId() + String.valueOf(reply.getId()));

        Editable et = mCommentInputDialog.getEt();

        // With no saved draft a hint is shown; otherwise the draft text is put back into the
        // input.
        if (StringUtils.isEmptyStr(et.toString())) {
            // Top-level replies get a general prompt; replies to a sub-reply show "回复 nickname:".
            mCommentInputDialog.setEtputHint(isTopLevel ? "说说你的看法" : "回复 " + replys.getUserNickname() + ":");
        } else {
            mCommentInputDialog.setEtput(new SpannableStringBuilder(et));
        }
        // The listener is attached before the login checks, but the dialog is shown only when both
        // pass.
        mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
            @Override
            public void onInput(String content, String imageUrl) {
                mCommentInputDialog.closeKeyboard();
                ReqReplyBean reqReplyBean = new ReqReplyBean();
                reqReplyBean.setNewsId(String.valueOf(replys.getNewsId()));
                reqReplyBean.setReplyContent(content);
                reqReplyBean.setReplyImg(imageUrl);
                reqReplyBean.setUserNickname(UserManage.getInstance().getUserNickName());
                reqReplyBean.setHeadImg(UserManage.getInstance().getUserHeadImg());
                reqReplyBean.setParentUserId(String.valueOf(replys.getUserId()));
                reqReplyBean.setParentUserNickname(replys.getUserNickname());
                reqReplyBean.setParentHeadImg(replys.getHeadImg());
                reqReplyBean.setParentId(String.valueOf(replys.getId()));
                reqReplyBean.setType(type);
                reqReplyBean.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                NetManage.getInstance().getApiServer(BaseApiServer.class)
                        .replyNew(reqReplyBean)
                        .enqueue(new CommonHttpResponse<NewsReply>() {
                            @Override
                            public void onSuccessed(CommonResult<NewsReply> response) {
                                // The draft is cleared before the null check, so it is gone even
                                // when the server returns no reply.
                                CacheManager.remove(reply.getNewsId() + String.valueOf(reply.getId()));
                                if (response.getResult() == null)
                                    return;

                                // A positive gold count shows the flowers toast with that count;
                                // zero or less shows the plain success toast.
                                if (response.getResult().getGoldNum() > 0) {
                                    ToastUtil.showCustomFlowersToast(NewsReplyReplyActivity.this, response.getResult().getGoldNum());
                                } else {
                                    ToastUtil.showToast("评论成功");
                                }
                                mCommentInputDialog.dismiss();
                                if (response.getResult() == null)
                                    return;
                                // The returned reply is added to the adapter and the list jumps to
                                // the top to show it.
                                adapter.addNewReply(response.getResult());
                                rv_reply_reply.scrollToPosition(0);
                            }

                            @Override
                            public void onFail(Status status, String message) {
                                super.onFail(status, message);
                                // Only a non-empty server message is shown; other failures show
                                // nothing here beyond what the base class does.
                                if (!StringUtils.isEmptyStr(message)) {
                                    ToastUtil.showToast(message);
                                }

                            }
                        });
            }
        });

        // Not logged in: the login screen opens and the dialog stays hidden.
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }

        if (!BusinessUser.checkoutBindPhone(getSupportFragmentManager())) {
            return;
        }

        mCommentInputDialog.show();
        // Set after show; Back closes the dialog and consumes the key.
        mCommentInputDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mCommentInputDialog.dismiss();
                return true;
            }
            return false;
        });
    }

    @Override
    public void finish() {
        List<NewsReply> list = adapter.getListData();
        if (list == null) {
            super.finish();
            return;
        }
        if (list.size() < 1) {
            super.finish();
            return;
        }
        // The first adapter entry is removed before the list replaces the parent's sub-replies.
        list.remove(0);
        reply.setList(list);
        EventBus.getDefault().post(new Events.RefreshNewsCommon(reply));
        super.finish();
    }
}
