/*
 * Lists posts from getPostPageByUser in pages of 10 so one can be picked and handed back to the
 * calling screen as a result. The first load, pull-to-refresh and the two EventBus events request
 * page 1, which replaces the adapter's list. Load-more asks for the page after the last one that
 * succeeded and appends it. The fields current and loadedPage are shared between the listeners and
 * the request callback. When the list ends up empty, an empty-state text and a publish button are
 * shown.
 */
package com.zennerix.module_im;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.apiserver.NewsPost4ApiServer;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.module_im.adapter.PostSelectAdapter;
import com.example.module_im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.BasePageList;
import pojo.Events;
import pojo.PostInfoBean;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;

@Route(path = "/im/postSelect")
public class PostSelectActivity extends ActivitySimpleBase {

    private RecyclerView rv_post_select;
    private PostSelectAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_empty_list;
    private ClickButton cb_post_publish;

    /**
     * Page number the next requestData call sends; each caller sets it first, to 1 for a reload or
     * to loadedPage + 1 for load-more.
     */
    private int current = 1;

    /** Last page that loaded successfully, so a failed load-more asks for the same page again. */
    private int loadedPage = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_post_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        rv_post_select = findViewById(R.id.rv_post_select);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_empty_list = findViewById(R.id.tv_empty_list);
        cb_post_publish = findViewById(R.id.cb_post_publish);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.darkModeForM(getWindow(), true);
        }

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // Tapping a row returns the chosen PostInfoBean under the extra key "post" with RESULT_OK
        // and closes the screen, so a caller that started this activity for a result reads the
        // post from that key.
        adapter = new PostSelectAdapter()
                .setOnItemClick(new PostSelectAdapter.onItemClick() {
                    @Override
                    public void onItemClick(PostInfoBean selectBean) {
                        Intent intent = new Intent();
                        intent.putExtra("post", selectBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        rv_post_select.setLayoutManager(new LinearLayoutManager(PostSelectActivity.this));
        rv_post_select.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        current = 1;
        requestData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        refreshLayout.setOnRefreshListener(mRefreshListener);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses loadedPage rather than current: if page 3 failed, loadedPage is still 2, so
                // the next pull asks for page 3 again instead of skipping to 4.
                current = loadedPage + 1;
                requestData();
            }
        });

        cb_post_publish.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Publishing needs a bound phone number; with an empty one the bind-phone modal is
                // shown and no navigation happens.
                if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                    CustomBindPhoneTipModal.newInstance().show(getSupportFragmentManager());
                } else {
                    ARouter.getInstance()
                            .build("/function/postWithSelectType")
                            .navigation();
                    // Applied right after navigation so the fade animations replace the default
                    // transition.
                    overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
                }
            }
        });
    }

    /**
     * Requests pages of 10 posts. The page is captured when the request is sent, so the page-1
     * check in the callback uses the page that was requested.
     */
    private void requestData() {
        final int page = current;
        NetManage.getInstance()
                .getApiServer(NewsPost4ApiServer.class)
                .getPostPageByUser(page, 10, 3)
                .enqueue(new CommonHttpResponse<BasePageList<PostInfoBean>>(PostSelectActivity.this) {
                    @Override
                    public void onSuccessed(CommonResult<BasePageList<PostInfoBean>> result) {
                        // Page 1 replaces the whole list (first load, refresh or reload); any
                        // other page is appended after the rows already shown.
                        if (page == 1) {
                            adapter.setData(result.getResult().getList());
                        } else {
                            adapter.addList(result.getResult().getList());
                        }
                        loadedPage = page;
                        // Checked after the data change, so the count covers every page loaded so
                        // far; the publish button is offered only when there is no post to pick.
                        tv_empty_list.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        cb_post_publish.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // When the server reports no next page, the footer stops offering
                        // load-more; a later response that has a next page passes false and turns
                        // it back on.
                        refreshLayout.setNoMoreData(!result.getResult().isHasNextPage());
                    }

                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        // Called here rather than in onSuccessed so the refresh and load-more
                        // spinners also stop when the request fails.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 监听下拉刷新
     */
    public OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            current = 1;
            requestData();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invitationPublish(Events.InvitationPublish event) {
        // Handler() binds to the main looper because this subscriber runs on the main thread, so
        // the reload also runs there one second after the event; it starts from page 1 so the list
        // is rebuilt rather than appended to.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                current = 1;
                requestData();
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateNoteSuccess(Events.CreateNoticeSuccess event) {
        // Same delayed page-1 reload as invitationPublish, for the note-created event.
        new Handler().postDelayed(() -> {
            current = 1;
            requestData();
        }, 1000);
    }
}
