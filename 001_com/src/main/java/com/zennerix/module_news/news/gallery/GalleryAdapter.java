/*
 * Shows a gallery as one row per image URL, followed by one extra last row that holds a vertical
 * pager of recommendation pages. setData replaces the images and refreshes everything, and
 * setRecommendData replaces the recommendations and refreshes only that last row. Binding the last
 * row splits the recommendations into pages of up to six. Each page becomes a GalleryPageFragment,
 * and the pages are placed in a FragmentPagerAdapter built on the shared fragment manager. The
 * bound holder is kept so that nextPage can advance the pager; before the last row has been bound,
 * nextPage does nothing.
 */
package com.zennerix.module_news.news.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.views.VerticalViewPager;
import com.zennerix.module_news.R;
import com.zennerix.module_news.pojo.NewsDetail;
import com.github.chrisbanes.photoview.PhotoView;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.FragmentPagerAdapter;

/**
 * 画廊适配器
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.BaseViewHolder> {

    /**
     * View types returned by getItemViewType: image rows, and the single trailing recommendation
     * row.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AD = 2;
    private List<String> mData = new ArrayList<>();
    private List<NewsDetail> mRecommendsList = new ArrayList<>();
    /**
     * Holder of the recommendation row from its most recent binding; nextPage reads it, and it
     * stays null until that row is bound.
     */
    private AdViewHolder adViewHolder;
    private FragmentManager fragmentManager;

    public GalleryAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setData(List<String> imageLinks) {
        mData.clear();
        mData.addAll(imageLinks);
        // The item count may change, so every row, including the trailing recommendation row,
        // is refreshed.
        notifyDataSetChanged();
    }

    public void setRecommendData(List<NewsDetail> data) {
        mRecommendsList.clear();
        mRecommendsList.addAll(data);
        // The last index equals mData.size(), which is the recommendation row; it exists even when
        // there are no images, so the index is never negative.
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(inflater.inflate(R.layout.item_gallery_layout, parent, false));
        } else {
            return new AdViewHolder(inflater.inflate(R.layout.item_gallery_ad_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The bound position is used; the holder's adapter position can be -1 while changes are
        // pending.
        int pos = position;
        if (getItemViewType(pos) == TYPE_IMAGE) {
            ImageLoader.loadBigImg((((ImageViewHolder) holder).iv_photo), mData.get(pos), R.drawable.bg_news_list_big_image);
        } else {
            List<Fragment> list = new ArrayList<>();

            // 每页 6 条推荐，向上取整得到页数
            int size = (mRecommendsList.size() + 5) / 6;

            for (int i = 0; i < size; i++) {
                int start = i * 6;
                int end = start + 6;
                if (end > mRecommendsList.size()) {
                    end = mRecommendsList.size();
                }
                // Example with 14 recommendations: size is (14+5)/6 = 3, and the pages cover
                // [0,6), [6,12) and [12,14], with the last end clamped above. hasMore is true for
                // pages 0 and 1 only. With no recommendations the loop does not run and the pager
                // gets an empty list. subList is a view of mRecommendsList, but
                // GalleryPageFragment.setData copies its entries.
                Fragment fragment = GalleryPageFragment.getInstance(mRecommendsList.subList(start, end), i + 1 < size, i);
                list.add(fragment);
            }

            FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, list);
            adViewHolder = (AdViewHolder) holder;
            adViewHolder.verticalViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One row per image plus the trailing recommendation row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last image is the recommendation row.
        if (position == mData.size()) {
            return TYPE_AD;
        } else {
            return TYPE_IMAGE;
        }
    }

    public void nextPage() {
        if (adViewHolder != null) {
            try {
                int currentItem = adViewHolder.verticalViewPager.getCurrentItem();
                // Moves one page down from the pager's current page.
                adViewHolder.verticalViewPager.setCurrentItem(currentItem + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageViewHolder extends BaseViewHolder {
        PhotoView iv_photo;

        ImageViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
        }
    }

    static class AdViewHolder extends BaseViewHolder {
        VerticalViewPager verticalViewPager;

        public AdViewHolder(View itemView) {
            super(itemView);
            verticalViewPager = itemView.findViewById(R.id.verticalViewPager);
        }
    }
}
