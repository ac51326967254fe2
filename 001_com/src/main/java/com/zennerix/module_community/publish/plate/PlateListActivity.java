/*
 * Shows a pull-to-refresh list of forum plates and returns the user's pick to the calling screen
 * through setResult. initData builds the adapter, marks the preselected id taken from the intent
 * and starts an automatic refresh. Both refresh paths ask the view model for the list with type
 * "1", and the two observers close the refresh indicator and hand the loaded list to the wrapper
 * adapter. Tapping a plate row or the leading title row finishes the screen with RESULT_OK, but
 * only a plate row attaches the chosen ForumBean.
 */
package com.zennerix.module_community.publish.plate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basenew.BaseListViewModelActivity;

import com.zennerix.module_community.Injection;

import java.util.List;

import pojo.ForumBean;

@Route(path = "/community/plate/list")
public class PlateListActivity extends BaseListViewModelActivity<PlateListViewModel> implements SwipeRefreshLayout.OnRefreshListener {

    private PlateListAdapter mAdapter;

    /**
     * Any change of the loading flag, true or false, closes the refresh indicator; the view model
     * sets it to false after both success and error.
     */
    private Observer<Boolean> loadObserver = loading -> closeRefresh(mRefreshLayout);

    private Observer<List<ForumBean>> forumObserver = forumBeans -> {
        // A null list leaves the current rows and the refresh state untouched.
        if (forumBeans == null) {
            return;
        }
        closeRefresh(mRefreshLayout);
        mWrapperAdapter.setDataList(forumBeans);
    };

    private PlateListAdapter.OnItemClickListener mOnItemClickListener = new PlateListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(ForumBean forumBean) {
           Intent intent = new Intent();
           intent.putExtra("intent_plate_select", forumBean);
            setResult(RESULT_OK, intent);
           finish();
        }

        @Override
        public void onTitleClick() {
            // The result intent has no intent_plate_select extra here, so the caller gets
            // RESULT_OK with no plate, which stands for "no plate chosen".
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    };


    @Override
    protected PlateListViewModel createViewModel() {
        return ViewModelProviders.of(
                this,
                new PlateListViewModel.Factory(Injection.provideCommunityRepository())
        ).get(PlateListViewModel.class);
    }

    @Override
    protected void initData() {
        setTitle("选择发布社区模块");
        mAdapter = new PlateListAdapter(this);
        initList(mAdapter);
        // initIntent runs after the adapter is created because it writes the selected id into
        // mAdapter.
        initIntent();
        autoRefresh(mRefreshLayout);
    }

    private void initIntent() {
        long plateId = (Long) getIntent().getSerializableExtra("intent_plate_select_id");
        mAdapter.setSelectedItem(plateId);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mViewModel.getLoading().observe(this, loadObserver);
        mViewModel.getPlateLiveData().observe(this, forumObserver);
    }

    @Override
    public void autoRefreshCallback() {
        super.autoRefreshCallback();
        mViewModel.requestPlateList("1");
    }

    @Override
    public void onRefresh() {
        mViewModel.requestPlateList("1");
    }
}
