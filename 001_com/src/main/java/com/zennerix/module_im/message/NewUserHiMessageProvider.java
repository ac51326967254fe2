/*
 * Draws greeting messages as a bubble with a report icon; received greetings also get a welcome
 * button that sends a canned reply. newView inflates the layout and caches its views in a
 * ViewHolder tag. bindView lays out the bubble by direction, sets the welcome label by gender and
 * attaches the click handler. The handler picks a random reply from the cached global config,
 * fills in the sender's nickname and a gender word, and passes the result to the static
 * welcomeListener.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.utils.DensityUtil;
import com.example.module_im.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pojo.DynamicConfigBean;

@ProviderTag(
        messageContent = NewUserHiMessage.class
)
public class NewUserHiMessageProvider extends IContainerItemProvider.MessageProvider<NewUserHiMessage> {

    /**
     * Shared by every instance and assigned from outside; while it is null, tapping welcome does
     * nothing.
     */
    public static WelcomeListener welcomeListener;

    @Override
    public void bindView(View v, int position, NewUserHiMessage content, UIMessage message) {
        NewUserHiMessageProvider.ViewHolder holder = (NewUserHiMessageProvider.ViewHolder) v.getTag();
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        FrameLayout.LayoutParams reportParams = (FrameLayout.LayoutParams) holder.reportIv.getLayoutParams();
        // Sent greetings hide the welcome button and divider, and received ones show them. Both
        // branches set the report icon's gravity and image so recycled rows don't keep the other
        // side's settings.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_chat_white_right_no_inside);
            holder.welcomeTv.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            reportParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            // Each branch sets its own margin and clears the other side's margin.
            linearParams.leftMargin = DensityUtil.dp2px(v.getContext(), 5);
            linearParams.rightMargin = 0;
            holder.reportIv.setImageResource(R.drawable.ic_new_user_report_left);
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.rc_ic_chat_white_left_no_inside);
            holder.welcomeTv.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            reportParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            linearParams.rightMargin = DensityUtil.dp2px(v.getContext(), 5);
            linearParams.leftMargin = 0;
            holder.reportIv.setImageResource(R.drawable.ic_new_user_report);
        }
        // Gender 1 gives 他 and every other value, including a null gender, gives 她.
        holder.welcomeTv.setText("欢迎" + (Integer.valueOf(1).equals(content.getGender()) ? "他" : "她"));
        holder.welcomeTv.setOnClickListener(v1 -> {
            // Reads the reply list, a JSON array of strings, from the cached global config on each
            // tap.
            DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
            List<String> list = new Gson().fromJson(configBean.getReplySayHello(), new TypeToken<List<String>>() {
            }.getType());
            // Math.random is in [0,1), so for a non-empty list the index stays in range, e.g. size
            // 4 and 0.6 give 2.
            int i = (int) (Math.random() * list.size());
            if (welcomeListener != null) {
                try {
                    // If the user info is missing, getName throws, and the catch below turns that
                    // into the "@TA" fallback.
                    UserInfo selectUserInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                    String nick = selectUserInfo.getName();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(nick)
                            .append(" ")
                            .append(list.get(i));
                    String text = stringBuilder.toString();
                    //解析 不同类型文字
                    HashMap<String, String> map = new HashMap<>();

                    // 1 maps to 小哥哥, 2 to 小姐姐 and anything else to 小伙伴. A null gender throws on
                    // unboxing and also ends in the fallback.
                    map.put("sex", content.getGender() == 1 ? "小哥哥" : (content.getGender() == 2 ? "小姐姐" : "小伙伴"));

                    if (!map.isEmpty()) {
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            // Replaces "{sex}" placeholders, e.g. nick "N" and reply "你好{sex}"
                            // with gender 2 give "@N 你好小姐姐".
                            text = text.replace("{" + entry.getKey() + "}", entry.getValue());
                        }
                    }
                    welcomeListener.call("@" + text);
                } catch (Exception e) {
                    // Used whenever building the personalised line fails; the same random reply
                    // still goes out, with "TA" in place of the nickname.
                    welcomeListener.call("@TA " + list.get(i));
                }
            }
        });
        // The greeting text itself is shown for both directions.
        holder.contentTv.setText(content.getMessage());
    }

    @Override
    public Spannable getContentSummary(NewUserHiMessage data) {
        // The summary is a fixed notice and never includes the greeting text.
        return new SpannableString("有人和你打招呼啦");
    }

    @Override
    public void onItemClick(View view, int position, NewUserHiMessage content, UIMessage message) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_say_hi, null);
        NewUserHiMessageProvider.ViewHolder holder = new NewUserHiMessageProvider.ViewHolder();
        holder.reportIv = (ImageView) view.findViewById(R.id.reportIv);
        holder.contentTv = (TextView) view.findViewById(R.id.contentTv);
        holder.lineView = view.findViewById(R.id.lineView);
        holder.welcomeTv = (TextView) view.findViewById(R.id.welcomeTv);
        holder.contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        view.setTag(holder);
        return view;
    }

    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    /**
     * Filled once in newView and read back from the tag in bindView.
     */
    class ViewHolder {
        ImageView reportIv;
        TextView contentTv;
        View lineView;
        LinearLayout contentLayout;
        TextView welcomeTv;
    }

    /**
     * Receives the finished reply text from the welcome button.
     */
    public interface WelcomeListener {
        /**
         * 欢迎
         *
         * @param msg
         */
        void call(String msg);
    }
}
