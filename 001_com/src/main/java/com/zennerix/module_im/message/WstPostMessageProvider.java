/*
 * Renders WstPostMessage items in the chat list and handles taps on them. newView inflates the
 * bubble layout once and caches its child views in a ViewHolder stored as the view's tag. bindView
 * then fills that cached holder for each message, choosing the bubble side by direction and the
 * text layout by post type. A tap opens the message's URL through the H5 service found with
 * ARouter, and getContentSummary supplies the conversation preview text.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.LogUtil;
import com.example.module_im.R;
import com.google.gson.Gson;

import glide.ImageLoader;

import h5.H5Service;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 只要继承MessageProvider就自定义消息
 */
@ProviderTag(messageContent = WstPostMessage.class)
public class WstPostMessageProvider extends IContainerItemProvider.MessageProvider<WstPostMessage> {

    /**
     * Caches looked-up child views so bindView, which may run many times on a reused view, does
     * not repeat findViewById.
     */
    class ViewHolder {

        TextView tv_message_title;
        TextView tv_message_content;
        ImageView iv_message_thumb;
        LinearLayout fly_message;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wstpost_message, null);
        ViewHolder holder = new ViewHolder();

        holder.tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        holder.tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        holder.iv_message_thumb = (ImageView) view.findViewById(R.id.iv_message_thumb);
        holder.fly_message = (LinearLayout) view.findViewById(R.id.fly_message);
        // Fixes the bubble width at 64% of the screen width, so 1080 px gives (int) 691.2 = 691
        // px, while the height follows the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (DensityUtil.getScreenWidth(context) * 0.64), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.fly_message.setLayoutParams(layoutParams);

        // bindView reads this tag back and casts it, so it only works on views created here.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, WstPostMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Both branches set a background, so a reused view never keeps the other direction's
        // bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.fly_message.setBackgroundResource(R.drawable.rc_ic_chat_white_right);
        } else {
            holder.fly_message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
        }


        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw. Null or 1 shows title plus body; any other type shows only the body.
        if (content.getPostType() == null || content.getPostType() == 1) {
            String title = "";
            if (content.getTitle() != null && !content.getTitle().isEmpty()) {
                title = content.getTitle();
            }
            String mcontent = "";
            if (content.getContent() != null && !content.getContent().isEmpty()) {
                mcontent = content.getContent();
            }
            // With a title, the title goes on top and the body beneath. Without one, the body
            // moves up into the title view and the lower line reads 查看更多 ("view more").
            if (!TextUtils.isEmpty(content.getTitle())) {
                SpannableString spannableString1 = new SpannableString(title);
                AndroidEmoji.ensure(spannableString1);
                holder.tv_message_title.setText(spannableString1);
                SpannableString spannableString3 = new SpannableString(mcontent);
                AndroidEmoji.ensure(spannableString3);
                holder.tv_message_content.setText(spannableString3);
            } else {
                SpannableString spannableString2 = new SpannableString(mcontent);
                AndroidEmoji.ensure(spannableString2);
                holder.tv_message_title.setText(spannableString2);
                holder.tv_message_content.setText("查看更多");
            }

        } else {

            String title = "";
            if (content.getContent() != null && !content.getContent().isEmpty()) {
                title = content.getContent();
            }
            SpannableString spannableString3 = new SpannableString(title);
            AndroidEmoji.ensure(spannableString3);
            holder.tv_message_title.setText(spannableString3);
            holder.tv_message_content.setText("查看更多");
        }


        // Runs for every post type, passing imgURL on as is, even when null.
        ImageLoader.loadImgNew(holder.iv_message_thumb, content.getImgURL());
    }

    @Override
    public void onItemClick(View view, int i, WstPostMessage content, UIMessage uiMessage) {

        LogUtil.e("wstPostMessage:" + new Gson().toJson(content));
          // A missing URL ends the tap without navigation; an empty string is still passed on.
          if (content.getUrl() == null) {
            return;
           }
         ARouter.getInstance().navigation(H5Service.class).startH5(view.getContext(), content.getUrl());

    }

    @Override
    public String getPushContent(Context context, UIMessage uiMessage) {
        return super.getPushContent(context, uiMessage);
    }

    @Override
    public Spannable getContentSummary(WstPostMessage content) {
        // The preview is the "[链接]" ("[Link]") prefix plus the title, with a null title shown as
        // nothing, e.g. "[链接]Weekly news".
        return new SpannableString("[链接]" + (content.getTitle() == null ? "" : content.getTitle()));
    }

}
