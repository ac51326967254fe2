/*
 * Renders WstInviteGrainMessage as a fixed-width chat bubble and, on tap, opens a farm page in the
 * app's H5 screen. newView builds a ViewHolder and stores it in the view's tag, and bindView reads
 * it back. The tap handler chooses the target user from the message direction. It appends both
 * user ids as query parameters to a base URL taken from SpecificConfig.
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

import constant.SpecificConfig;

import h5.H5Service;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import user.UserManage;

@ProviderTag(messageContent = WstInviteGrainMessage.class)
public class WstInviteGrainMessageProvider extends IContainerItemProvider.MessageProvider<WstInviteGrainMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_grain_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.tv_content = view.findViewById(R.id.tv_content);
        viewHolder.iv_img = view.findViewById(R.id.iv_img);
        viewHolder.fly_message = view.findViewById(R.id.fly_message);

        // 设置整个气泡占据屏幕多少比例
        int screenW = DensityUtil.getScreenWidth(context);
        // The bubble is 64% of the screen width, so a 720 px screen gives 460 px (460.8
        // truncated).
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((int) (0.64 * screenW), ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.fly_message.setLayoutParams(layoutParams);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, WstInviteGrainMessage wstInviteGrainMessage, UIMessage uiMessage) {

        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.fly_message.setBackgroundResource(R.drawable.rc_ic_chat_white_right);
        }else {
            viewHolder.fly_message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
        }
        // A null title becomes empty text so a reused view does not show an old title. A non-null
        // title is passed through AndroidEmoji.ensure first.
        if (wstInviteGrainMessage.getTitle()!=null ) {
            SpannableString spannableString = new SpannableString(wstInviteGrainMessage.getTitle());
            AndroidEmoji.ensure(spannableString);
            viewHolder.tv_title.setText(spannableString);
        } else {
            viewHolder.tv_title.setText("");
        }
        viewHolder.tv_content.setText(wstInviteGrainMessage.getContent());
    }

    @Override
    public void onItemClick(View view, int i, WstInviteGrainMessage message, UIMessage uiMessage) {
        String url;
        String farmUrl = SpecificConfig.INSTANCE.getToFriendsFarmUrl();
        // A base that already has a query string gets '&', otherwise '?'. So "farm?x=1" becomes
        // "farm?x=1&userId=…" and "farm" becomes "farm?userId=…".
        String separator = farmUrl != null && farmUrl.contains("?") ? "&" : "?";
        // For an invite the current user sent, both userId and targetUserId are the current user.
        // For a received invite, the target is the sender.
        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND){
            url = farmUrl  + separator + "userId=" + UserManage.getInstance().getUserId() +
                    "&targetUserId=" + UserManage.getInstance().getUserId();
        }else{
            url = farmUrl +  separator + "userId=" + UserManage.getInstance().getUserId() +
                    "&targetUserId=" + uiMessage.getSenderUserId();
        }

        // The H5Service implementation is looked up through ARouter at tap time.
        ARouter.getInstance().navigation(H5Service.class).startH5(view.getContext(), url);
    }

    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    @Override
    public Spannable getContentSummary(WstInviteGrainMessage wstInviteGrainMessage) {
        // A null title gives just the link marker rather than the text "null".
        return new SpannableString("[链接]" + (wstInviteGrainMessage.getTitle() != null ? wstInviteGrainMessage.getTitle() : ""));
    }

    class ViewHolder {
        TextView tv_title, tv_content;
        ConstraintLayout fly_message;
        ImageView iv_img;
    }
}
