/*
 * Renders WstEggGroupMessage as a fixed-width chat bubble and, when the row is tapped, shows a
 * confirmation dialog whose callback calls the addGroup API. newView inflates the layout once and
 * stores a ViewHolder in the view's tag. bindView casts that tag back, so any view it receives
 * must have come from newView. The bubble background follows the message direction, and the list
 * summary puts a link marker in front of the title.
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

import com.melnonex.api.apiserver.CommonApi1Server;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.example.module_im.R;

import dialog.RemindDialog;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import net.CommonHttpResponse;
import net.NetManage;

import user.UserManage;

@ProviderTag(messageContent = WstEggGroupMessage.class)
public class WstEggGroupMessageProvider extends IContainerItemProvider.MessageProvider<WstEggGroupMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_egg_group_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.tv_content = view.findViewById(R.id.tv_content);
        viewHolder.iv_img = view.findViewById(R.id.iv_img);
        viewHolder.fly_message = view.findViewById(R.id.fly_message);

        // 设置整个气泡占据屏幕多少比例
        int screenW = DensityUtil.getScreenWidth(context);
        // Bubble width is fixed at 64% of the screen width, truncated to an int. On a 1080 px wide
        // screen that is 691 px (691.2 cut down). These params replace whatever width the layout
        // file declared.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((int) (0.64 * screenW), ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.fly_message.setLayoutParams(layoutParams);

        // bindView depends on this tag and casts getTag() back to ViewHolder without checking its
        // type.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, WstEggGroupMessage wstGroupProductMessage, UIMessage uiMessage) {

        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // Sent messages get the app's right-hand white bubble and all others get the library's
        // left bubble. Setting it on every bind stops a reused view from keeping the previous
        // direction's background.
        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.fly_message.setBackgroundResource(R.drawable.rc_ic_chat_white_right);
        }else {
            viewHolder.fly_message.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
        }
        // A null title clears the text so no earlier title is left behind. A non-null title first
        // goes through AndroidEmoji.ensure so the library renders any emoji in it.
        if (wstGroupProductMessage.getTitle()!=null ) {
            SpannableString spannableString = new SpannableString(wstGroupProductMessage.getTitle());
            AndroidEmoji.ensure(spannableString);
            viewHolder.tv_title.setText(spannableString);
        } else {
            viewHolder.tv_title.setText(null);
        }
        viewHolder.tv_content.setText(wstGroupProductMessage.getContent());
    }

    @Override
    public void onItemClick(View view, int i, WstEggGroupMessage wstGroupProductMessage, UIMessage uiMessage) {

        // The request is built and sent only inside the listener handed to RemindDialog, so
        // nothing goes to the server until the dialog calls it.
        RemindDialog remindDialog = new RemindDialog(view.getContext(), new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                HashMap<String, String> hashMap = new HashMap<>();
                // The group id and the applying user's id come from the message, while userId is
                // the current user from UserManage.
                hashMap.put("groupId", wstGroupProductMessage.getGroupId());
                hashMap.put("targetUserId", wstGroupProductMessage.getApplyUserId());
                hashMap.put("userId", UserManage.getInstance().getUserId());
                // Only onSuccessed is overridden, so the toast appears on success alone and any
                // other outcome is left to CommonHttpResponse's own handling.
                NetManage.getInstance().getApiServer(CommonApi1Server.class).addGroup(hashMap).enqueue(new CommonHttpResponse<Boolean>() {
                    @Override
                    public void onSuccessed(CommonResult<Boolean> commonResult) {
                        ToastUtil.showCustom("加入成功");
                    }
                });
            }
        });
        remindDialog.setContent("温馨提示", "确定加入合养?加入后贡献归对方所有!", "取消", "确认");
        remindDialog.show();

    }

    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    @Override
    public Spannable getContentSummary(WstEggGroupMessage wstGroupProductMessage) {
        return new SpannableString("[链接]" + wstGroupProductMessage.getTitle());
    }

    /**
     * Holds the views found once in newView so bindView can reach them without repeated
     * findViewById calls.
     */
    class ViewHolder {
        TextView tv_title, tv_content;
        ConstraintLayout fly_message;
        ImageView iv_img;
    }
}
