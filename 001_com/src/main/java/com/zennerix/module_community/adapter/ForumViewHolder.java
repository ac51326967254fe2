/*
 * Header view holder for a forum page, with a left and a right tab below the forum summary.
 * setData starts an asynchronous getForumById request; on success it fills the icon, title,
 * participant count, description and a blurred background. setData also marks the active tab from
 * type and wires both tab buttons to the OnDataSourceChangedListener. The listener is read when a
 * tab is tapped, so it may be set before or after setData.
 */
package com.zennerix.module_community.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;

import net.NetManage;

import pojo.ForumBean;

import tool.ToolImageLoader;

public class ForumViewHolder extends RecyclerView.ViewHolder {
    private FrameLayout ll_bg;
    private ImageView iv_icon;
    private TextView tv_title;
    private TextView tv_participantsNum;
    private TextView tv_description;
    private TextView tv_left;
    private View left_line;
    private TextView tv_right;
    private View right_line;
    private LinearLayout btn_left;
    private LinearLayout btn_right;
    private LinearLayout ll_container;
    /**
     * Optional: a tap with no listener set does nothing.
     */
    private OnDataSourceChangedListener dataChangelistener;

    public ForumViewHolder(@NonNull View itemView) {
        super(itemView);
        ll_bg = itemView.findViewById(R.id.ll_bg);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_participantsNum = itemView.findViewById(R.id.tv_participantsNum);
        tv_description = itemView.findViewById(R.id.tv_description);
        tv_left = itemView.findViewById(R.id.tv_left);
        left_line = itemView.findViewById(R.id.left_line);
        tv_right = itemView.findViewById(R.id.tv_right);
        right_line = itemView.findViewById(R.id.right_line);
        btn_left = itemView.findViewById(R.id.btn_left);
        btn_right = itemView.findViewById(R.id.btn_right);
        ll_container = itemView.findViewById(R.id.ll_container);
    }

    public void setOnDataSourceChangedListener(OnDataSourceChangedListener dataChangelistener){
        this.dataChangelistener = dataChangelistener;
    }

    /**
     * The tabs and click listeners are set at once. The header text and images appear only when
     * the network response arrives, and a null forum from the server leaves the header as it was.
     */
    public void setData(String id, int type) {


        NetManage.getInstance().getApiServer(CommunityApiServer.class)
                .getForumById(id)
                .enqueue(new CommonCallBack<ForumBean>() {
                    @Override
                    public void onSuccess(ForumBean forumBean) {
                        if (forumBean == null){
                            return;
                        }
                        setHeaderResouce(forumBean);

                    }
                });

        //  初始化Type类型的数据
        initType(type);

        btn_left.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dataChangelistener == null){
                    return;
                }
                // The left tab reports 2 and the right tab 1, the same values initType uses to
                // highlight them. A listener that feeds the value back into setData therefore
                // keeps the highlight in step.
                dataChangelistener.onDataSourceChanged(2);
            }
        });
        btn_right.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dataChangelistener == null){
                    return;
                }
                dataChangelistener.onDataSourceChanged(1);
            }
        });

    }

    /**
     * Type 2 highlights the left tab with the #FF6A36 text color and its underline. Any other
     * value, such as 1, highlights the right tab instead. The other tab gets #222222 and an
     * INVISIBLE underline, which still keeps its space in the layout.
     */
    private void initType(int type) {
        if (type == 2){
            tv_left.setTextColor(Color.parseColor("#FF6A36"));
            tv_right.setTextColor(Color.parseColor("#222222"));
            left_line.setVisibility(View.VISIBLE);
            right_line.setVisibility(View.INVISIBLE);
        }else {
            tv_left.setTextColor(Color.parseColor("#222222"));
            tv_right.setTextColor(Color.parseColor("#FF6A36"));
            left_line.setVisibility(View.INVISIBLE);
            right_line.setVisibility(View.VISIBLE);
        }
    }

    private void setHeaderResouce(ForumBean forumBean) {
        ToolImageLoader.loadImgWithCorners(iv_icon,forumBean.getIcon());
        tv_title.setText(forumBean.getTitle());
        // Unlike ForumAdapter, the count is shown raw before the "人已参与" (people have joined)
        // suffix, with no number formatting.
        tv_participantsNum.setText(forumBean.getParticipantsNum()+"人已参与");
        tv_description.setText(forumBean.getDescp());
        ToolImageLoader.loadImgWithCornersAndBlur(ll_container,forumBean.getIcon(),50);
    }
}
