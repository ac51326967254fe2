/*
 * Shows a list of notice items in a RecyclerView, choosing one row layout for all rows from the
 * msgType string given at construction. For "MERCHANT_WELFARE" each row shows product details
 * parsed from the item's link JSON; any other value gives rows with time, content and a header and
 * icon picked by msgType. setData fills or extends the shared backing list and redraws every row.
 * Each bind attaches a click listener that parses the item's linkParam with Gson and opens its
 * protocol as an H5 page when one is present. Otherwise the listener switches on the item's own
 * msgType code and routes through ARouter or OpenH5PageUtils. The adapter-level msgType and the
 * per-item msgType are separate values.
 */
package com.example.module_notice.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.module_news.news.NewsDetailActivity;
import com.example.module_notice.R;
import com.example.module_notice.data.NoticePrame;
import com.example.module_notice.data.NoticePrameBean;
import com.google.gson.Gson;

import h5.H5Service;
import h5.OpenH5PageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pojo.NoticeBean;

import push.GeTuiPushInfo;

import utils.StringUtils;

/**
 * Raw RecyclerView.Adapter, so holders are cast by hand in onBindViewHolder, and the same msgType
 * check that chose the holder class keeps those casts matched.
 */
public class NoticeAdapter extends RecyclerView.Adapter {


    /**
     * Backing list read by getItemCount, onBindViewHolder and the click listeners; listeners look
     * items up here by position at click time, not at bind time.
     */
    private List<NoticeBean.ListBean> mData = new ArrayList<>();
    private final Context context;
    private String title = "系统消息";
    /**
     * Fixed for the adapter's life, so every row uses the same layout and holder class; the
     * constructor always overwrites this default.
     */
    private String msgType = "SYSTEM";

    /**
     * A null msgType makes every equals check below false, so rows get the base layout and the
     * default system icon and header.
     */
    public NoticeAdapter(Context context, String title, String msgType) {
        this.context = context;
        this.title = title;
        this.msgType = msgType;
    }

    /**
     * With isRefresh true the list is replaced, otherwise appended: loading 20 items, then 20 more
     * with false, gives 40 rows. notifyDataSetChanged rebinds all rows, not just the new ones.
     */
    public void setData(List<NoticeBean.ListBean> listBeans, boolean isRefresh) {
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not consulted; the layout depends only on the adapter's msgType.
        if ("MERCHANT_WELFARE".equals(msgType)) {
            //福利社
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_layout_walfare, parent, false);
            WelfareViewHolder viewHolder = new WelfareViewHolder(inflate);
            return viewHolder;
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_layout_new, parent, false);
            BaseViewHolder viewHolder = new BaseViewHolder(inflate);
            return viewHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NoticeBean.ListBean listBean = mData.get(position);
        if ("MERCHANT_WELFARE".equals(msgType)) {
            WelfareViewHolder welfareViewHolder = (WelfareViewHolder) holder;
            // The icon is set here, outside setData, so it is set even when setData returns early
            // on a missing extend map.
            welfareViewHolder.iv_icon.setImageResource(R.drawable.icon_notice_msg);
            // A new listener is made on each bind, replacing the one from the holder's previous
            // position.
            welfareViewHolder.ll_container.setOnClickListener(getOnClickListener(position, listBean));
            welfareViewHolder.setData(listBean);
        } else {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            refreshTimeAndTitle(baseViewHolder, listBean);
            baseViewHolder.ll_container.setOnClickListener(getOnClickListener(position, listBean));
        }

    }


    /**
     * Builds the click handler for one row. The protocol check and the switch key read mData by
     * position when clicked, while the branches read linkParam from the listBean captured at bind
     * time.
     */
    private View.OnClickListener getOnClickListener(int position, NoticeBean.ListBean listBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // Gson returns null for a null or empty linkParam, which sends control to the
                // switch below.
                GeTuiPushInfo notifyClickCMD = gson.fromJson(mData.get(position).getLinkParam(), GeTuiPushInfo.class);
                // A non-empty protocol takes priority over every msgType code and opens that
                // address as an H5 page.
                if (notifyClickCMD != null && !TextUtils.isEmpty(notifyClickCMD.getProtocol())) {
                    ARouter.getInstance()
                            .navigation(H5Service.class)
                            .startH5(context, notifyClickCMD.getProtocol());
                } else {
                    String msgType = mData.get(position).getMsgType();
                    // Routes by the item's numeric code as a string; several codes share a branch
                    // by falling through.
                    switch (msgType) {
                        case "8"://推荐
                        case "54": //评论
                        case "55": //回复
                            // An empty linkParam ends the click with no navigation, as does a
                            // missing postId below.
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            // The extend map of the push payload carries the target ids; here
                            // postId opens the community post detail.
                            HashMap<String, String> notifyClickCMD13 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            String postId14 = notifyClickCMD13.get("postId");
                            if (StringUtils.isEmptyStr(postId14)) return;
                            ARouter.getInstance().build("/community/postDetail")
                                    .withString("postId", postId14).navigation();
                            break;
                        case "9"://新闻话题
                            NoticePrameBean noticePrameBean = gson.fromJson(listBean.getLinkParam(), NoticePrameBean.class);
                            // Each level is checked, so a payload without extend or newsId does
                            // nothing.
                            if (noticePrameBean != null && noticePrameBean.getExtend() != null && noticePrameBean.getExtend().getNewsId() != null) {
                                // Casts context to Activity, so this branch needs the adapter to
                                // be built with an Activity context.
                                NewsDetailActivity.startActivity((Activity) context, noticePrameBean.getExtend().getNewsId(), "");
                            }

                            break;
                        case "10"://活动链接
                        case "56":
                            LogUtil.json(listBean.getLinkParam());
                            NoticePrameBean noticePrameBean10 = gson.fromJson(listBean.getLinkParam(), NoticePrameBean.class);
                            // Opens extend.url as an H5 page only when every level of the chain is
                            // present.
                            if (noticePrameBean10 != null && noticePrameBean10.getExtend() != null && noticePrameBean10.getExtend().getUrl() != null) {
                                ARouter.getInstance()
                                        .navigation(H5Service.class)
                                        .startH5(context, noticePrameBean10.getExtend().getUrl());
                            }
                            break;
                        case "11":
                        case "12":
                        case "13":
                        case "14":
                            LogUtil.json(listBean.getLinkParam());
                            // The whole linkParam is parsed as a NoticePrame and its privilegeId
                            // opens the discounts page.
                            NoticePrame noticePrame = gson.fromJson(listBean.getLinkParam(), NoticePrame.class);
                            if (noticePrame != null) {
                                OpenH5PageUtils.openDiscountsWeb(context, noticePrame.getPrivilegeId());
                            }
                            break;
                        case "30"://谁邀请了我的VIP

                            // Needs no payload; the invite page is opened directly.
                            OpenH5PageUtils.openInviteFriendsVIPUrl(context);
                            break;
                        case "31"://谁加你勋章
                            // Opens the main activity on its "news" tab with openCard set.
                            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "news").withBoolean("openCard", true).navigation();
                            break;
                        case "50"://评论
                        case "51"://回复
                        case "52"://点赞
                        case "53"://相关评论
                            LogUtil.json(listBean.getLinkParam());
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            // Both replyId and type must be non-empty; they are parsed to long and
                            // int extras, so replyId "123" and type "2" become ReplyId 123 and
                            // NewsType 2.
                            HashMap<String, String> extend50 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            String replyId = extend50.get("replyId");
                            String type = extend50.get("type");
                            if (StringUtils.isEmptyStr(replyId)) return;
                            if (StringUtils.isEmptyStr(type)) return;
                            //消息通知详情
                            ARouter.getInstance().build("/message/noticeDetails")
                                    .withLong("ReplyId", Long.parseLong(replyId))
                                    .withInt("NewsType", Integer.parseInt(type)).navigation();
                            break;
                        case "61"://提现成功
                            ARouter.getInstance().build("/wallet/walletDetail").navigation();
                            break;
                        case "60"://提现失败
                            ARouter.getInstance().build("/wallet/walletMain").navigation();
                            break;
                        case "59"://直播间来礼物了（key:present）
                            // Login is checked before the payload is read; a logged-out user goes
                            // to login and nothing else happens.
                            if (!BusinessUser.isUserLogin()) {
                                ARouter.getInstance().build("/login/LoginActivity").navigation();
                                return;
                            }
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            HashMap<String, String> notifyClickCMD59 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            String type59 = notifyClickCMD59.get("type");
                            //打开钱包详情 支出页
                            if (type59 != null && Integer.parseInt(type59) == 2) {
                                ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", "my_spending").navigation();
                            } else {
                                //打开钱包详情 收益页
                                ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", "my_income").navigation();
                            }

                            break;
                        case "70"://红包被打开（key:pkOpen）
                        case "72"://红包被打空（key:pkEmpty）
                        case "73"://红包过期（key:pkOver）
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            HashMap<String, String> notifyClickCMD70 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            // The red packet id is read from key rpId, and an empty value stops
                            // navigation.
                            String postId70 = notifyClickCMD70.get("rpId");
                            if (StringUtils.isEmptyStr(postId70)) return;

                            OpenH5PageUtils.goToPacketDetail(context, postId70);
                            break;
                        case "71"://得到红包（key:pkGet）
                            // Opens the packet record without reading the payload.
                            OpenH5PageUtils.goToPacketRecord(context);
                            break;
                        case "82"://转发的post被赞
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            // Same routing as codes 8, 54 and 55: extend.postId opens the post
                            // detail.
                            HashMap<String, String> notifyClickCMD82 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            String postId82 = notifyClickCMD82.get("postId");
                            if (StringUtils.isEmptyStr(postId82)) return;
                            ARouter.getInstance().build("/community/postDetail")
                                    .withString("postId", postId82).navigation();
                            break;
                        case "83"://原创被赞（key:likes）
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            HashMap<String, String> notifyClickCMD83 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            String postId83 = notifyClickCMD83.get("postId");
                            if (StringUtils.isEmptyStr(postId83)) return;
                            ARouter.getInstance().build("/community/postDetail")
                                    .withString("postId", postId83).navigation();
                            break;
                        case "100"://大群转入
                        case "101":
                            if (StringUtils.isEmptyStr(listBean.getLinkParam())) return;
                            // Only chatRoomId is required; the room is opened with
                            // createIfNotExist true.
                            HashMap<String, String> notifyClickCMD30 = gson.fromJson(listBean.getLinkParam(), GeTuiPushInfo.class).getExtend();
                            String oper30 = notifyClickCMD30.get("chatRoomId");
                            String maxId = notifyClickCMD30.get("areaCode");
                            String areaName = notifyClickCMD30.get("areaName");
                            if (StringUtils.isEmptyStr(oper30)) return;

                            ARouter.getInstance().build("/im/imChatRoom")
                                    .withString("chatRoomId", oper30)
                                    .withBoolean("createIfNotExist", true).navigation();
                            break;
                        // Codes not listed above fall here and open the protocol only when one is
                        // present.
                        default:
                            if (notifyClickCMD != null && !TextUtils.isEmpty(notifyClickCMD.getProtocol())) {
                                ARouter.getInstance()
                                        .navigation(H5Service.class)
                                        .startH5(context, notifyClickCMD.getProtocol());
                            }
                            break;

                    }
                }
            }
        };
    }

    /**
     * Fills a base row: time and content come from the item, the icon and header from the
     * adapter's msgType, and the detail indicator from the item's flag and code.
     */
    private void refreshTimeAndTitle(BaseViewHolder viewHolder, NoticeBean.ListBean listBean) {

        viewHolder.tv_time.setText(listBean.getAddTime());
        viewHolder.tv_content.setText(listBean.getContent());
        // Any msgType not matched below, including null, gets the system icon and header.
        if ("NEWS".equals(msgType)) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_push_msg);
            viewHolder.tv_title.setText("今日热闻");
        } else if ("BALANCE".equals(msgType)) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_balance_change);
            viewHolder.tv_title.setText("余额变动");
        } else if ("SYSTEM".equals(msgType)) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_notice_msg);
            viewHolder.tv_title.setText("系统通知");
        } else if ("SHARE".equals(msgType)) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_share_msg);
            viewHolder.tv_title.setText("转发通知");
        } else {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_notice_msg);
            viewHolder.tv_title.setText("系统通知");
        }
        // hasDetail true always shows the indicator. Otherwise codes 0, 1, 5, 15 and 31 hide it
        // and any other code shows it, so code "15" without detail hides it while "8" shows it.
        if (listBean.isHasDetail()) {
            viewHolder.check_detail.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            switch (listBean.getMsgType()) {
                case "0"://消息通知详情
                case "1"://渠道更新
                case "5"://应用下载详情
                case "15"://新闻
                case "31"://谁加你勋章


                    // The indicator and its divider line are always toggled together.
                    viewHolder.check_detail.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.check_detail.setVisibility(View.VISIBLE);
                    viewHolder.line.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are added or removed.
        return position;
    }

    /**
     * Caches the base row's views once per inflated layout so binds skip repeated findViewById
     * calls.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_container;
        public TextView tv_time;
        public TextView tv_title;
        public TextView tv_content;
        public TextView check_detail;
        public ImageView iv_icon;
        public View line;

        public BaseViewHolder(View itemView) {
            super(itemView);

            ll_container = itemView.findViewById(R.id.ll_container);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            check_detail = itemView.findViewById(R.id.check_detail);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Holder for welfare rows; along with the header views it caches the product image, title,
     * prices, tag and sales count.
     */
    public class WelfareViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_container;
        public TextView tv_time;
        public TextView tv_title;
        public ImageView iv_icon;

        public ImageView iv_im_product;
        public TextView tv_im_product_title;
        public TextView tv_im_product_realprice;
        public TextView tv_im_product_price;
        public TextView tv_im_product_tag;
        public TextView tv_im_product_sale;

        public WelfareViewHolder(View itemView) {
            super(itemView);
            ll_container = itemView.findViewById(R.id.ll_container);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);

            iv_im_product = itemView.findViewById(R.id.iv_im_product);
            tv_im_product_title = itemView.findViewById(R.id.tv_im_product_title);
            tv_im_product_realprice = itemView.findViewById(R.id.tv_im_product_realprice);
            tv_im_product_price = itemView.findViewById(R.id.tv_im_product_price);
            tv_im_product_tag = itemView.findViewById(R.id.tv_im_product_tag);
            tv_im_product_sale = itemView.findViewById(R.id.tv_im_product_sale);
        }

        /**
         * A link that is not valid JSON, or a missing field, is caught below and the row's
         * product fields are cleared. A null extend map returns before anything is
         * set.
         */
        public void setData(NoticeBean.ListBean listBean) {
            try {
                GeTuiPushInfo getuiPushInfo = new Gson().fromJson(listBean.getLinkParam(), GeTuiPushInfo.class);
                // A null or empty linkParam makes getuiPushInfo null, so this call throws and the
                // catch clears the row.
                HashMap<String, String> extend = getuiPushInfo.getExtend();
                if (extend == null) return;
                tv_time.setText(listBean.getAddTime());
                tv_title.setText(extend.get("hornTitle"));
                // Glide.with on the view ties the load to that view's lifecycle, and into replaces
                // any load already pending on it.
                Glide.with(iv_im_product).load(extend.get("img")).into(iv_im_product);
                tv_im_product_title.setText(extend.get("title"));

                SpannableString spannableString = new SpannableString("¥" + extend.get("originalPrice"));
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The span covers the price digits only, skipping the leading "¥": for
                // originalPrice "99" the text is "¥99" and the span runs from 1 to 3. A missing
                // originalPrice throws here and is caught below, leaving the row cleared.
                spannableString.setSpan(strikethroughSpan, 1, extend.get("originalPrice").length() + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_im_product_price.setText(spannableString);
                tv_im_product_realprice.setText(extend.get("price"));
                tv_im_product_tag.setText(extend.get("immediatelyPrice"));
                // The tag is hidden when immediatelyPrice is missing or empty, instead of showing
                // an empty label.
                tv_im_product_tag.setVisibility(TextUtils.isEmpty(extend.get("immediatelyPrice")) ? View.GONE : View.VISIBLE);
                tv_im_product_sale.setText("已售 " + extend.get("saleNum"));
            } catch (Exception e) {
                e.printStackTrace();
                // The time is still shown on failure, since it comes from the item and not from
                // the parsed link.
                tv_time.setText(listBean.getAddTime());
                tv_title.setText("");
                // Clearing cancels any pending load and removes the image, so a reused row does
                // not keep the previous product's picture.
                Glide.with(iv_im_product).clear(iv_im_product);
                tv_im_product_title.setText("");
                tv_im_product_price.setText("");
                tv_im_product_realprice.setText("");
                // The tag is hidden rather than emptied, which matches the hidden state used when
                // immediatelyPrice is empty.
                tv_im_product_tag.setVisibility(View.GONE);
                tv_im_product_sale.setText("");
            }

        }
    }
}
