// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.LocationMessageItemProvider): a place message, drawn as its
// place (no map here): the place's name over its coordinates.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

@ProviderTag(messageContent = LocationMessage.class)
public class LocationMessageItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        text.setTextSize(16);
        return text;
    }

    @Override
    public void bindView(View v, int position, LocationMessage content, UIMessage message) {
        TextView text = v.findViewById(android.R.id.text1);
        text.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        text.setText(String.format(Locale.US, "%s\n%.5f, %.5f", content.getPoi(), content.getLat(), content.getLng()));
    }

    @Override
    public Spannable getContentSummary(LocationMessage data) { return new SpannableString("[位置]"); }

    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {}
}
