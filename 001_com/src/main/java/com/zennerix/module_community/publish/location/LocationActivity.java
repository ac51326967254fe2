/*
 * Lists points of interest near the user, page by page, and returns the chosen place to the
 * calling activity as a result. initData builds the adapter and starts the first refresh.
 * initEvent wires clicks, pull-to-refresh, load-more, and the LiveData observers, and it uses
 * mAdapter, so initData must have run before it. A refresh or load-more calls
 * LocationViewModel.searchPOI with a request-type string. The results come back through separate
 * LiveData for refresh and for load-more, which replace or extend the list. Choosing a row, or
 * entering a custom name, sets RESULT_OK with the location and finishes the activity.
 */
package com.zennerix.module_community.publish.location;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basenew.BaseListViewModelActivity;
import basenew.HeaderAndFooterWrapper;

import com.amap.api.services.core.PoiItem;
import com.zennerix.module_community.Injection;

import java.util.ArrayList;

/**
 * Route path used by ARouter to open this screen.
 */
@Route(path = "/community/location/list")
public class LocationActivity extends BaseListViewModelActivity<LocationViewModel> implements SwipeRefreshLayout.OnRefreshListener, HeaderAndFooterWrapper.LoadingListener {

    private LocationAdapter mAdapter;
    @Override
    protected LocationViewModel createViewModel() {
        return ViewModelProviders.of(this, new LocationViewModel.Factory(Injection.provideCommunityRepository())).get(LocationViewModel.class);
    }

    @Override
    protected void initData() {
        setTitle("当前位置");
        mAdapter = new LocationAdapter(this);
        initList(mAdapter);
        autoRefresh(mRefreshLayout);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRefreshLayout.setOnRefreshListener(this);
        mWrapperAdapter.setLoadingListener(mListView, this);

        mViewModel.getLoading().observe(this, loadObserver);
        mViewModel.getRefreshLiveData().observe(this, refreshObserver);
        mViewModel.getLoadingLiveData().observe(this, loadMoreObserver);
        mViewModel.getLoadEnableLiveData().observe(this, loadEnableObserver);
    }

    /**
     * Any loading value, true or false, closes the refresh indicator.
     */
    private Observer<Boolean> loadObserver = b -> closeRefresh(mRefreshLayout);
    private Observer<ArrayList<PoiItem>> refreshObserver = list -> mWrapperAdapter.setDataList(list);
    private Observer<ArrayList<PoiItem>> loadMoreObserver = list -> {
        mWrapperAdapter.addDataList(list);
        mWrapperAdapter.completeLoading();
    };
    /**
     * Turns the load-more footer off when the ViewModel reports no further pages.
     */
    private Observer<Boolean> loadEnableObserver = b -> mWrapperAdapter.setHasNextPage(b);

    private LocationAdapter.OnItemClickListener mOnItemClickListener = new LocationAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PoiItem item) {
            // A null item comes from the "do not show location" row and is returned as an empty
            // string.
            setResultBack(item == null ? "" : item.getTitle(), false);
        }

        @Override
        public void onCustomClick() {
            showCustomLocation();
        }
    };

    private void showCustomLocation() {
        CustomLocationModal modal = CustomLocationModal.newInstance();
        modal.setFinishCallback(location -> setResultBack(location, true));
        modal.show(getSupportFragmentManager());
    }

    @Override
    public void autoRefreshCallback() {
        super.autoRefreshCallback();
        // "type_refresh" makes the ViewModel reset to page 1 and replace the list.
        mViewModel.searchPOI("type_refresh");
    }

    /**
     * Callers read the extras "intent_location" and "extra_iscustom". isCustom is true only for
     * text typed in the modal.
     */
    private void setResultBack(String location , boolean isCustom) {
        Intent intent = new Intent();
        intent.putExtra("intent_location", location);
        intent.putExtra("extra_iscustom", isCustom);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        autoRefreshCallback();
    }

    @Override
    public void loadingMore() {
        // "type_loading" fetches the ViewModel's current page and appends it to the list.
        mViewModel.searchPOI("type_loading");
    }
}
