/*
 * Shows WstNotificationMessage as a centred line of text without a portrait, with some ranges of
 * the text made clickable and coloured. bindView parses the message's attribute JSON into
 * NotificationAttribute entries and adds a ClickableSpan and a ForegroundColorSpan for each entry.
 * Clicking a span opens that entry's URL through H5Service. The list summary is empty, and tapping
 * the row outside the spans does nothing.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_im.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import h5.H5Service;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;

/**
 * The row is centred and shows no portrait or progress indicator. The summary is shown without the
 * sender name.
 */
@ProviderTag(messageContent = WstNotificationMessage.class, centerInHorizontal = true, showSummaryWithName = false,showPortrait = false,showProgress = false)
public class WstNotificationMessageProvider extends IContainerItemProvider.MessageProvider<WstNotificationMessage> {

    class ViewHolder {
        TextView contentTv;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wst_system_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.contentTv = view.findViewById(R.id.contentTv);

        view.setTag(holder);

        return view;

    }

    @Override
    public void bindView(View view, int i, WstNotificationMessage wstNotificationMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // A null message object or a null or empty text leaves common empty, so only an empty
        // range can fit.
        String common = "";

        if(wstNotificationMessage!=null && wstNotificationMessage.getMessage()!=null && !wstNotificationMessage.getMessage().isEmpty()){
            common = wstNotificationMessage.getMessage();
        }

        //只想让string的一部分设置点击事件，可以使用ClickableSpan
        SpannableString spannableString = new SpannableString(common);

        Gson gson  = new Gson();
        //使用TypeToken<List<NotificationAttribute>>(){}.getType()来定义了一个直接继承父类TypeToken的匿名子类，
        //然后调用getType来access到父类（也就是TypeToken）中定义的type。
        List<NotificationAttribute> notificationAttributeList= gson.fromJson(wstNotificationMessage.getAttribute(),new TypeToken<List<NotificationAttribute>>(){}.getType());
        if (notificationAttributeList != null) {
            for (int index = 0; index < notificationAttributeList.size(); index++) {
                NotificationAttribute attribute = notificationAttributeList.get(index);

                // Each span runs from getStart() to getLength(), the latter used as the end index.
                // setSpan throws IndexOutOfBoundsException if that end lies past the text or
                // before the start.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The lambda captures the row view from bindView and the entry of its own
                        // iteration, so each span opens its own URL.
                        ARouter.getInstance().navigation(H5Service.class).startH5(view.getContext(), attribute.getUrl());
                    }
                }, attribute.getStart(), attribute.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(attribute.getColor()),attribute.getStart(), attribute.getLength(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        holder.contentTv.setText(spannableString);
        // A TextView hands touches to its ClickableSpans only when LinkMovementMethod is set.
        holder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        //禁止长按
        holder.contentTv.setLongClickable(false);
    }

    @Override
    public Spannable getContentSummary(WstNotificationMessage wstNotificationMessage) {

        // The conversation list shows no preview text for these notices.
        return new SpannableString("");
    }


    @Override
    public void onItemClick(View view, int i, WstNotificationMessage wstNotificationMessage, UIMessage uiMessage) {

    }

}
