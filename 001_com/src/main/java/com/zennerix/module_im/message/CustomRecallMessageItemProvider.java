/*
 * Renders recall notifications as a centred line of text in place of the recalled message. newView
 * inflates the information-notification layout and stores a holder in the view's tag. bindView
 * reuses that holder on each recycled row and asks getInformation for the sentence to show. The
 * sentence depends on who recalled the message, found through the notification's operator id.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.RecallMessageItemProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

/**
 * Registers for RecallNotificationMessage and turns off the portrait, progress, warning and
 * name-prefixed summary, so the row shows only the centred text.
 */
@ProviderTag(centerInHorizontal = true, messageContent = RecallNotificationMessage.class, showPortrait = false, showProgress = false, showSummaryWithName = false, showWarning = false)
public class CustomRecallMessageItemProvider extends RecallMessageItemProvider {

    private static class ViewHolder {
        TextView contentTextView;
    }

    @Override
    public void bindView(View view, int i, RecallNotificationMessage recallNotificationMessage, UIMessage uiMessage) {
        // The tag cast only holds for views built by newView.
        CustomRecallMessageItemProvider.ViewHolder holder = (CustomRecallMessageItemProvider.ViewHolder) view.getTag();
        holder.contentTextView.setText(getInformation(recallNotificationMessage));
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, null);
        CustomRecallMessageItemProvider.ViewHolder holder = new CustomRecallMessageItemProvider.ViewHolder();
        holder.contentTextView = (TextView)view.findViewById(R.id.rc_msg);
        // Links in the text stay clickable while long-press on the text is turned off.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contentTextView.setLongClickable(false);
        view.setTag(holder);

        return view;
    }

    private String getInformation(RecallNotificationMessage message) {
        String result;
        String operatorId = message.getOperatorId();
        // The branches are checked in order: an empty operator gives the generic text, then admin,
        // then the current user, then anyone else. An admin recall by the current user therefore
        // shows the admin text.
        if (TextUtils.isEmpty(operatorId)) {
            RLog.e(TAG, "RecallMessageItemProvider bindView - operatorId is empty");
            result = RongContext.getInstance().getString(com.example.module_im.R.string.rc_recalled_a_message);
        } else if (message.isAdmin()) {
            result = RongContext.getInstance().getString(com.example.module_im.R.string.rc_admin_recalled_message);
        } else if(operatorId.equals(RongIM.getInstance().getCurrentUserId())) {
            result = RongContext.getInstance().getString(com.example.module_im.R.string.rc_you_recalled_a_message);
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(operatorId);
            if (userInfo != null && userInfo.getName() != null) {
                result = userInfo.getName() + RongContext.getInstance().getString(com.example.module_im.R.string.rc_recalled_a_message);
            } else {
                // Without a cached name the raw id becomes the prefix, e.g. operator "u42" gives
                // "u42" followed by the recalled text.
                result = operatorId + RongContext.getInstance().getString(com.example.module_im.R.string.rc_recalled_a_message);
            }
        }
        return result;
    }
}
