/*
 * Renders WstSendGrainMessage in the chat list as a card bubble with a title and body text.
 * Tapping the card opens its link in an in-app web page. newView inflates the layout and stores
 * its views in a ViewHolder tag, which bindView reads for each message it fills. getContentSummary
 * supplies the preview text for the conversation list.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.DensityUtil;
import com.example.module_im.R;

import h5.H5Service;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import user.UserManage;

@ProviderTag(messageContent = WstSendGrainMessage.class)
public class WstSendGrainMessageProvider extends IContainerItemProvider.MessageProvider<WstSendGrainMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_grain_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.tv_content = view.findViewById(R.id.tv_content);
        holder.iv_img = view.findViewById(R.id.iv_img);
        holder.fly_message = view.findViewById(R.id.fly_message);
        // The bubble width is fixed at 64% of the screen width and its height wraps. On a 1080 px
        // screen this gives 1080 × 0.64 = 691.2, which the cast cuts to 691.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((int) (DensityUtil.getScreenWidth(context) * 0.64), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.fly_message.setLayoutParams(lp);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, WstSendGrainMessage content, UIMessage message) {
        ViewHolder holder = ((ViewHolder) v.getTag());
        // The background is set on every bind because views are reused across messages. Sent
        // messages use the right-hand bubble and received ones the library's left bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.fly_message.setBackgroundResource(R.drawable.rc_ic_chat_white_right);
        } else {
            holder.fly_message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
        }
        if (content.getTitle() != null) {
            // AndroidEmoji.ensure turns emoji in the title into image spans. A null title is
            // cleared to "" so a reused view does not keep the previous title.
            SpannableString spannable = new SpannableString(content.getTitle());
            AndroidEmoji.ensure(spannable);
            holder.tv_title.setText(spannable);
        } else {
            holder.tv_title.setText("");
        }
        // A null body shows as empty text, since TextView treats null as an empty string.
        holder.tv_content.setText(content.getContent());
    }

    @Override
    public void onItemClick(View view, int position, WstSendGrainMessage content, UIMessage message) {
        String url = content.getUrl();
        // Without a link, the tap does nothing.
        if (url == null) {
            return;
        }
        // The user id is joined with "?" or "&" depending on whether a query already exists. For
        // user 42, "page" becomes "page?userId=42" and "page?a=1" becomes "page?a=1&userId=42".
        ARouter.getInstance().navigation(H5Service.class).startH5(view.getContext(), url + (url.contains("?") ? "&" : "?") + "userId=" + UserManage.getInstance().getUserId());
    }

    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    @Override
    public Spannable getContentSummary(WstSendGrainMessage data) {
        // The preview is the fixed "[链接]" prefix followed by the title, or only the prefix when
        // the title is null.
        String summary = "[链接]" + (data.getTitle() != null ? data.getTitle() : "");
        return new SpannableString(summary);
    }


    /**
     * Cached on the item view by newView, so bindView avoids repeated findViewById lookups.
     */
    class ViewHolder {
        TextView tv_title, tv_content;
        ImageView iv_img;
        ConstraintLayout fly_message;
    }
}
