package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.zennerix.framework.base.FragmentBase;
import com.zennerix.framework.dialog.LoadingDialog;

/**
 * Fragment base: inflates layoutId(), then calls initView/initData/initEvent; reports visibility changes
 * (pager hint or hide/show) to updateViewData and loads lazily the first time the fragment is visible.
 */
public abstract class FragmentSimpleBase extends FragmentBase implements View.OnClickListener {
    /** Unread notice count shared by all tabs. */
    private static int globalNoticeNum;
    private boolean viewCreated;
    private String title;
    protected boolean hasLoadData;
    private LoadingDialog loadingDialog;

    public int getGlobalNoticeNum() {
        return globalNoticeNum;
    }

    public void setGlobalNoticeNum(int num) {
        globalNoticeNum = num;
    }

    public String getGlobalNoticeNumFormat() {
        return globalNoticeNum > 99 ? "99+" : String.valueOf(globalNoticeNum);
    }

    protected int layoutId() {
        return 0;
    }

    protected void initConfig() {
    }

    protected void initView(View rootView) {
    }

    /** Sets up the page's lists; runs right after initView. */
    protected void initAdapter() {
    }

    /** The page's name, which page-addressed events carry: the tag it was added under. */
    public String getTitle() {
        return title != null ? title : getTag();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Hook for pages that keep a column id. */
    public void setCid(String cid) {
    }

    /** A page that handles a key itself (e.g. back leaving a full-screen player) answers true. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    /** Called each time the fragment becomes visible or hidden. */
    public void updateViewData(boolean isVisibleToUser) {
    }

    /** Loads the page again (e.g. when its tab is tapped twice). */
    public void reloadData() {
    }

    /** First time the fragment is visible. */
    protected void lazyLoad() {
        lazyLoadData();
    }

    protected void lazyLoadData() {
    }

    public void clickView(View view) {
    }

    @Override
    public void onClick(View view) {
        clickView(view);
    }

    protected void registerClicks(View... views) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(this::clickView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initConfig();
        return layoutId() == 0 ? null : inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initAdapter();
        initData();
        initEvent();
        viewCreated = true;
        if (getUserVisibleHint() && !isHidden()) visibleChanged(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) visibleChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated) visibleChanged(!hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dismissLoading();
    }

    private void visibleChanged(boolean visible) {
        updateViewData(visible);
        if (visible && !hasLoadData) {
            hasLoadData = true;
            lazyLoad();
        }
    }

    @Override
    public void showLoading(String tip) {
        if (getActivity() == null) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.title(tip).show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
