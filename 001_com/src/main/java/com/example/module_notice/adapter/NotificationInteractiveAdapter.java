/*
 * Binds interactive notification rows into a list. Each NoticeBean.ListBean fills an avatar, a
 * two-part title, a content line, a time, an optional extend image and extend text, and a footer
 * on the last row. Tapping a row parses the bean's link parameter as JSON and picks an ARouter
 * destination from the message type and the parsed extend map. Beyond the adapter's data list, the
 * only state is hasNextPage, which the owner sets through setHasNextPage and which decides whether
 * the end-of-list footer shows.
 */
package com.example.module_notice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import basenew.CommonAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.DensityUtil;
import com.example.module_notice.R;
import com.google.gson.Gson;

import glide.ImageLoader;

import java.util.HashMap;

import pojo.NoticeBean;

import push.GeTuiPushInfo;

import simplifyspan.ToolSpan;

import utils.MyHtmlTagHandler;
import utils.StringUtils;

public class NotificationInteractiveAdapter extends CommonAdapter<NoticeBean.ListBean, CommonAdapter.CommonViewHolder> {

    /**
     * Starts true, so the footer stays hidden until the owner reports the last page through
     * setHasNextPage(false).
     */
    private boolean hasNextPage = true;
    /**
     * Kept for the dp-to-px conversion of the deleted-comment padding.
     */
    private Context context;

    public NotificationInteractiveAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindView(CommonViewHolder holder, NoticeBean.ListBean bean, int position) {
        // The footer shows only on the final row and only when no more pages follow. With 10 items
        // and hasNextPage false, position 9 shows it and positions 0 to 8 hide it; the else branch
        // also hides it again on recycled rows.
        if (position == dataList.size() - 1 && !hasNextPage) {
            holder.setVisible(R.id.tv_footer, true);
        } else {
            holder.setVisible(R.id.tv_footer, false);
        }

        ImageLoader.loadCircle(holder.getImageView(R.id.iv_usericon), bean.getIcon(), R.drawable.icon_user_default);

        // Builds the nickname followed by the action, wrapped in a custom myfont tag that carries
        // a blue color and a pixel size computed from 16dp.
        String titleHtml = bean.getNickname() + " <myfont color='#4A90E2' size='" + DensityUtil.dp2px(holder.itemView.getContext(), 16) + "'>" + bean.getAction() + "</myfont>";
        // Html.fromHtml passes the non-standard myfont tag to MyHtmlTagHandler, which is
        // constructed with that same tag name.
        holder.setText(R.id.tv_title, Html.fromHtml(titleHtml, null, new MyHtmlTagHandler("myfont")));


        // 评论被删除
        if (bean.getReadStatus() == 2) {
            // readStatus 2 replaces the content with a fixed label styled as a badge: white 12sp
            // text, 5dp side padding and the bebebe rounded background.
            holder.setText(R.id.tv_content, "评论已删除!");
            holder.setVisible(R.id.tv_content, true);
            TextView content1 = (TextView) holder.getView(R.id.tv_content);
            content1.setTextColor(Color.parseColor("#FFFFFF"));
            content1.setTextSize(12);
            content1.setPadding(DensityUtil.dp2px(context, 5), 0, DensityUtil.dp2px(context, 5), 0);
            content1.setBackgroundResource(R.drawable.bg_bebebe_corner4);

        } else {
            // Resets the color, size, padding and background that the readStatus 2 branch sets,
            // because a recycled holder may still carry that badge styling.
            TextView content1 = (TextView) holder.getView(R.id.tv_content);
            content1.setTextColor(Color.parseColor("#4A4A4A"));
            content1.setTextSize(14);
            content1.setPadding(0, 0, 0, 0);
            content1.setBackgroundResource(0);
            if (!TextUtils.isEmpty(bean.getContent())) {   // 评论内容不为空
                // ToolSpan.replaySpan receives an empty string rather than null when the bean has
                // no extend URL.
                String extendUrl = "";
                if (bean.getExtendUrl() != null) {
                    extendUrl = bean.getExtendUrl();
                }

                SpannableStringBuilder span = ToolSpan.replaySpan(content1.getContext(), bean.getContent(), extendUrl);

                holder.setText(R.id.tv_content, span);
            }

            // When the content is empty its text is left untouched but the view is hidden, so
            // stale text from a recycled row never shows.
            holder.setVisible(R.id.tv_content, !StringUtils.isEmptyStr(bean.getContent()));
        }


        holder.setText(R.id.tv_lastTime, bean.getLastTime());
        // Called even when the URL is null or empty; the next line hides the image in that case.
        ImageLoader.loadRoundedCornersImg(holder.getImageView(R.id.iv_extendImg), bean.getExtendUrl(), 2);
        holder.setVisible(R.id.iv_extendImg, !StringUtils.isEmptyStr(bean.getExtendUrl()));

        holder.setText(R.id.tv_extendContent, bean.getExtendContent());
        holder.setVisible(R.id.tv_extendContent, !StringUtils.isEmptyStr(bean.getExtendContent()));

        // Each bind replaces the row's click listener, so the lambda always uses the bean of the
        // position currently bound.
        holder.itemView.setOnClickListener(v -> {

            Gson gson = new Gson();
            // The link parameter is JSON that must parse to a push info with a non-null extend
            // map. Otherwise the tap does nothing.
            GeTuiPushInfo pushBean = gson.fromJson(bean.getLinkParam(), GeTuiPushInfo.class);
            if (pushBean == null || pushBean.getExtend() == null) return;
            HashMap<String, String> extend = pushBean.getExtend();
            String replyId = extend.get("replyId");
            String type = extend.get("type");
            String newsId = extend.get("newsId");
            String postId = extend.get("postId");
            // Types 57 and 58 open the post detail, and 57 also passes goReplyFlag true; a missing
            // postId makes the tap do nothing. getMsgType must be non-null because equals is
            // called on it.
            if (bean.getMsgType().equals("57") || bean.getMsgType().equals("58")) {
                if (postId == null) return;
                if (bean.getMsgType().equals("57")) {
                    ARouter.getInstance().build("/community/postDetail").withString("postId", String.valueOf(postId)).withBoolean("goReplyFlag",true).navigation();
                }else {
                    ARouter.getInstance().build("/community/postDetail").withString("postId",postId).navigation();
                }
            } else if (bean.getMsgType().equals("80")) {
                 // Type 80 routes by the extend type: 1 with a newsId opens the news detail, 3
                 // with a postId opens the post detail, and anything else does nothing. type must
                 // be non-null here because equals is called on it.
                 if (type.equals("1") && !StringUtils.isEmptyStr(newsId)) {
                    ARouter.getInstance().build("/news/newsDetail").withString("newsId", newsId).navigation();
                 }
                if (type.equals("3") && !StringUtils.isEmptyStr(postId)) {
                    ARouter.getInstance().build("/community/postDetail").withString("postId", postId).navigation();

                }
            } else {
                // Every other message type needs both replyId and type, which are parsed with
                // Long.parseLong and Integer.parseInt, so they must be decimal numbers. For
                // example, replyId "120" and type "2" give ReplyId 120L and NewsType 2, and newsId
                // is passed as newsKid even when null.
                if (StringUtils.isEmptyStr(replyId) || StringUtils.isEmptyStr(type)) return;
                ARouter.getInstance().build("/message/noticeDetails").withLong("ReplyId", Long.parseLong(replyId)).
                        withInt("NewsType", Integer.parseInt(type)).withString("newsKid", newsId).navigation();
            }
        });
    }

    /**
     * Every position uses item_interactive_notification; the argument is ignored.
     */
    @Override
    public int bindItemView(int i) {
        return R.layout.item_interactive_notification;
    }

    /**
     * Only stores the flag; rows already on screen pick it up the next time they are bound.
     */
    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
