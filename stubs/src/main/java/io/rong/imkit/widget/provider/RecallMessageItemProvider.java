// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.RecallMessageItemProvider): the centred "recalled" line.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.RecallNotificationMessage;

@ProviderTag(messageContent = RecallNotificationMessage.class, centerInHorizontal = true, showPortrait = false, showProgress = false, showSummaryWithName = false, showWarning = false)
public class RecallMessageItemProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {
    protected static final String TAG = "RecallMessageItemProvider";

    @Override
    public View newView(Context context, ViewGroup group) { return LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, group, false); }

    @Override
    public void bindView(View v, int position, RecallNotificationMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.rc_msg)).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        boolean self = data.getOperatorId() != null && data.getOperatorId().equals(RongIM.getInstance().getCurrentUserId());
        return new SpannableString(RongContext.getInstance().getString(self ? R.string.rc_you_recalled_a_message : data.isAdmin() ? R.string.rc_admin_recalled_message : R.string.rc_recalled_a_message));
    }

    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage content, UIMessage message) {}
}
