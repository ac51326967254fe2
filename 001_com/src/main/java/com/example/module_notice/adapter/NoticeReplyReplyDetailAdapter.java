/*
 * Shows a list of replies under a comment, ending in an "all replies shown" footer row once isEnd
 * is set and the list is not empty. Callers append pages through setListData, push rows to the
 * head through addNewReply, addFristReply or setFristData, and toggle the head row's like through
 * setTopLike. Each bound row wires its own like, delete, reply, avatar and image actions. Likes
 * and deletes change listData in place and call NewsApiServer, while a posted reply goes through
 * BaseApiServer, is inserted at index 0 and is reported through the listener's replyOk. The
 * adapter methods and every row callback share the listData list.
 */
package com.example.module_notice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import business.BusinessUser;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.reply.NewsReplyInReplyAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_notice.R;

import common.LinkMovementMethodOverride;

import dialog.DialogPhotoView;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import pojo.LikeReplyParam;
import pojo.NewsReply;
import pojo.ReqReplyBean;

import simplifyspan.ToolSpan;

import tool.ToolCommon;
import tool.ToolImageLoader;

import user.UserManage;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.NameWithVipLogoLayout;

/**
 * 类描述: 回复的回复
 */
public class NoticeReplyReplyDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final static int TYPE_HEADER = 2;
    public final static int TYPE_ITEM = 3;
    /**
     * getItemViewType returns this only for the extra last row that getItemCount adds when isEnd
     * is true; every other position is TYPE_ITEM.
     */
    public final static int TYPE_FOOTER = 4;

    /**
     * Holds only reply rows; the footer is never stored here and is counted separately in
     * getItemCount.
     */
    List<NewsReply> listData = new ArrayList<>();
    private NewsReplyInReplyAdapter adapter;
    private onNewsReplyReplyDetailListener listener;
    /**
     * Sent as the type of every reply posted from a row; it stays 1 unless setType is called
     * before the user replies.
     */
    private int newsType = 1;
    /**
     * When true, getItemCount adds one footer row after the replies.
     */
    private boolean isEnd;
    /**
     * Supplies the fragment manager for the bind-phone modal and is the host of the comment input
     * dialog and the gold toast.
     */
    private FragmentActivity activity;
    /**
     * Puts the reply at the head and rebinds every row, so rows that moved down pick up their new
     * positions.
     */
    public void addNewReply(NewsReply reply){
        listData.add(0, reply);
        notifyDataSetChanged();
    }
    /**
     * Behaves the same as addNewReply: head insert plus a full refresh.
     */
    public void addFristReply(NewsReply reply){
        listData.add(0, reply);
        notifyDataSetChanged();
    }
    public NoticeReplyReplyDetailAdapter(FragmentActivity activity) {
        this.activity = activity;
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both item rows and the footer are created as BaseViewHolder, so onBindViewHolder must
        // check the view type before casting to ViewHolder.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_reply_list_footer, parent, false);
            TextView tv_reply_hint = view.findViewById(R.id.tv_reply_hint);
            // The footer layout's text is replaced with a fixed message each time a footer holder
            // is created.
            tv_reply_hint.setText("已显示全部评论回复");
            return new BaseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_reply_reply_detail, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only reply rows get data; the footer needs no binding but still gets the background
        // below.
        if (getItemViewType(position) == TYPE_ITEM) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(position, holder.itemView.getContext());
        }
        holder.itemView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
    }

    /**
     * Appends a page of replies after the existing ones rather than replacing them. When isEnd is
     * true the whole list is refreshed, because the footer row appears too; otherwise only the new
     * range is announced. For example, with 10 rows and 5 more not yet at the end, positions 10 to
     * 14 are reported as inserted.
     */
    public void setListData(List<NewsReply> list, boolean isEnd) {
        this.isEnd = isEnd;
        if (list == null) {
            notifyDataSetChanged();
        } else {
            int start = listData.size();
            listData.addAll(list);
            if (isEnd) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, list.size());
            }
        }
    }
    /**
     * Adds the reply at index 0 without notifying, so the caller must trigger a refresh itself. A
     * null reply is ignored.
     */
    public void setFristData(NewsReply reply) {
        if (reply!=null){
            listData.add(0, reply);
        }
    }

    /**
     * Changes only the footer flag and rebinds everything, for when the last page turns out to be
     * empty.
     */
    public void setListData(boolean isEnd) {
        this.isEnd = isEnd;
        notifyDataSetChanged();
    }

    /**
     * Toggles the like on row 0; listData must not be empty, since get(0) is called first. The
     * listener gets the new state before the row changes: 1 for like, 0 for unlike. The count
     * moves by one, for example 7 becomes 8 on like or 6 on unlike. The server call runs after the
     * local update, and its success does nothing.
     */
    public void setTopLike() {
        NewsReply reply = listData.get(0);
        int type = reply.getIsLike() > 0 ? 0 : 1;
        if (listener != null)
            listener.onLikeClic(type);
        reply.setIsLike(type);
        int likeCount = reply.getLikeCount();
        if (type>0){
            likeCount+=1;
        }else{
            likeCount-=1;
        }
        reply.setLikeCount(likeCount);
        listData.set(0, reply);
        notifyItemChanged(0);
        NetManage.getInstance().getApiServer(NewsApiServer.class).likeReply(new LikeReplyParam(reply.getId(), type, String.valueOf(reply.getNewsId()))).enqueue(new CommonCallBack<NewsReply>() {
            @Override
            public void onSuccess(NewsReply reply) {

            }
        });
    }

    public void setType(int type) {
        this.newsType = type;
    }


    @Override
    public int getItemCount() {
        // An empty list yields 0 even when isEnd is true, so a lone footer is never shown. For
        // example, 3 replies with isEnd give 4 rows, with the footer at position 3.
        int m = listData == null ? 0 : listData.size();
        if (m == 0)
            return 0;
        if (isEnd)
            m++;
        return m;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only be the final position, and only when the end has been reached.
        if (isEnd && position == getItemCount() - 1)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    public void setOnNewsReplyReplyDetailListener(onNewsReplyReplyDetailListener l) {
        this.listener = l;
    }

    /**
     * replyOk is required; onLikeClic has an empty default and is called only from setTopLike.
     */
    public interface onNewsReplyReplyDetailListener {
        default void onLikeClic(int praiseType) {
        }

        void replyOk();
    }

    /**
     * Binds one reply row. The click handlers set in setData capture the reply object and the
     * bound position, and they act on the shared listData.
     */
    class ViewHolder extends BaseViewHolder {
        ImageView iv_header;
        NameWithVipLogoLayout llReplyTitle;
        ExpandableTextView tv_reply_content;
        View bottom_line;
        TextView tv_reply_like;
        TextView tv_delete;
        TextView tv_reply_time;
        LinearLayout ll_reply_content;
        ImageView iv_comment_img;
        public ViewHolder(View itemView) {
            super(itemView);
            this.iv_header = itemView.findViewById(R.id.iv_header);

            this.llReplyTitle = itemView.findViewById(com.zennerix.module_news.R.id.ll_reply_title);
            this.tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
            this.tv_reply_like = itemView.findViewById(R.id.tv_reply_like);
            this.bottom_line = itemView.findViewById(R.id.bottom_line);
            this.tv_delete = itemView.findViewById(R.id.tv_delete);
            this.tv_reply_time = itemView.findViewById(R.id.tv_reply_time);
            this.ll_reply_content = itemView.findViewById(R.id.ll_reply_content);
            this.iv_comment_img = itemView.findViewById(R.id.iv_comment_img);
        }

        /**
         * Called on every bind, so each view state is set in both branches to avoid stale values
         * on recycled rows.
         */
        public void setData(int position, Context context) {
            // The divider is hidden on the first row only.
            if (position == 0) {
                this.bottom_line.setVisibility(View.GONE);
            } else {
                this.bottom_line.setVisibility(View.VISIBLE);
            }
            NewsReply reply = listData.get(position);
            //点赞根据是否点过赞，动态设置是否被选中
            tv_reply_like.setSelected(reply.getIsLike() > 0);
            tv_reply_like.setText("" + reply.getLikeCount());
            // A reply with no parent nickname shows the author's name in gray with the VIP logo
            // when isVip is 1. Otherwise it shows "author 回复 parent:".
            if (TextUtils.isEmpty(reply.getParentUserNickname())) {
                llReplyTitle.setTvColor(ContextCompat.getColor(context, com.zennerix.module_news.R.color.color_gray_9B9B9B));
                llReplyTitle.setTvContent(reply.getUserNickname());
                llReplyTitle.vipLogoShowOrHidden(reply.getIsVip() == 1);
            } else {
                String replyTitle = reply.getUserNickname() + " 回复 " + reply.getParentUserNickname() + ":";
                SpannableString span = new SpannableString(replyTitle);
                // The span covers the two characters that follow the nickname and its space. For a
                // nickname of length 3 that is index 4 up to 6, which is 回复.
                span.setSpan(new ForegroundColorSpan(0xFF222222), reply.getUserNickname().length() + 1, reply.getUserNickname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(14, true), reply.getUserNickname().length() + 1, reply.getUserNickname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                llReplyTitle.setTvContent(span.toString());
            }
            llReplyTitle.setTvSize(ToolCommon.px2sp(12.0F));
            ImageLoader.loadCircle(iv_header, reply.getHeadImg(), R.drawable.icon_user_default);

            int textColor;
            // Any deleteFlag above 0 shows fixed placeholder text in light gray and hides both the
            // delete button and the image.
            if (reply.getDeleteFlag() > 0) {
                tv_reply_content.setText("该评论已删除");
                textColor = Color.parseColor("#cbcbcb");
                tv_delete.setVisibility(View.GONE);
                iv_comment_img.setVisibility(View.GONE);
            } else {
                if (reply.getReplyImg() != null && !reply.getReplyImg().isEmpty()) {
                    reply.getReplyImg();
                }
                // The layout of the expandable text needs the view's measured width, so it runs in
                // a posted task. The reply's currentState is written back on expand and shrink, so
                // the row keeps its expanded or collapsed state when it is rebound.
                SpannableStringBuilder builder = ToolSpan.replaySpan(tv_reply_content.getContext(), reply.getReplyContent(), "");
                tv_reply_content.setOnTouchListener(new LinkMovementMethodOverride());
                tv_reply_content.setLongClickable(false);
                // Taps on the content are forwarded to the row view, so they act like taps on the
                // row instead of being consumed by the text view.
                tv_reply_content.setOnClickListener(v -> itemView.performClick());
                tv_reply_content.post(() -> {
                    tv_reply_content.updateForRecyclerView(builder, tv_reply_content.getWidth(), reply.getCurrentState());
                    tv_reply_content.setExpandListener(new ExpandableTextView.OnExpandListener() {
                        @Override
                        public void onExpand(ExpandableTextView view) {
                            reply.setCurrentState(1);
                        }

                        @Override
                        public void onShrink(ExpandableTextView view) {
                            reply.setCurrentState(0);
                        }
                    });
                });

                textColor = Color.parseColor("#141412");
                // The delete button is shown only when the reply's userId, as a string, equals the
                // logged-in user's id.
                tv_delete.setVisibility(String.valueOf(reply.getUserId()).equals(UserManage.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
                iv_comment_img.setVisibility(TextUtils.isEmpty(reply.getReplyImg()) ? View.GONE : View.VISIBLE);


                ToolImageLoader.loadImgWithCorners(iv_comment_img, reply.getReplyImg());

            }
            tv_reply_content.setTextColor(textColor);

            // Without a time the text is cleared so a recycled view shows no stale time.
            if (!TextUtils.isEmpty(reply.getReplyTime()))
                tv_reply_time.setText(reply.getReplyTime());
            else
                tv_reply_time.setText("");
            // Opens the reply's image in a full-screen photo dialog using the same URL loaded into
            // the thumbnail.
            iv_comment_img.setOnClickListener(v -> new DialogPhotoView(context, reply.getReplyImg()).show());
            tv_delete.setOnClickListener(v -> new SweetAlertDialog(context, SweetAlertType.NORMAL_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("你确定要删除这个评论吗")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmClickListener(sDialog -> {
                        // The reply's current position is looked up when the request returns, so
                        // rows inserted at the head in between do not matter. On success the
                        // server's reply object replaces the local one so its deleted state is shown.
                        NetManage.getInstance().getApiServer(NewsApiServer.class).deleteMyReply(String.valueOf(reply.getId()),""+reply.getNewsId()).enqueue(new CommonCallBack<NewsReply>() {
                            @Override
                            public void onSuccess(NewsReply newsReply) {
                                ToastUtil.showToast("删除成功");
                                if (newsReply==null)return;
                                int index = listData.indexOf(reply);
                                if (index < 0) return;
                                listData.set(index,newsReply);
                                notifyItemChanged(index);
                            }
                        });
                        // The dialog closes as soon as the request is queued, without waiting for
                        // the server's answer.
                        sDialog.dismiss();
                    })
                    .setCancelClickListener(sDialog -> {
                        sDialog.dismiss();
                    })
                    .show());
            // Does the same toggle and count change as setTopLike, but for this row and without
            // calling the listener. It writes back at the position captured at bind time, which
            // stays correct because head inserts in this adapter rebind all rows.
            tv_reply_like.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    int type = reply.getIsLike() > 0 ? 0 : 1;
                    reply.setIsLike(type);
                    int likeCount = reply.getLikeCount();
                    if (type>0){
                        likeCount+=1;
                    }else{
                        likeCount-=1;
                    }
                    reply.setLikeCount(likeCount);
                    listData.set(position, reply);
                    notifyItemChanged(position);
                    NetManage.getInstance().getApiServer(NewsApiServer.class).likeReply(new LikeReplyParam(reply.getId(), type, String.valueOf(reply.getNewsId()))).enqueue(new CommonCallBack<NewsReply>() {
                        @Override
                        public void onSuccess(NewsReply reply) {

                        }
                    });
                }
            });
            //回复该评论
            ll_reply_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users without a bound phone get the bind-phone modal, and nothing else
                    // happens.
                    if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                        CustomBindPhoneTipModal.newInstance().show(activity.getSupportFragmentManager());
                        return;
                    }
                    // The dialog is built before the login check, but it is shown only to
                    // logged-in users; others are routed to the login screen.
                    CommentInputDialog mCommentInputDialog = new CommentInputDialog(activity);
                    mCommentInputDialog.setEtputHint("回复 " + reply.getUserNickname() + ":");
                    mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
                        @Override
                        public void onInput(String text, String img) {
                            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            // The new reply points at this row's reply as its parent: user id,
                            // nickname, avatar and reply id. It also carries the news id, the
                            // adapter's newsType and the selected city code.
                            ReqReplyBean bean = new ReqReplyBean();
                            bean.setNewsId(String.valueOf(reply.getNewsId()));
                            bean.setReplyContent(text);
                            bean.setReplyImg(img);
                            bean.setUserNickname(UserManage.getInstance().getUserNickName());
                            bean.setHeadImg(UserManage.getInstance().getUserHeadImg());
                            bean.setParentUserId(String.valueOf(reply.getUserId()));
                            bean.setParentUserNickname(reply.getUserNickname());
                            bean.setParentHeadImg(reply.getHeadImg());
                            bean.setParentId(String.valueOf(reply.getId()));
                            bean.setType(newsType);
                            bean.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                            NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(bean).enqueue(new CommonHttpResponse<NewsReply>() {
                                @Override
                                public void onSuccessed(CommonResult<NewsReply> result) {
                                    if (result.getResult() == null)
                                        return;

                                    // A positive gold amount shows the gold toast instead of the
                                    // plain success toast.
                                    if (result.getResult().getGoldNum() > 0) {
                                        ToastUtil.showCustomFlowersToast(activity, result.getResult().getGoldNum());
                                    } else {
                                        ToastUtil.showToast("评论成功");
                                    }
                                    mCommentInputDialog.dismiss();
                                    if (result.getResult() == null)
                                        return;
                                    // The server's copy of the new reply goes to the head of the
                                    // list. The listener is called without a null check, so
                                    // setOnNewsReplyReplyDetailListener must be called before
                                    // users can post replies.
                                    listData.add(0, result.getResult());
                                    //有新的评论回复刷新
                                    notifyDataSetChanged();
                                    listener.replyOk();

                                }

                                @Override
                                public void onFail(Status status, String message) {
                                    super.onFail(status, message);
                                    // Server failures show their message only when it is not
                                    // empty; the default handling runs first.
                                    if (!StringUtils.isEmptyStr(message)) {
                                        ToastUtil.showToast(message);
                                    }
                                }
                            });
                        }
                    });
                    if (!BusinessUser.isUserLogin()) {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    } else {

                        mCommentInputDialog.show();


                        //dialog监听返回键
                        mCommentInputDialog.setOnKeyListener((dialog, keyCode, event) -> {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                mCommentInputDialog.dismiss();
                                return true;
                            }
                            return false;
                        });
                    }
                }
            });
            iv_header.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Tapping your own avatar opens your own home page; any other user's avatar
                    // opens their page, passing their userId.
                    if (String.valueOf(reply.getUserId()).equals(UserManage.getInstance().getUserId())) {
                        ARouter.getInstance().build("/mine/userHomePage").navigation();
                    } else {
                        ARouter.getInstance().build("/mine/costomHomePage").withString("userId", String.valueOf(reply.getUserId())).navigation();
                    }
                }
            });
        }

    }
}
