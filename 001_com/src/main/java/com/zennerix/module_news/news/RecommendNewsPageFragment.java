/*
 * Fragment for the recommended-news page: it inflates its own layout and leaves view setup to the
 * base fragment's initView.
 */
package com.zennerix.module_news.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.FragmentSimpleBase;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zennerix.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendNewsPageFragment extends FragmentSimpleBase {


    private SmartRefreshLayout mRefreshLayout;
    private ConvenientBanner mBannerLayout;
    private RecyclerView mToolsList;
    private LinearLayout mAdContainer;
    /**
     * Factory with no arguments; creates a plain instance.
     */
    public static RecommendNewsPageFragment newInstance() {
        return new RecommendNewsPageFragment();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_recommend_news;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
    }

}
