/*
 * Shows a small popup below an anchor view with share, edit and delete entries for one post. The
 * edit entry is hidden for posts of type 2. When the promotion status is 1, edit and delete are
 * greyed out and disabled, while share stays active. Each click closes the popup and then reports
 * the chosen entry to the listener set through `setItemClickListener`. `showAsDropDown` works as a
 * toggle: calling it while the popup is open closes it.
 */
package com.zennerix.module_mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerix.module_mine.R;

import pojo.PostInfoBean;

public class AnchorModal extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private TextView btnShare;
    private TextView btnEdit;
    private TextView btnDelete;
    /**
     * Toggle flag for `showAsDropDown`, kept apart from the inherited `isShowing()` method, which
     * it is resynced from on each call.
     */
    private boolean isShowing = false;
    PostInfoBean postInfoBean;
    private boolean isNote;
    private Context mContext;

    private OnAnchorItemClickListener mItemClickListener;


    public AnchorModal(Context context, PostInfoBean postInfoBean) {
        mContext = context;
        // Post type 2 is stored as `isNote`, which hides the edit entry.
        isNote = postInfoBean.getPostType() == 2;
        this.postInfoBean = postInfoBean;
        initPopupWindow();
    }

    private void initPopupWindow() {

        // Inflated with no parent, so the root's layout size is not applied; width and height are
        // set explicitly just below.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.anchor_layout, null);
        setContentView(contentView);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置允许获取焦点
        this.setFocusable(true);

        //传入参数True 点击PopWindow外边 PopWindow会消失
        this.setOutsideTouchable(true);

        // A fully transparent drawable gives the window a background while leaving the look to the
        // inflated layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));



        btnShare = contentView.findViewById(R.id.item_share);
        btnEdit = contentView.findViewById(R.id.item_edit);
        btnDelete = contentView.findViewById(R.id.item_delete);
        btnEdit.setVisibility(isNote ? View.GONE : View.VISIBLE);

        // Listeners are attached even for buttons that are disabled just below; a disabled view
        // ignores clicks, so those entries do nothing.
        initEvent();
        if(postInfoBean.getPromotionStatus()==1){
            btnEdit.setTextColor(Color.parseColor("#9B9B9B"));
            btnDelete.setTextColor(Color.parseColor("#9B9B9B"));
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(false);
        }else {
            btnEdit.setTextColor(Color.parseColor("#222222"));
            btnDelete.setTextColor(Color.parseColor("#222222"));
            btnEdit.setEnabled(true);
            btnDelete.setEnabled(true);

        }

    }

    public void setItemClickListener(OnAnchorItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void initEvent() {
        btnShare.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // The toggle is synced with the window's real state first. If the popup is already
        // showing, it is dismissed right away and the call acts as a close.
        isShowing = isShowing();
        super.showAsDropDown(anchor);
        if (isShowing) {
            dismiss();
        }
        // Stores whether the popup is now open: true after a fresh show, false after the immediate
        // dismiss.
        isShowing = !isShowing;
    }


    @Override
    public void onClick(View v) {
        // The popup is dismissed first, even if no listener is set, so the menu always closes on
        // any tap.
        dismiss();
        if(mItemClickListener==null) return;
        // Buttons are matched by reference to the views found in `initPopupWindow`.
        if (v == btnDelete) {
            mItemClickListener.onDeleteClick();
        } else if (v == btnShare) {
            mItemClickListener.onShareClick();
        } else if (v == btnEdit) {
            mItemClickListener.onEditClick();
        }
    }

    public interface OnAnchorItemClickListener {
        void onShareClick();
        void onEditClick();
        void onDeleteClick();
    }


}
