/*
 * Lists all topics for the user's selected city, following the same setup as the forum list.
 * initView binds and styles the views, attaches a vertical adapter, and fires the request last so
 * its callback can fill the adapter.
 */
package com.zennerix.module_community.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.PixelFormat;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.zennerix.module_community.adapter.TopicAllListAdapter;

import java.util.List;

import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.TopicBean;

@Route(path = "/community/topicList")
public class TopicListActivity extends ActivitySimpleBase {
    RecyclerView rv_topic;
    TopicAllListAdapter adapter;
    View status_bar;

    @Override
    protected int layoutId() {
        return R.layout.community_activity_topic_list;
    }

    @Override
    protected void initView() {
        super.initView();
        rv_topic = findViewById(R.id.rv_topic);
        status_bar = findViewById(R.id.status_bar);
        StatusBarUtil.darkMode(this);
        // Sizes and pads the placeholder view to match the status bar.
        StatusBarUtil.setHeightAndPadding(this, status_bar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        rv_topic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TopicAllListAdapter();
        rv_topic.setAdapter(adapter);
        getTopics();
    }

    /**
     * Sends the selected city code along with fixed arguments "-1" and "0".
     */
    private void getTopics() {
        NetManage.getInstance()
                .getApiServer(CommunityApiServer.class)
                .requestTopicListByArea(LocationManage.getInstance().getSelectCityCode(),"-1","0")
                .enqueue(new CommonHttpResponse<List<TopicBean>>() {
                    @Override
                    public void onSuccessed(CommonResult<List<TopicBean>> commonResult) {
                        // Only a non-empty result replaces the adapter data; a null or empty list
                        // leaves whatever the adapter already held.
                        if (commonResult.getResult() != null && commonResult.getResult().size() > 0) {
                            adapter.setData(commonResult.getResult());
                        }
                    }
                });
    }
}
