// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.RealTimeLocationMessageProvider): shows that a user started
// sharing their location; a tap opens the sharing screen.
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
import io.rong.imkit.plugin.location.AMapRealTimeActivity;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RealTimeLocationStartMessage.class)
public class RealTimeLocationMessageProvider extends IContainerItemProvider.MessageProvider<RealTimeLocationStartMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        return text;
    }

    @Override
    public void bindView(View v, int position, RealTimeLocationStartMessage content, UIMessage message) {
        TextView text = v.findViewById(android.R.id.text1);
        text.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        text.setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(RealTimeLocationStartMessage data) { return new SpannableString("[位置共享] " + (data.getContent() == null ? "" : data.getContent())); }

    @Override
    public void onItemClick(View view, int position, RealTimeLocationStartMessage content, UIMessage message) {
        view.getContext().startActivity(new Intent(view.getContext(), AMapRealTimeActivity.class));
    }
}
