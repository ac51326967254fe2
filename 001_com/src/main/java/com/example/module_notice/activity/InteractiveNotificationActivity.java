/*
 * Shows a paged list of notices of one message type for the selected city, fetched ten at a time.
 * Pull-to-refresh resets the shared counter curPage to 1 and replaces the list. The wrapper
 * adapter's loading listener advances curPage and appends the next page. Each response updates the
 * wrapper's data and next-page state and toggles the empty-list views by the reported total. It
 * then ends the refresh or load-more animation that matches the requested page.
 */
package com.example.module_notice.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basenew.BaseActivityMvvmNew;
import basenew.HeaderAndFooterWrapper;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.views.TitleView;
import com.example.module_notice.R;
import com.example.module_notice.adapter.NotificationInteractiveAdapter;
import com.example.module_notice.net.NoticeApiServer;
import com.example.module_notice.view.NoticeRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.NoticeBean;

import utils.StringUtils;

@Route(path = "/message/InteractiveNotificationActivity")
public class InteractiveNotificationActivity extends BaseActivityMvvmNew {
    private TitleView title_bar;
    private RecyclerView rv_content;
    private SmartRefreshLayout refrashLyout;
    private NotificationInteractiveAdapter adapter;
    private HeaderAndFooterWrapper mWrapperAdapter;
    /**
     * Page most recently requested, starting at 1. Refresh resets it; the loading listener and
     * onLoadMore advance it before the request is sent, so it has already moved ahead when the
     * response arrives.
     */
    private int curPage = 1;
    private String title;
    private String msgType;
    private TextView tv_empty_list;
    private ImageView iv_empty_list;

    @Override
    protected int layoutId() {
        return R.layout.activity_interactive_notification;
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // The bar's title is read from the "type" extra and the message type from the "title"
        // extra, so callers must put them under these keys.
        title = getIntent().getStringExtra("type");
        msgType = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        title_bar = (TitleView) findViewById(R.id.title_bar);
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        refrashLyout = (SmartRefreshLayout) findViewById(R.id.refrashLyout);
        tv_empty_list = (TextView)findViewById(R.id.tv_empty_list);
        iv_empty_list = (ImageView)findViewById(R.id.iv_empty_list);
    }

    @Override
    protected void initData() {
        if(title!=null){
            title_bar.setTitle(title);
        }

        // Triggers onRefresh on the listener registered in initEvent, which requests page 1.
        refrashLyout.autoRefresh();
    }

    @Override
    protected void initEvent() {
        refrashLyout.setRefreshHeader(new NoticeRefreshHeader(this));
        refrashLyout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                curPage++;
                getUserNoticeList(curPage,msgType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage= 1;
                getUserNoticeList(curPage,msgType);
            }
        });
        // Load-more on the refresh layout is switched off; further pages come through the
        // wrapper's loading listener set up below.
        refrashLyout.setEnableLoadMore(false);
        adapter = new NotificationInteractiveAdapter(this);
        mWrapperAdapter = new HeaderAndFooterWrapper(adapter,this);
        // Pre-increments curPage so the request and the later page checks use the new number;
        // after page 1 this asks for page 2, and that response is appended.
        mWrapperAdapter.setLoadingListener(rv_content,()->{
            getUserNoticeList(++curPage,msgType);
        });
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(mWrapperAdapter);
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 0.5dp gap above every item except adapter position 0, giving a thin
                // divider between rows.
                int position = parent.getChildAdapterPosition(view);
                if(position!=0){
                    outRect.top = DensityUtil.dp2px(InteractiveNotificationActivity.this,0.5f);
                }
            }
        });
    }

    private void getUserNoticeList(int currentPage, String msgType) {
        // With no message type, no request is made.
        if(StringUtils.isEmptyStr(msgType)){
            return;
        }
        NetManage.getInstance().getApiServer(NoticeApiServer.class)
                .getUserNoticeList(currentPage, 10, LocationManage.getInstance().getSelectCityCode(),msgType)
                .enqueue(new CommonHttpResponse<NoticeBean>(InteractiveNotificationActivity.this) {
                    @Override
                    public void onSuccessed(CommonResult<NoticeBean> result) {

                        // Page 1 replaces the wrapper's list and later pages append to it; in both
                        // cases completeLoading receives the server's hasNextPage flag.
                        if (currentPage == 1){
                            mWrapperAdapter.setDataList(result.getResult().getList());
                            mWrapperAdapter.completeLoading(result.getResult().isHasNextPage());
                        }else {
                            mWrapperAdapter.addDataList(result.getResult().getList());
                            mWrapperAdapter.completeLoading(result.getResult().isHasNextPage());
                        }
                        adapter.setHasNextPage(result.getResult().isHasNextPage());
                        // The empty state follows the server's total count rather than the size of
                        // this page's list.
                        if(result.getResult().getTotal()==0){
                            tv_empty_list.setVisibility(View.VISIBLE);
                            iv_empty_list.setVisibility(View.VISIBLE);
                        }else {
                            tv_empty_list.setVisibility(View.GONE);
                            iv_empty_list.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        // The page number captured with the request decides which animation to
                        // end: page 1 comes from a refresh, and any other page from loading more.
                        if (currentPage == 1){
                            refrashLyout.finishRefresh();
                        }else{
                            refrashLyout.finishLoadMore();
                        }
                    }
                });
    }



}
