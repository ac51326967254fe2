/*
 * Shows PaperMessage content as a text row with a time label. newView inflates the layout and
 * caches the two text views in a ViewHolder tag. bindView fills them from the message's content
 * and publish date. The conversation summary is the plain content.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerix.module_im.util.PaperTimeUtil;
import com.example.module_im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = PaperMessage.class
)
public class PaperMessageProvider extends IContainerItemProvider.MessageProvider<PaperMessage> {

    @Override
    public void bindView(View v, int position, PaperMessage content, UIMessage message) {
        PaperMessageProvider.ViewHolder holder = (PaperMessageProvider.ViewHolder) v.getTag();
        holder.contentTv.setText(content.getContent());
        // The label is whatever PaperTimeUtil.getInterval returns for the publish date.
        holder.timeTv.setText(PaperTimeUtil.getInterval(content.getPublishDate()));
    }

    @Override
    public Spannable getContentSummary(PaperMessage data) {
        return new SpannableString(data.getContent());
    }

    /**
     * Taps on the row do nothing.
     */
    @Override
    public void onItemClick(View view, int position, PaperMessage content, UIMessage message) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper, null);
        PaperMessageProvider.ViewHolder holder = new PaperMessageProvider.ViewHolder();
        holder.timeTv = (TextView) view.findViewById(R.id.timeTv);
        holder.contentTv = (TextView) view.findViewById(R.id.contentTv);
        view.setTag(holder);
        return view;
    }


    /**
     * Set in newView and read back from the tag in bindView.
     */
    class ViewHolder {
        TextView timeTv;
        TextView contentTv;
    }
}
