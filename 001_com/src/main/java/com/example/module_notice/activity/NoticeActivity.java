/*
 * Lists notices of one message type for the selected city in pages of ten, with pull-to-refresh
 * and load-more through SmartRefreshLayout. Refresh requests page 1, and load-more requests the
 * page after currentPage. currentPage only advances once a response for that page arrives. Each
 * response goes to the adapter, switches load-more on or off by page size, and shows the empty
 * text when the adapter holds no items.
 */
package com.example.module_notice.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.example.module_notice.R;
import com.example.module_notice.adapter.NoticeAdapter;
import com.example.module_notice.net.NoticeApiServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.NoticeBean;

import utils.StringUtils;

import views.TitleBar;

@Route(path = "/message/messageList")
public class NoticeActivity extends ActivitySimpleBase {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_notice;
    private TextView tv_empty_list;
    private View status_bar;
    private NoticeAdapter mAdapter;
    private int currentPage = 1;
    private String msgType;
    private String title;
    private TitleBar titlebar;

    @Override
    protected int layoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initConfig() {
        // The "type" extra holds the displayed title and the "title" extra the message type; both
        // are also handed to the adapter.
        title = getIntent().getStringExtra("type");
        msgType = getIntent().getStringExtra("title");

    }

    @Override
    protected void initView() {
        titlebar = (TitleBar)findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_notice = (RecyclerView) findViewById(R.id.rv_notice);
        tv_empty_list = (TextView) findViewById(R.id.tv_empty_list);
        // The status bar view's id comes from another module's R class; StatusBarUtil sets dark
        // mode and sizes this view to the status bar.
        status_bar = findViewById(com.zennerix.module_news.R.id.status_bar);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setHeightAndPadding(this, status_bar);

        mAdapter = new NoticeAdapter(this,title,msgType);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_notice.setLayoutManager(layoutManager);
        rv_notice.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Only the BALANCE type gets its own empty-list text; other types keep the layout's text.
        if(msgType!=null && msgType.equals("BALANCE")){
            tv_empty_list.setText("暂时没有余额变动哦");
        }
        // Without a title, the bar falls back to a fixed default caption.
        titlebar.setTitle(StringUtils.isEmptyStr(title)?"消息中心":title);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getUserNoticeList(currentPage,msgType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page without touching currentPage; the field is set only on
                // success, so after a failed load-more the next attempt asks for the same page
                // again, e.g. at page 2 both tries request page 3.
                getUserNoticeList(currentPage + 1,msgType);
            }
        });

        // Called after the listener is registered, so the automatic refresh reaches onRefresh and
        // loads page 1.
        refreshLayout.autoRefresh();
    }

    private void getUserNoticeList(int currentPage, String msgType) {
        NetManage.getInstance().getApiServer(NoticeApiServer.class)
                .getUserNoticeList(currentPage, 10, LocationManage.getInstance().getSelectCityCode(),msgType)
                .enqueue(new CommonHttpResponse<NoticeBean>(NoticeActivity.this) {
                    @Override
                    public void onSuccessed(CommonResult<NoticeBean> result) {
                        // Records the page just received; the parameter shadows the field, hence
                        // the qualified name.
                        NoticeActivity.this.currentPage = currentPage;
                        // The second argument tells the adapter whether this is the first page.
                        mAdapter.setData(result.getResult().getList(), currentPage == 1);
                        // a full page of 10 means more may follow
                        refreshLayout.setEnableLoadMore(result.getResult().getList().size() == 10);
                        // Checked after setData, so it reflects everything the adapter holds, not
                        // just this response.
                        tv_empty_list.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        // Uses the requested page number rather than the field to pick the
                        // animation to end.
                        if (currentPage == 1){
                            refreshLayout.finishRefresh();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }



}
