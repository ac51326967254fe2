/*
 * Topic header with two tabs. `setData` first highlights the tab for the given type, then
 * asynchronously fetches the topic by id. When a non-null topic arrives, it fills the title,
 * participant count, description and blurred image. The left tab reports source type 2 and the
 * right tab reports type 0 through `OnDataSourceChangedListener`. This holder does not restyle the
 * tabs on click, so the highlight changes only when `setData` is called again.
 */
package com.zennerix.module_community.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import net.NetManage;

import pojo.TopicBean;

/**
 * Desc: 话题头部
 */
public class TopicViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null. Tab clicks do nothing until a listener is set.
     */
    private OnDataSourceChangedListener dataChangelistener;

    private TextView tv_left;
    private View left_line;
    private TextView tv_right;
    private View right_line;
    private LinearLayout btn_left;
    private LinearLayout btn_right;
    private TextView tv_title;
    private TextView tv_participantsNum;
    private TextView tv_desc;
    private ImageView iv_icon;

    public TopicViewHolder(View itemView) {
        super(itemView);

        tv_left = (TextView) itemView.findViewById(R.id.tv_left);
        left_line = itemView.findViewById(R.id.left_line);
        tv_right = (TextView) itemView.findViewById(R.id.tv_right);
        right_line = itemView.findViewById(R.id.right_line);
        btn_left = (LinearLayout) itemView.findViewById(R.id.btn_left);
        btn_right = (LinearLayout) itemView.findViewById(R.id.btn_right);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_participantsNum = (TextView) itemView.findViewById(R.id.tv_participantsNum);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
    }

    public void setOnDataSourceChangedListener(OnDataSourceChangedListener dataChangelistener) {
        this.dataChangelistener = dataChangelistener;
    }

    /**
     * Each call starts a new network request. The tab styling is applied right away, but the
     * header text stays as it was until the response arrives.
     */
    public void setData(String topicId, int type) {
        initType(type);
        // The topic id is passed together with the fixed second argument "0".
        NetManage.getInstance().getApiServer(CommunityApiServer.class)
                .getTopicById(topicId, "0")
                .enqueue(new CommonCallBack<TopicBean>() {
                    @Override
                    public void onSuccess(TopicBean data) {
                        // A null response leaves the existing header text and image unchanged.
                        if (data == null) {
                            return;
                        }

                        initData(data);
                    }
                });

        btn_left.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dataChangelistener == null) {
                    return;
                }

                // Type 2 is the value `initType` uses to highlight the left tab.
                dataChangelistener.onDataSourceChanged(2);
            }
        });
        btn_right.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (dataChangelistener == null) {
                    return;
                }

                // Type 0 falls into the `else` branch of `initType`, so the right tab is
                // highlighted when the data is rebound.
                dataChangelistener.onDataSourceChanged(0);
            }
        });
    }

    private void initData(TopicBean data) {
        tv_title.setText("#" + data.getTitle() + "#");
        // For example, 120 participants shows "120人已参与".
        tv_participantsNum.setText(String.valueOf(data.getParticipantsNum()) + "人已参与");
        tv_desc.setText(data.getDescp());

        // The value 50 is passed straight to `loadBlurImg`.
        ImageLoader.loadBlurImg(iv_icon, data.getImg(), 50);
    }

    /**
     * Type 2 turns the left label orange and shows its underline. Any other type does the same for
     * the right tab. The hidden underline uses INVISIBLE rather than GONE, so it keeps its space
     * and the tabs do not shift.
     */
    private void initType(int type) {
        if (type == 2) {
            tv_left.setTextColor(Color.parseColor("#FF6A36"));
            tv_right.setTextColor(Color.parseColor("#222222"));
            left_line.setVisibility(View.VISIBLE);
            right_line.setVisibility(View.INVISIBLE);
        } else {
            tv_left.setTextColor(Color.parseColor("#222222"));
            tv_right.setTextColor(Color.parseColor("#FF6A36"));
            left_line.setVisibility(View.INVISIBLE);
            right_line.setVisibility(View.VISIBLE);
        }
    }

}
