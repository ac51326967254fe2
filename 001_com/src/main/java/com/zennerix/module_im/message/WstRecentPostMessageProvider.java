/*
 * Shows WstRecentPostMessage items as centered cards without a sender portrait or send progress,
 * and opens their link on tap. newView builds the card and caches its child views in a ViewHolder
 * stored as the view's tag. bindView refreshes the title, publish date and thumbnail from each
 * message. onItemClick hands the URL to the H5 service found through ARouter.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.DensityUtil;
import com.example.module_im.R;

import glide.ImageLoader;

import h5.H5Service;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 只要继承MessageProvider就自定义消息
 */
@ProviderTag(centerInHorizontal = true, showPortrait = false, showProgress = false, showSummaryWithName = false, messageContent = WstRecentPostMessage.class)
public class WstRecentPostMessageProvider extends IContainerItemProvider.MessageProvider<WstRecentPostMessage> {

    class ViewHolder {

        TextView tv_message_title;
        TextView tv_message_time;
        ImageView iv_message_thumb;
        LinearLayout fly_message;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recentpost_message, null);
        ViewHolder holder = new ViewHolder();

        holder.tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        holder.tv_message_time = (TextView) view.findViewById(R.id.tv_message_time);
        holder.iv_message_thumb = (ImageView) view.findViewById(R.id.iv_message_thumb);
        holder.fly_message = (LinearLayout) view.findViewById(R.id.fly_message);


        // LinearLayout.LayoutParams is used because plain ViewGroup params carry no margins. The
        // width is 64% of the screen (1080 px gives 691 px), with a 16 dp top margin.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(context) * 0.64), ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtil.dp2px(context, 16);
        holder.fly_message.setLayoutParams(layoutParams);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, WstRecentPostMessage content, UIMessage uiMessage) {
        // The holder comes from the tag set in newView, so the view must have been created there.
        ViewHolder holder = (ViewHolder) view.getTag();

        // A null title is set to empty text, so a reused view does not keep an earlier message's
        // title.
        if (content.getTitle() != null) {

            SpannableString spannableString = new SpannableString(content.getTitle());
            AndroidEmoji.ensure(spannableString);
            holder.tv_message_title.setText(spannableString);

        } else {
            holder.tv_message_title.setText("");
        }
        holder.tv_message_time.setText(content.getPublishDate());
        // Visibility is set in both branches because views are reused: a card without an image
        // must hide a thumbnail that a previous message made visible.
        if (content.getImgURL() == null || content.getImgURL().isEmpty()) {
            holder.iv_message_thumb.setVisibility(View.GONE);
        } else {
            holder.iv_message_thumb.setVisibility(View.VISIBLE);
            ImageLoader.loadImgNew(holder.iv_message_thumb, content.getImgURL());
        }

    }

    @Override
    public void onItemClick(View view, int i, WstRecentPostMessage content, UIMessage uiMessage) {

        ARouter.getInstance().navigation(H5Service.class).startH5(view.getContext(), content.getUrl());

    }

    @Override
    public String getPushContent(Context context, UIMessage uiMessage) {
        return super.getPushContent(context, uiMessage);
    }

    @Override
    public Spannable getContentSummary(WstRecentPostMessage content) {
        // The conversation preview is the "[链接]" ("[Link]") prefix followed by the title.
        return new SpannableString("[链接]" + content.getTitle());
    }

}
