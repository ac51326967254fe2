/*
 * Shows a confirmation dialog before sending a post to a chat user. When a UserInfo is given it
 * shows the recipient's avatar and name, and it always shows the post's text and optional share
 * image. On confirm it dismisses itself and then passes the click to the caller's listener. The
 * constructor stores its arguments, sizes the window, then calls setData, which fills the view
 * fields that initView looks up; so setData depends on initView having run first.
 */
package com.zennerix.module_im.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialog;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.example.module_im.R;

import glide.ImageLoader;

import io.rong.imlib.model.UserInfo;

import pojo.PostInfoBean;

public class PostSendDialog extends BaseDialog {
    /**
     * Post whose text field and optional share image are shown; it must be non-null, since setData
     * reads it without a check.
     */
    PostInfoBean postInfoBean;
    private UserInfo userInfo;
    private OnViewClickListener onViewClickListener;

    public PostSendDialog(Context context, PostInfoBean postInfoBean, UserInfo userInfo, OnViewClickListener onViewClickListener) {
        super(context, R.style.dialog);
        this.postInfoBean = postInfoBean;
        this.userInfo = userInfo;
        this.onViewClickListener = onViewClickListener;
        if (getWindow() != null) {
            //将Dialog的宽度设置为屏幕宽度减去45dp，高度设置为包裹内容
            int dp = DensityUtil.dp2px(context, 45);
            int screenWidth = DensityUtil.getScreenWidth(context);
            // Width example: on a 1080 px screen where 45 dp converts to 135 px, the window is 945
            // px wide.
            getWindow().setLayout(screenWidth - dp, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Runs last in the constructor because it needs the arguments stored above and the view
        // fields that initView assigns.
        setData();
    }


    private ImageView iv_header;
    private TextView tv_name;
    private TextView tv_post_select_title;
    private ImageView iv_post_select_thumb;
    private TextView tv_im_post_cancle;
    private TextView tv_im_post_sure;
    private LinearLayout lly_send_target;

    @Override
    public int layoutId() {
        return R.layout.dialog_im_post_send;
    }


    private void setData() {
        // A null userInfo means there is no recipient row, so the send-target layout is hidden
        // rather than left showing empty views.
        if (userInfo != null) {
            // A user without a portrait falls back to the default avatar.
            ImageLoader.loadCircle(iv_header, userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : null, R.drawable.ic_default_avatar);
            tv_name.setText(userInfo.getName());
            lly_send_target.setVisibility(View.VISIBLE);
        } else {
            lly_send_target.setVisibility(View.GONE);
        }

        tv_post_select_title.setText(postInfoBean.getTextField());
        // Without a share image no load is started, so the thumbnail keeps whatever its layout
        // gives it.
        if (postInfoBean.getShareImg() != null) {
            ImageLoader.loadRoundedCornersImg(iv_post_select_thumb, postInfoBean.getShareImg().getImgUrl(), 8, R.drawable.bg_news_list_small_image);
        }
        tv_im_post_cancle.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        tv_im_post_sure.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismisses before notifying, so the caller's listener runs with the dialog
                // already closing and receives the confirm button as its view.
                dismiss();
                onViewClickListener.onViewClick(v);
            }
        });
    }

    @Override
    public void initView(Context context) {
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        tv_post_select_title = findViewById(R.id.tv_post_select_title);
        iv_post_select_thumb = findViewById(R.id.iv_post_select_thumb);
        tv_im_post_cancle = findViewById(R.id.tv_im_post_cancle);
        tv_im_post_sure = findViewById(R.id.tv_im_post_sure);
        lly_send_target = findViewById(R.id.lly_send_target);

    }
}
