// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.adapter.ConversationListAdapter): rows of conversations, each with
// its target, the summary of its latest message and its unread count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Conversation> list = new ArrayList<>();

    public ConversationListAdapter(Context context) { this.context = context; }

    public void setConversations(List<Conversation> conversations) {
        list.clear();
        list.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return list.size(); }

    @Override
    public Conversation getItem(int position) { return list.get(position); }

    @Override
    public long getItemId(int position) { return list.get(position).getTargetId().hashCode(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Conversation c = list.get(position);
        MessageContent latest = c.getLatestMessage();
        IContainerItemProvider.MessageProvider provider = latest == null ? null : RongIM.getInstance().getMessageProvider(latest.getClass());
        CharSequence summary = provider == null ? "" : provider.getContentSummary(latest);
        row.setPadding(24, 24, 24, 24);
        row.setText(c.getTargetId() + (c.getUnreadMessageCount() > 0 ? " (" + c.getUnreadMessageCount() + ")" : "") + "\n" + (summary == null ? "" : summary));
        return row;
    }
}
