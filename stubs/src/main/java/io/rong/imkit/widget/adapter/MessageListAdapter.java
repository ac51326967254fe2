// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.adapter.MessageListAdapter): the rows of a conversation. Each row
// holds the view of the provider registered for the message's type, a portrait (tap and long press go to the
// conversation click listener) and, for a failed send, a resend mark.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

public class MessageListAdapter extends BaseAdapter {
    protected List<UIMessage> mList = new ArrayList<>();
    private final Context context;
    private ConversationFragment fragment;

    public MessageListAdapter(Context context) { this.context = context; }

    public void setFragment(ConversationFragment fragment) { this.fragment = fragment; }

    public void add(UIMessage item, int position) {
        if (position < 0 || position > mList.size()) mList.add(item);
        else mList.add(position, item);
    }

    public void clear() { mList.clear(); }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public UIMessage getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return mList.get(position).getMessage().getMessageId(); }

    private static class Holder {
        IContainerItemProvider.MessageProvider<?> provider;
        View content;
        FrameLayout box;
        TextView portrait, warning;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UIMessage ui = mList.get(position);
        final Message m = ui.getMessage();
        MessageContent content = m.getContent();
        final IContainerItemProvider.MessageProvider provider = content == null ? null : RongIM.getInstance().getMessageProvider(content.getClass());
        Holder h = convertView == null ? null : (Holder) convertView.getTag();
        if (h == null || h.provider != provider) {
            h = new Holder();
            LinearLayout row = new LinearLayout(context);
            row.setPadding(16, 8, 16, 8);
            row.setGravity(Gravity.CENTER_VERTICAL);
            h.provider = provider;
            h.portrait = new TextView(context);
            h.portrait.setGravity(Gravity.CENTER);
            h.portrait.setBackgroundColor(Color.LTGRAY);
            h.portrait.setTextColor(Color.DKGRAY);
            h.warning = new TextView(context);
            h.warning.setText("!");
            h.warning.setTextColor(Color.RED);
            h.warning.setPadding(12, 0, 12, 0);
            h.box = new FrameLayout(context);
            h.content = provider == null ? LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, h.box, false) : provider.newView(context, h.box);
            h.box.addView(h.content);
            int portrait = Math.round(40 * context.getResources().getDisplayMetrics().density); // 40dp, as the kit's portrait
            row.addView(h.portrait, new LinearLayout.LayoutParams(portrait, portrait));
            row.addView(h.warning);
            row.addView(h.box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.setTag(h);
            convertView = row;
        }
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean send = m.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = tag == null || tag.centerInHorizontal();
        LinearLayout row = (LinearLayout) convertView;
        row.removeAllViews(); // a sent message's portrait at the end, its bubble towards it (the app has no right-to-left layouts)
        for (View v : send ? new View[]{h.box, h.warning, h.portrait} : new View[]{h.portrait, h.warning, h.box}) row.addView(v);
        ((FrameLayout.LayoutParams) h.content.getLayoutParams()).gravity = center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START;
        final UserInfo user = RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
        h.portrait.setVisibility(tag != null && tag.showPortrait() ? View.VISIBLE : View.GONE);
        String name = user != null && user.getName() != null && !user.getName().isEmpty() ? user.getName() : m.getSenderUserId();
        h.portrait.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1));
        h.portrait.setOnClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null) l.onUserPortraitClick(context, m.getConversationType(), user != null ? user : new UserInfo(m.getSenderUserId(), null, null), m.getTargetId());
        });
        h.portrait.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            return l != null && l.onUserPortraitLongClick(context, m.getConversationType(), user != null ? user : new UserInfo(m.getSenderUserId(), null, null), m.getTargetId());
        });
        h.warning.setVisibility(send && m.getSentStatus() == Message.SentStatus.FAILED && (tag == null || tag.showWarning()) ? View.VISIBLE : View.GONE);
        h.warning.setOnClickListener(v -> { if (fragment != null) fragment.onResendItemClick(m); });
        if (provider == null) {
            ((TextView) h.content.findViewById(R.id.rc_msg)).setText(content instanceof InformationNotificationMessage ? ((InformationNotificationMessage) content).getMessage() : m.getObjectName());
            return convertView;
        }
        provider.bindView(h.content, position, content, ui);
        h.content.setOnClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l == null || !l.onMessageClick(context, v, m)) provider.onItemClick(v, position, m.getContent(), ui);
        });
        h.content.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l == null || !l.onMessageLongClick(context, v, m)) provider.onItemLongClick(v, position, m.getContent(), ui);
            return true;
        });
        return convertView;
    }
}
