/*
 * Shows one page of the recommendation grid inside GalleryAdapter's vertical pager. getInstance
 * stores the page index as cid and the page data before the view exists. initView reads mData and
 * hasMore once, so setData must be called before the view is created. The grid has two columns,
 * never scrolls, and shows the "more" button only when later pages exist. A click on that button
 * asks the hosting GalleryActivity to move to the next page.
 */
package com.zennerix.module_news.news.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.FragmentSimpleBase;

import com.zennerix.framework.common.AutoClearedValue;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_news.R;
import com.zennerix.module_news.pojo.NewsDetail;

import java.util.ArrayList;
import java.util.List;

public class GalleryPageFragment extends FragmentSimpleBase {

    @Override
    public void setCid(String cid) {
        // Stores into this class's own private cid field, not into any field of the base class.
        this.cid = cid;
    }

    /**
     * cid is the page index, given as text, for example "0" for the first page.
     */
    public static FragmentSimpleBase getInstance(List<NewsDetail> recommends, boolean hasMore, int cid) {
        FragmentSimpleBase fragment = new GalleryPageFragment();
        fragment.setCid(String.valueOf(cid));
        ((GalleryPageFragment) fragment).setData(recommends, hasMore);
        return fragment;
    }

    ImageView iv_more;

    RecyclerView rv_recommend;

    private String title = "";
    private String cid = "";
    private ArrayList<NewsDetail> mData = new ArrayList<>();
    private boolean hasMore = false;

    /**
     * Copies the entries, so later changes to the caller's list do not change this page.
     */
    public void setData(List<NewsDetail> data, boolean isMore) {
        mData.clear();
        mData.addAll(data);
        hasMore = isMore;
    }

    private AutoClearedValue<GalleryPageAdapter> mGalleryPageAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_gallery_page;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rv_recommend = view.findViewById(R.id.rv_recommend);
        iv_more = view.findViewById(R.id.iv_more);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the grid itself from scrolling vertically; three rows of
                // two show the six entries of a full page.
                return false;
            }
        };

        rv_recommend.setLayoutManager(gridLayoutManager);
        mGalleryPageAdapter = new AutoClearedValue<>(this, new GalleryPageAdapter());
        rv_recommend.setAdapter(mGalleryPageAdapter.get());
        // The adapter copies mData into its own list and shows at most six entries.
        mGalleryPageAdapter.get().setData(mData);
        // The last page hides the button, because hasMore is false for it.
        iv_more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {

        iv_more.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                FragmentActivity activity = getActivity();
                try {
                    //点击“查看更多”切换下一页
                    if (hasMore && activity != null && activity instanceof GalleryActivity) {
                        ((GalleryActivity) activity).nextPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
