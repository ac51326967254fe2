/*
 * Lets the user pick a topic for a post and returns the choice to the calling activity as a
 * result. initData builds the adapter, marks the topic id passed in the intent as selected, then
 * starts a refresh. initEvent wires the click and refresh listeners and observes the view model.
 * Each refresh requests topics for area "-1"; the loading LiveData closes the spinner and the
 * topic LiveData replaces the list.
 */
package com.zennerix.module_community.publish.topic;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basenew.BaseListViewModelActivity;

import com.zennerix.module_community.Injection;

import java.util.List;

import pojo.TopicBean;

@Route(path = "/community/topic/select_list")
public class TopicListActivity extends BaseListViewModelActivity<TopicListViewModel> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Any loading update, true or false, closes the refresh indicator.
     */
    private Observer<Boolean> loadObserver = loading -> closeRefresh(mRefreshLayout);

    private Observer<List<TopicBean>> topicObserver = topicBeans -> mWrapperAdapter.setDataList(topicBeans);

    /**
     * Picking a topic returns it under "intent_topic_select". Picking the header row returns
     * RESULT_OK with an intent that has no topic extra. Both paths finish the activity.
     */
    private TopicListAdapter.OnItemClickListener mItemClickListener = new TopicListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(TopicBean topicBean) {
            //点击了item
            Intent intent = new Intent();
            intent.putExtra("intent_topic_select", topicBean);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onTitleClick() {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    };
    private TopicListAdapter mAdapter;

    @Override
    protected TopicListViewModel createViewModel() {
        return ViewModelProviders.of(this, new TopicListViewModel.Factory(Injection.provideCommunityRepository())).get(TopicListViewModel.class);
    }

    @Override
    protected void initData() {
        setTitle("话题列表");
        // The adapter must exist before initIntent runs, because initIntent writes the preselected
        // id into it.
        mAdapter = new TopicListAdapter(this);
        initList(mAdapter);

        //初始化intent参数
        initIntent();

        //数据加载
        autoRefresh(mRefreshLayout);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(mItemClickListener);
        mRefreshLayout.setOnRefreshListener(this);
        mViewModel.getLoading().observe(this, loadObserver);
        mViewModel.getTopicLiveData().observe(this, topicObserver);
    }

    private void initIntent() {
        // The caller must put a Long under this key. The adapter compares it with each topic's id
        // to decide which topic shows as selected.
        long selectedTopicId = (Long) getIntent().getSerializableExtra("intent_topic_select_id");
        mAdapter.setSelectedItem(selectedTopicId);
    }

    @Override
    public void autoRefreshCallback() {
        super.autoRefreshCallback();
        mViewModel.requestTopicList("-1");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same "-1" request as the first automatic refresh.
        mViewModel.requestTopicList("-1");
    }
}
