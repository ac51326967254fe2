// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.SightMessageItemProvider): a short-video message; a tap plays
// the video with the device's player.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

@ProviderTag(messageContent = SightMessage.class, showProgress = false)
public class SightMessageItemProvider extends IContainerItemProvider.MessageProvider<SightMessage> {
    @Override
    public View newView(Context context, ViewGroup group) { return new TextView(context); }

    @Override
    public void bindView(View v, int position, SightMessage content, UIMessage message) {
        v.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        ((TextView) v).setText("▶ " + getContentSummary(content) + " " + content.getDuration() + "\"");
    }

    @Override
    public Spannable getContentSummary(SightMessage data) { return new SpannableString("[小视频]"); }

    @Override
    public void onItemClick(View view, int position, SightMessage content, UIMessage message) {
        if (content.getLocalPath() == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(content.getLocalPath(), "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) view.getContext().startActivity(intent);
    }
}
