/*
 * Draws a flower-gift message as a chat bubble with a flower picture on one side and a greeting
 * line showing the count. newView inflates the layout and caches its four views in a ViewHolder
 * tag. bindView picks the picture from the count, then lays out the bubble by message direction.
 * Sent rows put the picture on the left of a right-hand bubble, and received rows mirror that.
 * getContentSummary returns the same greeting line used in the bubble.
 */
package com.zennerix.module_im.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerix.framework.utils.DensityUtil;
import com.example.module_im.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Binds this provider to FlowerNumMessage content.
 */
@ProviderTag(
        messageContent = FlowerNumMessage.class
)
public class FlowerNumMessageProvider extends IContainerItemProvider.MessageProvider<FlowerNumMessage> {

    @Override
    public void bindView(View v, int position, FlowerNumMessage content, UIMessage message) {
        FlowerNumMessageProvider.ViewHolder holder = (FlowerNumMessageProvider.ViewHolder) v.getTag();

        // These params are edited in place below without a call to setLayoutParams.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) holder.textLayout.getLayoutParams();
        int flowResID = R.drawable.ic_flower_panel_one;
        // Only 1, 19, 99 and 999 have their own image; any other count keeps the first image.
        // Comparing the boxed Integer with an int unboxes it, so a null count is caught first and keeps the first image.
        if (content.getCount() == null || content.getCount() == 1) {
            flowResID = R.drawable.ic_flower_panel_one;
        } else if (content.getCount() == 19) {
            flowResID = R.drawable.ic_flower_panel_two;
        } else if (content.getCount() == 99) {
            flowResID = R.drawable.ic_flower_panel_three;
        } else if (content.getCount() == 999) {
            flowResID = R.drawable.ic_flower_panel_four;
        }

        // Rows are recycled, so each branch sets both margins, both image visibilities, the text
        // colour and the padding rather than relying on earlier values.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.textLayout.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            holder.flowLeftIv.setVisibility(View.VISIBLE);
            holder.flowRightIv.setVisibility(View.GONE);
            // The 27 dp margin and 18 dp padding sit on the same side as the visible picture; the
            // received branch mirrors them to the right.
            linearParams.leftMargin = DensityUtil.dp2px(v.getContext(), 27);
            linearParams.rightMargin = 0;
            holder.tv_message_content.setTextColor(Color.WHITE);
            holder.tv_message_content.setPadding(DensityUtil.dp2px(v.getContext(), 18), 0, 0, 0);
            holder.flowLeftIv.setImageResource(flowResID);
        } else {
            holder.textLayout.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            holder.flowLeftIv.setVisibility(View.GONE);
            holder.flowRightIv.setVisibility(View.VISIBLE);
            linearParams.rightMargin = DensityUtil.dp2px(v.getContext(), 27);
            linearParams.leftMargin = 0;
            holder.tv_message_content.setTextColor(Color.BLACK);
            holder.tv_message_content.setPadding(0, 0, DensityUtil.dp2px(v.getContext(), 18), 0);
            holder.flowRightIv.setImageResource(flowResID);
        }
        // For example, count 99 reads "Hi，送你 99 朵小红花~" next to the third picture.
        holder.tv_message_content.setText("Hi，送你 " + content.getCount() + " 朵小红花~");
    }

    @Override
    public Spannable getContentSummary(FlowerNumMessage data) {
        return new SpannableString("Hi，送你 " + data.getCount() + " 朵小红花~");
    }

    /**
     * Taps on the row do nothing.
     */
    @Override
    public void onItemClick(View view, int position, FlowerNumMessage content, UIMessage message) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent drops the root's layout attributes from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_flower_num, null);
        FlowerNumMessageProvider.ViewHolder holder = new FlowerNumMessageProvider.ViewHolder();
        holder.flowRightIv = (ImageView) view.findViewById(R.id.flowRightIv);
        holder.tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        holder.flowLeftIv = (ImageView) view.findViewById(R.id.flowLeftIv);
        holder.textLayout = (LinearLayout) view.findViewById(R.id.textLayout);
        view.setTag(holder);
        return view;
    }

    /**
     * Passes push text through from the base provider unchanged.
     */
    @Override
    public String getPushContent(Context context, UIMessage message) {
        return super.getPushContent(context, message);
    }

    /**
     * Filled once in newView and read back from the view tag in bindView.
     */
    class ViewHolder {
        ImageView flowRightIv;
        ImageView flowLeftIv;
        TextView tv_message_content;
        LinearLayout textLayout;
    }
}
