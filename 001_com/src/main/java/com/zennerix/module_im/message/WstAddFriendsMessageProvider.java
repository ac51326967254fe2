/*
 * Renders LN:AddFriend messages in a RongCloud conversation and lets the receiver accept the
 * request. newView builds a bubble sized to the screen and caches its child views in a ViewHolder
 * set as the view's tag. bindView reads that tag back, so it relies on views made by newView. The
 * handled state lives in SharedUtils under the applicant id rather than in the message. bindView
 * reads it on every bind, and a successful accept writes 1 there, so the button stays disabled
 * after the list is redrawn.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnonex.api.apiserver.ImApi7Server;
import com.melnonex.api.params.AdoptFriendApplyParam;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_im.util.TextMessageLongClickListener;
import com.example.module_im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import net.NetManage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.UserManage;

@ProviderTag(messageContent = WstAddFriendsMessage.class)
public class WstAddFriendsMessageProvider extends IContainerItemProvider.MessageProvider<WstAddFriendsMessage> {
    /**
     * Static, so every provider instance shares it. It must be assigned before an accept succeeds,
     * because the success path calls it without a check.
     */
    public static TextMessageLongClickListener textMessageLongClickListener;

    class ViewHolder {
        TextView tv_title;
        TextView tv_agree;
        ConstraintLayout fly_message;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_friends_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.tv_agree = view.findViewById(R.id.tv_agree);
        holder.fly_message = view.findViewById(R.id.fly_message);
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Bubble width is 64% of the screen, truncated to whole pixels. A 1080 px wide screen
        // gives (int) 691.2 = 691.
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams((int)(0.64 * screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.fly_message.setLayoutParams(param);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final View view, int i, final WstAddFriendsMessage wstPostMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Replaces the message's status with the stored one, defaulting to 0 (pending) when
        // nothing is stored for this applicant id. The branch below reads the status, so this has
        // to run first.
        wstPostMessage.setStatus((Integer) SharedUtils.getInstance().getValue(wstPostMessage.getApplyUserId().toString(),0));
        // Sent requests hide and disable the button, so only the receiving side can accept.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.tv_agree.setVisibility(View.GONE);
            holder.fly_message.setBackgroundResource(R.drawable.rc_ic_chat_white_right);
            holder.tv_agree.setEnabled(false);
        } else {
            holder.tv_agree.setVisibility(View.VISIBLE);
            holder.fly_message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            // The button is usable and orange only while the status is 0. Once 1 is stored for
            // this applicant, it is grey and disabled.
            holder.tv_agree.setEnabled(wstPostMessage.getStatus() == 0);
            holder.tv_agree.setBackgroundResource(wstPostMessage.getStatus() == 0 ? R.drawable.bg_round_corner_orange14 : R.drawable.bg_round_corner_gray14);
        }

        // Attached in both directions, but for sent messages the button is GONE and can't be
        // tapped.
        holder.tv_agree.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //同意添加好友
                NetManage.getInstance().getApiServer(ImApi7Server.class)
                        .adoptFriendApply(new AdoptFriendApplyParam(UserManage.getInstance().getUserId(), wstPostMessage.getApplyUserId().toString()))
                        .enqueue(new Callback<CommonResult<Boolean>>() {
                            @Override
                            public void onResponse(Call<CommonResult<Boolean>> call, Response<CommonResult<Boolean>> response) {
                                // Counts as failure when the HTTP call failed, the body is
                                // missing, the code is neither 0 nor 200, or the result is
                                // Boolean.FALSE. A null result passes as success.
                                if (!response.isSuccessful() || response.body() == null || (response.body().getCode() != 0 && response.body().getCode() != 200) || Boolean.FALSE.equals(response.body().getResult())) {
                                    ToastUtil.showToast("添加好友失败");
                                    return;
                                }
                                // Greys out the button from the holder captured at bind time. It
                                // then stores 1 under the applicant id, so the next bindView keeps
                                // the button disabled.
                                holder.tv_agree.setBackgroundResource(R.drawable.bg_round_corner_gray14);
                                holder.tv_agree.setEnabled(false);
                                ToastUtil.showToast("添加好友成功");
                                // Passes position 0 and null for the remaining arguments, so the
                                // listener receives only the view.
                                textMessageLongClickListener.onItemLongClick(view,0,null,null);
                                SharedUtils.getInstance().saveValue(wstPostMessage.getApplyUserId().toString(),1);
                            }

                            @Override
                            public void onFailure(Call<CommonResult<Boolean>> call, Throwable t) {
                                // Nothing changes on failure, so the button stays enabled for
                                // another try.
                                ToastUtil.showToast("添加好友失败");
                            }
                        });
            }
        });
    }

    //系统消息弹出框内容
    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    @Override
    public void onItemClick(View view, int i, WstAddFriendsMessage wstPostMessage, UIMessage uiMessage) {}

    @Override
    public Spannable getContentSummary(WstAddFriendsMessage messageContent) {
        // Fixed summary label that ignores the message fields.
        return new SpannableString("[添加好友]");
    }
}
