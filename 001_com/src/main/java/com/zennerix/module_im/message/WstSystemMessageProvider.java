/*
 * Shows WstSystemMessage as a centred line of text, with no portrait and no progress indicator.
 * Per its ProviderTag settings, the sender name is also left out of the summary. newView inflates
 * the layout and caches its single TextView in a ViewHolder, and bindView fills that TextView from
 * the message content.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.module_im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 系统消息，用于自定义消息模板样式
 * */
@ProviderTag(messageContent = WstSystemMessage.class,
        showProgress = false,showPortrait = false, centerInHorizontal = true ,showSummaryWithName = false)
public class WstSystemMessageProvider extends IContainerItemProvider.MessageProvider<WstSystemMessage> {
    @Override
    public Spannable getContentSummary(WstSystemMessage data) {
        // A null message, a null content or an empty content all give an empty summary instead of
        // null.
        if (data != null && data.getContent() != null && !data.getContent().isEmpty())
            return new SpannableString(data.getContent());
        else
            return new SpannableString("");
    }

    @Override
    public void bindView(View v, int position, WstSystemMessage msg, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A null content displays as empty text.
        holder.contentTv.setText(msg.getContent());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wst_system_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.contentTv = view.findViewById(R.id.contentTv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, WstSystemMessage content, UIMessage message) {

    }

    class ViewHolder {
        TextView contentTv;
    }
}
