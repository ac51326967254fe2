// Stand-in for the RongCloud IM SDK (io.rong.imkit.fragment.ConversationFragment): one conversation screen, a message list over
// the input panel (RongExtension). It shows the stored history, follows the store while open, marks the conversation
// read, loads older messages when scrolled to the top, and hands panel events to the overridable hooks below.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment implements AbsListView.OnScrollListener {
    private static final int PAGE = 20;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private MessageListAdapter adapter;
    private RongExtension extension;

    /** Takes the conversation from rong://<package>/conversation/<type>?targetId=<id>. */
    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    public String getTargetId() { return targetId; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(inflater.getContext());
        listView.setDivider(null);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        extension = new RongExtension(inflater.getContext());
        extension.setId(R.id.rc_extension);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = onResolveAdapter(getContext());
        adapter.setFragment(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                extension.collapseExtension();
                touch();
            }
            return false;
        });
        extension.bind(this);
        RongIM.getInstance().open(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().close(this);
        super.onDestroyView();
    }

    public MessageListAdapter onResolveAdapter(Context context) { return new MessageListAdapter(context); }

    /** Shows the newest page of the stored history again. */
    public void refresh() {
        if (adapter == null) return;
        List<Message> list = RongIMClient.getInstance().history(conversationType, targetId, null, -1, PAGE);
        Collections.reverse(list);
        adapter.clear();
        for (Message m : list) adapter.add(UIMessage.obtain(m), adapter.getCount());
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    /** A message of this conversation was stored or changed. */
    public void onMessage(Message message) {
        if (adapter == null) return;
        boolean known = false;
        for (int i = 0; i < adapter.getCount(); i++) known |= adapter.getItem(i).getMessage().getMessageId() == message.getMessageId();
        if (!known) adapter.add(UIMessage.obtain(message), adapter.getCount());
        adapter.notifyDataSetChanged();
        if (!known) listView.setSelection(adapter.getCount() - 1);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) message.getReceivedStatus().setRead();
    }

    /** Reads up to count stored messages sent before dateTime, newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count, IHistoryDataResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        for (Message m : RongIMClient.getInstance().history(type, targetId, null, -1, Integer.MAX_VALUE))
            if (m.getSentTime() < dateTime && out.size() < count) out.add(m);
        callback.onResult(out);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || view.getFirstVisiblePosition() != 0 || adapter.getCount() == 0) return;
        getRemoteHistoryMessages(conversationType, targetId, adapter.getItem(0).getSentTime(), PAGE, new IHistoryDataResultCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> older) {
                for (Message m : older) adapter.add(UIMessage.obtain(m), 0);
                adapter.notifyDataSetChanged();
                listView.setSelection(older.size());
            }

            @Override
            public void onError() {}
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    /** A plugin of the panel was tapped: it runs. */
    public void onPluginClicked(IPluginModule pluginModule, int position) { pluginModule.onClick(this, extension); }

    /** Panel hooks, called after the panel itself reacted. */
    public void onEditTextClick(EditText editText) {}

    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {}

    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {}

    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {}

    /** The message list was touched. */
    public void touch() {}

    /** Sends a failed message again in its place. */
    public boolean onResendItemClick(Message message) {
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        RongIM.getInstance().sendMessage(Message.obtain(message.getTargetId(), message.getConversationType(), message.getContent()), null, null, null);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
