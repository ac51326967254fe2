package basenew;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennerix.framework.views.TitleView;

import chicken.dandanjia.R;

/**
 * Titled list screen with pull-to-refresh: initList(adapter) shows the adapter (wrapped with a
 * load-more footer), autoRefresh starts a refresh that autoRefreshCallback() serves.
 */
public abstract class BaseListViewModelActivity<VM extends BaseViewModel> extends BaseViewModelActivity<VM> {
    protected TitleView mTitleView;
    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mListView;
    protected HeaderAndFooterWrapper mWrapperAdapter;

    @Override
    protected int layoutId() {
        return R.layout.basenew_activity_list;
    }

    @Override
    protected void initView() {
        mTitleView = $(R.id.basenew_title);
        mRefreshLayout = $(R.id.basenew_refresh);
        mListView = $(R.id.basenew_list);
    }

    protected void initList(CommonAdapter adapter) {
        mWrapperAdapter = new HeaderAndFooterWrapper(adapter, this);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mWrapperAdapter);
    }

    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    protected void autoRefresh(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(true);
        autoRefreshCallback();
    }

    protected void closeRefresh(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
    }

    /** Loads the first page; called by autoRefresh. */
    public void autoRefreshCallback() {
    }
}
