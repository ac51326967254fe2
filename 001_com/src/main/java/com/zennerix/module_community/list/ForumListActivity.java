/*
 * Lists the forums for the user's currently selected city. initView binds the views, darkens the
 * status bar and sizes the status bar placeholder, attaches a vertical list adapter, and then
 * starts the request. The request's success callback hands the returned forums straight to the
 * adapter.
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
import com.zennerix.module_community.adapter.ForumListAdapter;

import java.util.List;

import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.ForumBean;

@Route(path = "/community/forum/list")
public class ForumListActivity extends ActivitySimpleBase {
    RecyclerView rv_forum;
    ForumListAdapter adapter;
    View status_bar;
    @Override
    protected int layoutId() {
        return R.layout.community_activity_forum_list;
    }

    @Override
    protected void initView() {
        super.initView();
        rv_forum = findViewById(R.id.rv_forum);
        status_bar = findViewById(R.id.status_bar);
        StatusBarUtil.darkMode(this);
        // Sizes and pads the placeholder view to match the status bar.
        StatusBarUtil.setHeightAndPadding(this, status_bar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        rv_forum.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ForumListAdapter();
        rv_forum.setAdapter(adapter);
        // The request is sent last so that the adapter already exists when the callback arrives.
        getForum();
    }


    /**
     * Queries by the selected city code with a fixed second argument of "0"; the result goes to
     * the adapter without a null or empty check, unlike the topic list.
     */
    private void getForum() {
        NetManage.getInstance()
                .getApiServer(CommunityApiServer.class)
                .requestForumByArea(LocationManage.getInstance().getSelectCityCode(),"0")
                .enqueue(new CommonHttpResponse<List<ForumBean>>() {
                    @Override
                    public void onSuccessed(CommonResult<List<ForumBean>> commonResult) {
                       adapter.setData(commonResult.getResult());
                    }
                });
    }
}
