// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.IContainerItemProvider): makes and binds the view of one
// message type in the conversation list.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data, UIMessage message);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<T> {
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** Offers to delete the message. */
        public void onItemLongClick(View view, int position, T content, final UIMessage message) {
            OptionsPopupDialog.newInstance(view.getContext(), new String[]{"删除消息"}).setOptionsPopupDialogListener(which ->
                    RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, null)).show();
        }

        public String getPushContent(Context context, UIMessage message) {
            Spannable summary = getContentSummary((T) message.getContent());
            return summary == null ? null : summary.toString();
        }
    }
}
