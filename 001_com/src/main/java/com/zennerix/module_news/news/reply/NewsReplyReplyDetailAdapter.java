/*
 * Shows the reply thread under one news comment in a RecyclerView: element 0 of listData is the
 * reply being viewed, drawn on white with no divider, and the elements after it are replies to it,
 * drawn on light gray. When isEnd is set, one footer row is added after the last element, and
 * getItemCount and getItemViewType both depend on that flag. Binding a row attaches handlers for
 * delete, like, replying and opening a profile, and they call the news APIs. On success they edit
 * listData in place and notify the adapter. The host seeds the top reply with setFristData,
 * appends pages with setListData, and listens for likes on the top reply and for new replies
 * through onLikeClickListener.
 */
package com.zennerix.module_news.news.reply;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import business.BusinessUser;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.chad.library.adapter.base.BaseViewHolder;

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
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

import utils.SingleClick;
import utils.StringUtils;

import views.NameWithVipLogoLayout;

public class NewsReplyReplyDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public static final int TYPE_HEADER = 0x0002;
    public static final int TYPE_ITEM = 0x0003;
    public static final int TYPE_FOOTER = 0x0004;
    /**
     * Index 0 holds the top reply and later indices hold its replies, so new replies are inserted
     * at index 1, directly under the top reply.
     */
    List<NewsReply> listData = new ArrayList<>();
    private NewsReplyInReplyAdapter adapter;
    /**
     * Adds the footer row when true, so the adapter shows one more row than listData holds.
     */
    private boolean isEnd;
    /**
     * Used for the phone-binding check before the reply dialog opens; when it is null that check
     * is skipped and the dialog opens directly.
     */
    private final FragmentManager fragmentManager;
    /**
     * Optional host callback; every use checks it for null.
     */
    private onLikeClickListener listener;
    private Activity activity;

    public NewsReplyReplyDetailAdapter(FragmentManager fragmentManager, Activity activity) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }
    /**
     * Puts the reply just below the top reply. The list must already hold the top reply, because
     * ArrayList.add(1, x) throws on an empty list.
     */
    public void addNewReply(NewsReply reply) {
        listData.add(1, reply);
        notifyDataSetChanged();
    }
    /**
     * Footer rows get a plain BaseViewHolder and every other row gets ViewHolder. Footer rows are
     * never rebound, because onBindViewHolder only fills TYPE_ITEM rows.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if(viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_reply_list_footer, parent, false);
            TextView tvHint = view.findViewById(R.id.tv_reply_hint);
            // The hint is chosen once, when the footer holder is inflated, from the list contents
            // at that moment.
            if (listData == null || listData.isEmpty()) {
                tvHint.setText("快来抢先回复评论");
            } else {
                tvHint.setText("已展示全部评论回复");
            }
            holder = new BaseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_reply_reply_detail, parent, false);
             holder = new ViewHolder(view);
        }

        return holder;
    }

    public List<NewsReply> getListData() {
        return listData;
    }

    /**
     * Keeps the row's views; setData fills them and attaches listeners that capture the bound
     * reply and its adapter position.
     */
    class ViewHolder extends BaseViewHolder  {
        ImageView iv_header;
        NameWithVipLogoLayout llReplyTitle;
        ExpandableTextView tv_reply_content;
        TextView tv_reply_like;
        View bottom_line;
        TextView tv_reply_time;
        TextView tv_delete;
        LinearLayout ll_reply_content;
        ImageView iv_comment_img;


        public ViewHolder(View itemView) {
            super(itemView);
            llReplyTitle = itemView.findViewById(R.id.ll_reply_title);
            iv_header = itemView.findViewById(R.id.iv_header);
            tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
            tv_reply_like = itemView.findViewById(R.id.tv_reply_like);
            bottom_line = itemView.findViewById(R.id.bottom_line);
            tv_reply_time = itemView.findViewById(R.id.tv_reply_time);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            ll_reply_content = itemView.findViewById(R.id.ll_reply_content);
            iv_comment_img = itemView.findViewById(R.id.iv_comment_img);
        }

        /**
         * The position passed in is also captured by the delete, like and reply handlers, which
         * write results back to listData at that index.
         */
        public void setData(int position, Context context) {
            // The top reply has no divider above it, and every reply below it shows one.
            if(position==0){
                bottom_line.setVisibility(View.GONE);
            }else{
                bottom_line.setVisibility(View.VISIBLE);
            }
            final NewsReply reply = listData.get(position);
            // Any isLike greater than zero counts as liked and selects the like text view.
            tv_reply_like.setSelected(reply.getIsLike() > 0);
            tv_reply_like.setText(reply.getLikeCount() + "");
            // A reply with no parent nickname gets the full title: nickname, level, medals and VIP
            // logo. A reply with a parent nickname gets a one-line "name replies to parent" title
            // instead.
            if (TextUtils.isEmpty(reply.getParentUserNickname())) {

                String userNickname = "";
                if (reply.getUserNickname() != null) {
                    // The marker is appended when the author's nickname equals the logged-in
                    // user's nickname; a null nickname leaves the title empty.
                    if(reply.getUserNickname().equals(UserManage.getInstance().getUserNickName())){
                        userNickname = reply.getUserNickname() + " (楼主)";
                    }else {
                        userNickname = reply.getUserNickname();
                    }
                }
                llReplyTitle.setTvSize(ToolCommon.px2sp(12));
                llReplyTitle.setMiniIcon(true);
                llReplyTitle.setTvColor((ContextCompat.getColor(context, R.color.color_gray_9B9B9B)));
                llReplyTitle.setTvContent(userNickname);
                llReplyTitle.vipLogoShowOrHidden(reply.getIsVip() == 1);
                llReplyTitle.setUserId(reply.getUserId() + "");
                // The level colour overrides the gray set above: dazzling users get the highlight
                // colour and everyone else gets c_333333, which is also used when there is no
                // level data.
                final UserWarmLevelDTO userWarmLevelDTO = reply.getUserWarmLevelDTO();
                if (userWarmLevelDTO != null) {
                    llReplyTitle.showLevel(userWarmLevelDTO.getLevel());
                    llReplyTitle.setTvColor(userWarmLevelDTO.isDazzling() ? llReplyTitle.getContext().getResources().getColor(R.color.c_FF6A36) : llReplyTitle.getContext().getResources().getColor(R.color.c_333333));
                } else {
                    llReplyTitle.showLevel(0);
                    llReplyTitle.setTvColor(llReplyTitle.getContext().getResources().getColor(R.color.c_333333));
                }
                List<BaseMedal> medalList = reply.getWearMedalList();
                llReplyTitle.showMedals(medalList);
            } else {
                // Applies the same nickname and marker rule as the branch above, but sets no level
                // or medals here.
                String userNickname = "";
                if (reply.getUserNickname() != null)
                    if(reply.getUserNickname().equals(UserManage.getInstance().getUserNickName())){
                        userNickname = reply.getUserNickname() + " (楼主)";
                    }else {
                        userNickname = reply.getUserNickname();
                    }
                if (!TextUtils.isEmpty(userNickname)) {
                    // The span range starts right after the space that follows the nickname. For
                    // nickname "Ann" (length 3) it covers indices 4 to 6, which are the
                    // two-character connector word.
                    SpannableString spannableString = new SpannableString(userNickname + " 回复 " + reply.getParentUserNickname() + ":");
                    spannableString.setSpan(new ForegroundColorSpan(0xFF222222), userNickname.length() + 1, userNickname.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), userNickname.length() + 1, userNickname.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    llReplyTitle.setTvContent(spannableString.toString());
                } else {
                    llReplyTitle.setTvContent("");
                }
                llReplyTitle.setTvColor(llReplyTitle.getContext().getResources().getColor(R.color.c_333333));
                llReplyTitle.vipLogoShowOrHidden(reply.getIsVip() == 1);
            }

            // Set after both branches so every row ends with the same title text size.
            llReplyTitle.setTvSize(ToolCommon.px2sp(12));
            if (!TextUtils.isEmpty(reply.getHeadImg())) {
                ImageLoader.loadCircle(iv_header, reply.getHeadImg(),R.drawable.icon_user_default);
            } else {
                iv_header.setImageResource(R.drawable.icon_user_default);
            }
            int replyContentColor;
            // A delete flag greater than zero replaces the content with placeholder text in light
            // gray and hides the delete button and the attached image.
            if (reply.getDeleteFlag() > 0) {
                tv_reply_content.setText("该评论已删除");
                replyContentColor = Color.parseColor("#cbcbcb");
                tv_delete.setVisibility(View.GONE);
                iv_comment_img.setVisibility(View.GONE);
            } else {
                String replyContent = reply.getReplyContent() == null || reply.getReplyContent().isEmpty() ? "" : reply.getReplyContent();
                String replyImg = reply.getReplyImg() == null || reply.getReplyImg().isEmpty() ? "" : reply.getReplyImg();
                SpannableStringBuilder spannableStringBuilder = ToolSpan.replaySpan(tv_reply_content.getContext(), replyContent, "");
                // Makes links in the span clickable. Because long click is off and plain clicks
                // are forwarded to the row, a tap on the text acts like a tap on the row.
                tv_reply_content.setOnTouchListener(new LinkMovementMethodOverride());
                tv_reply_content.setLongClickable(false);
                tv_reply_content.setOnClickListener(v -> itemView.performClick());
                // Posted so the view has been laid out and getWidth() returns its real width
                // before the text is measured for collapsing. The expand state is stored on the
                // reply (1 expanded, 0 collapsed), so it survives rebinding and recycling.
                tv_reply_content.post(() -> {
                    tv_reply_content.updateForRecyclerView(spannableStringBuilder, tv_reply_content.getWidth(), reply.getCurrentState());
                    tv_reply_content.setExpandListener(new ExpandableTextView.OnExpandListener() {
                        @Override
                        public void onExpand(ExpandableTextView view) {
                            reply.setCurrentState(1);//展开
                        }

                        @Override
                        public void onShrink(ExpandableTextView view) {
                            reply.setCurrentState(0);//收起
                        }
                    });
                });
                replyContentColor = Color.parseColor("#141412");
                // Only the author sees delete, found by comparing the reply's userId as a string
                // with the current user id.
                tv_delete.setVisibility(String.valueOf(reply.getUserId()).equals(UserManage.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
                iv_comment_img.setVisibility(TextUtils.isEmpty(replyImg) ? View.GONE : View.VISIBLE);
                ToolImageLoader.loadImgWithCorners(iv_comment_img, replyImg);
            }
            tv_reply_content.setTextColor(replyContentColor);

            if (!TextUtils.isEmpty(reply.getReplyTime())) {
                tv_reply_time.setText(reply.getReplyTime());
            } else {
                tv_reply_time.setText("");
            }
            // SingleClick.clickSingle() filters repeated taps so that only one photo dialog opens.
            iv_comment_img.setOnClickListener(view -> {
                if (SingleClick.clickSingle()) {
                    new DialogPhotoView(context, reply.getReplyImg()).show();
                }
            });
            // Asks for confirmation first; the request is sent only from the confirm button.
            tv_delete.setOnClickListener(view -> {
                new SweetAlertDialog(context, SweetAlertType.NORMAL_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("你确定要删除这个评论吗")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // Sends the reply id and news id as strings. The result is applied
                            // with the position captured when the row was bound.
                            NetManage.getInstance().getApiServer(NewsApiServer.class).deleteMyReply(String.valueOf(reply.getId()), String.valueOf(reply.getNewsId())).enqueue(new CommonCallBack<NewsReply>() {
                                @Override
                                public void onSuccess(NewsReply reply) {
                                    ToastUtil.showToast("删除成功");
                                    if(reply==null){
                                        return;
                                    }
                                    // The server's returned reply replaces the row in place, which
                                    // lets it come back flagged as deleted and show the
                                    // placeholder.
                                    listData.set(position,reply);
                                    notifyItemChanged(position);
                                }
                            });
                            // The dialog closes as soon as the request is queued, without waiting
                            // for the response.
                            sweetAlertDialog.dismiss();
                        })
                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss()).show();
            });
            tv_reply_like.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Taps on a reply that is already liked are ignored, so past this guard star
                    // is always 1 and the count rises by one. For example, a count of 7 becomes 8.
                    if (reply.getIsLike() > 0) {
                        return;
                    }
                    int star = reply.getIsLike() > 0 ? 0 : 1;
                    reply.setIsLike(star);
                    // Only a like on the top reply is reported to the host, so it can mirror the
                    // state elsewhere, as setTopLike does the other way round.
                    if(listener!=null&&position==0){
                        listener.onLikeClic(star);
                    }
                    int count = reply.getLikeCount();
                    if (star > 0) {
                        count++;
                    } else {
                        count--;
                    }
                    reply.setLikeCount(count);
                    listData.set(position,reply);
                    notifyItemChanged(position);
                    // The local state and the row are updated before the request is sent; the
                    // success callback does nothing.
                    NetManage.getInstance().getApiServer(NewsApiServer.class).likeReply(new LikeReplyParam(reply.getId(), star,String.valueOf(reply.getNewsId()))).enqueue(new CommonCallBack<NewsReply>() {
                        @Override
                        public void onSuccess(NewsReply reply) {

                        }
                    });
                }
            });

            ll_reply_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the top reply opens nothing; only the replies under it can be
                    // answered from this list.
                    if (position == 0) {
                        return;
                    } else {
                        CommentInputDialog mCommentInputDialog = new CommentInputDialog(activity);
                        String userNickname = "";
                        if (reply.getUserNickname() != null) {
                            if(reply.getUserNickname().equals(UserManage.getInstance().getUserNickName())){
                                userNickname = reply.getUserNickname() + " (楼主)";
                            }else {
                                userNickname = reply.getUserNickname();
                            }
                        }
                        mCommentInputDialog.setEtputHint("回复 " + userNickname + ":");
                        // The draft key is the news id followed by the reply id; for example news
                        // 12 and reply 345 give "12345". A successful reply removes the same key
                        // from CacheManager.
                        mCommentInputDialog.setSaveFlag(String.valueOf(reply.getNewsId()) + String.valueOf(reply.getId()));
                        Editable et = mCommentInputDialog.getEt();
                        String hostNickName = userNickname;
                        // An empty draft keeps the "reply to" hint; otherwise the saved text is
                        // loaded back into the input field.
                        if (StringUtils.isEmptyStr(et.toString())) {
                            mCommentInputDialog.setEtputHint("回复 " + hostNickName + ":");
                        }else{
                            mCommentInputDialog.setEtput(new SpannableStringBuilder(et));
                        }
                        mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
                            @Override
                            public void onInput(String content, String attach) {
                                mCommentInputDialog.closeKeyboard();
                                    // The new reply records the tapped reply as its parent (user
                                    // id, nickname, avatar and id) and copies its type, along with
                                    // the current user's name and avatar and the selected city
                                    // code.
                                    ReqReplyBean bean = new ReqReplyBean();
                                    bean.setNewsId(String.valueOf(reply.getNewsId()));
                                    bean.setReplyContent(content);
                                    bean.setReplyImg(attach);
                                    bean.setUserNickname(UserManage.getInstance().getUserNickName());
                                    bean.setHeadImg(UserManage.getInstance().getUserHeadImg());
                                    bean.setParentUserId(String.valueOf(reply.getUserId()));
                                    bean.setParentUserNickname(reply.getUserNickname());
                                    bean.setParentHeadImg(reply.getHeadImg());
                                    bean.setParentId(String.valueOf(reply.getId()));
                                    bean.setType(reply.getType());
                                    bean.setAreaCode(LocationManage.getInstance().getSelectCityCode());

                                NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(bean).enqueue(new CommonHttpResponse<NewsReply>() {
                                    @Override
                                    public void onSuccessed(CommonResult<NewsReply> result) {
                                        // Removes the draft before anything else, so it is cleared
                                        // even when the result body is null.
                                        CacheManager.remove(String.valueOf(reply.getNewsId()) + String.valueOf(reply.getId()));
                                        // With a null result the method returns here, leaving the
                                        // dialog open and the list unchanged.
                                        if(result.getResult()==null){
                                            return;
                                        }
                                        if(result.getResult().getGoldNum()>0){
                                            ToastUtil.showCustomFlowersToast(context,result.getResult().getGoldNum());
                                        }else {
                                            ToastUtil.showToast("评论成功");
                                        }

                                        mCommentInputDialog.dismiss();
                                        if(result.getResult()==null){
                                            return;
                                        }
                                        // The new reply appears directly under the top reply.
                                        // After that the host is told so it can refresh counts or
                                        // anything else that depends on the reply list.
                                        listData.add(1,result.getResult());
                                        notifyDataSetChanged();
                                        if(listener!=null){
                                            listener.onReplySuccess();
                                        }
                                    }

                                    @Override
                                    public void onFail(Status status, String errMsg) {
                                        super.onFail(status, errMsg);
                                        if(!StringUtils.isEmptyStr(errMsg)){
                                            ToastUtil.showToast(errMsg);
                                        }
                                    }
                                });
                            }
                        });
                        // The dialog and its input listener are created before this check. A user
                        // who is not logged in is sent to the login route and the dialog is never
                        // shown.
                        if (!BusinessUser.isUserLogin()) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                            return;
                        } else {
                            // When the fragment manager is non-null, the dialog opens only if
                            // checkoutBindPhone returns true.
                            if (fragmentManager == null||BusinessUser.checkoutBindPhone(fragmentManager)) {
                                mCommentInputDialog.show();
                            }else{
                                return;
                            }

                        }
                        // Attached after show(); the back key closes the dialog and consumes the
                        // event.
                        mCommentInputDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                            if (i == KeyEvent.KEYCODE_BACK) {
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
                    // The user's own avatar opens their own home page; any other avatar opens the
                    // other-user page with that userId.
                    if( String.valueOf(reply.getUserId()).equals(UserManage.getInstance().getUserId())){
                        ARouter.getInstance().build("/mine/userHomePage").navigation();
                    }else{
                        ARouter.getInstance().build("/mine/costomHomePage").withString("userId", String.valueOf(reply.getUserId())).navigation();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder1, int position) {
        // Only TYPE_ITEM rows get data; the footer is left as inflated.
        if(getItemViewType(position)==TYPE_ITEM){
            ViewHolder viewHolder = (ViewHolder) holder1;
            viewHolder.setData(position,holder1.itemView.getContext());
        }

        // Position 0 is white and every later position is light gray, including the footer.
        if (position == 0) {
            holder1.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder1.itemView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        }
    }

    /**
     * A null page only refreshes, which still shows or hides the footer for the new isEnd.
     */
    public void setListData(List<NewsReply> data, boolean isEnd) {
        this.isEnd = isEnd;
        if (data == null) {
            notifyDataSetChanged();
            return;
        }
        int oldSize = listData.size();
        listData.addAll(data);
        // When the list is finished, the footer row also appears, so the whole list is refreshed.
        // Otherwise only the new rows are announced; for example, 5 old rows plus 3 new ones give
        // notifyItemRangeInserted(5, 3).
        if(isEnd) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, data.size());
        }
    }

    /**
     * Inserts the top reply at index 0 without notifying; the next setListData call refreshes the
     * view.
     */
    public void setFristData(NewsReply data) {
        if (data != null) {
             listData.add(0, data);
        }
    }

    /**
     * Changes only the footer flag, then refreshes everything.
     */
    public void setListData(boolean isEnd) {
        this.isEnd = isEnd;
        notifyDataSetChanged();
    }

    /**
     * Likes the top reply from outside the list, for the host. It needs a non-empty list, and like
     * the row handler it ignores a reply that is already liked. The listener gets the new state
     * before the row is updated and the request is sent.
     */
    public void setTopLike(){
        NewsReply newsReply = listData.get(0);
        if(newsReply.getIsLike()>0){
            return;
        }
        int star = newsReply.getIsLike()>0?0:1;
        if(listener!=null){
            listener.onLikeClic(star);
        }
        newsReply.setIsLike(star);
        int count = newsReply.getLikeCount();
        if (star > 0) {
            count++;
        } else {
            count--;
        }
        newsReply.setLikeCount(count);
        listData.set(0,newsReply);
        notifyItemChanged(0);
        NetManage.getInstance().getApiServer(NewsApiServer.class).likeReply(new LikeReplyParam(newsReply.getId(), star,String.valueOf(newsReply.getNewsId()))).enqueue(new CommonCallBack<NewsReply>() {
            @Override
            public void onSuccess(NewsReply reply) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even a footer. Otherwise the footer adds one
        // row; for example, 4 replies with isEnd give 5 rows, and the footer is at position 4.
        int size = listData == null ? 0 : listData.size();
        if (size == 0) {
            return 0;
        } else {
            return isEnd ? size+1 : size;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The footer is the last position only when isEnd is true; every other position is a reply
        // row.
        if (isEnd && position == (getItemCount() - 1)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnLikeClickListener(onLikeClickListener listener) {
        this.listener = listener;
    }
    /**
     * Host callbacks: onLikeClic receives the new like state of the top reply.
     */
    public interface onLikeClickListener {
        void onLikeClic(int isLike);

        /**
         * Empty default, so hosts that only care about likes need not implement it.
         */
        default void onReplySuccess(){
        }

    }


}
