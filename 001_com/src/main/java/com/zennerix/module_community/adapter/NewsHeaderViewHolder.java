/*
 * Shows a community header row made of a horizontal topic strip inside a drag container, a link to
 * the full topic list, and a one-line text ad. The constructor wires the views, the layout
 * manager, the decoration and the navigation once, but loads nothing. A later call to setData does
 * the loading, and getOtherAds asks the ad service through ARouter and fills or hides the ad text
 * from its callback.
 */
package com.zennerix.module_community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arouterservice.AdService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_community.R;

import h5.H5Service;

import java.util.List;

import pojo.AdvertDTO;

import views.ConflictRecyclerView;
import views.DragNextLayout;

public class NewsHeaderViewHolder extends RecyclerView.ViewHolder {

    private View view_space_horizontal;
    private ConflictRecyclerView rv_forum;
    private DragNextLayout dnl_froumList;
    private HotTopicAdapter adapter;
    private TextView tv_ad;
    private TextView tv_forum_all;
    private RelativeLayout rl_more;

    public NewsHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        dnl_froumList = itemView.findViewById(R.id.dnl_froumList);
        view_space_horizontal = itemView.findViewById(R.id.view_space_horizontal);
        rv_forum = itemView.findViewById(R.id.rv_forum);
        tv_ad = itemView.findViewById(R.id.tv_ad);
        tv_forum_all = itemView.findViewById(R.id.tv_forum_all);
        rl_more = itemView.findViewById(R.id.rl_more);


        // The strip is laid out horizontally, and its layout manager always reports that it cannot
        // scroll vertically.
        rv_forum.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滑动
                return false;
            }
        });
        adapter = new HotTopicAdapter();
        rv_forum.setAdapter(adapter);
        rv_forum.addItemDecoration(new NewsHeaderDividerItemDecoration(itemView.getContext()));
        // A drag reported by the drag layout and a tap on tv_forum_all both open the same
        // "/community/topicList" route.
        dnl_froumList.setDragMoveListener(() -> ARouter.getInstance().build("/community/topicList").navigation());

        tv_forum_all.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ARouter.getInstance().build("/community/topicList").navigation();
            }
        });
    }

    /**
     * This is the loading entry point. Call it after construction, because the constructor only
     * wires views. It runs the topic step first and then the ad query.
     */
    public void setData() {
        getTopicsData();
        getOtherAds();
    }

    /**
     * 获取其他广告
     */
    public void getOtherAds() {
        // If the layout has no R.id.tv_ad, the method returns at once and no ad query is made.
        if (tv_ad == null)
            return;
        // The ad service is looked up through ARouter for each call, and the result arrives later
        // in adList.
        ARouter.getInstance().navigation(AdService.class).queryOtherAd(tv_ad.getContext(), "11", new AdService.AdActionListener() {
            @Override
            public void adList(List<AdvertDTO> advertDTOS) {
                // Only the first ad in the list is used: its material content becomes the text and
                // its URL becomes the tap target. A null or empty list sets the view to GONE, so
                // it takes no space.
                if (advertDTOS != null && !advertDTOS.isEmpty()) {
                    tv_ad.setText(advertDTOS.get(0).getMaterialContent());
                    //点击文字进入广告页面
                    tv_ad.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // The callback's list is captured here, so a tap opens the URL of the
                            // first ad from that response, through the H5 service.
                            ARouter.getInstance().navigation(H5Service.class).startH5(tv_ad.getContext(), advertDTOS.get(0).getUrl());
                        }
                    });
                    tv_ad.setVisibility(View.VISIBLE);
                } else {
                    tv_ad.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getTopicsData() {
    }
}
