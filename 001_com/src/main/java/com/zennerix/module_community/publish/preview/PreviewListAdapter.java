/*
 * ViewPager adapter that inflates one image page per PostImgBean and loads its imgUrl. It keeps a
 * reference to the list passed to setPicList, and getPicList returns that same reference. A caller
 * that edits the list must therefore call notifyDataSetChanged. A null list counts as zero pages.
 */
package com.zennerix.module_community.publish.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zennerix.module_community.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.PostImgBean;

public class PreviewListAdapter extends PagerAdapter {

    private List<PostImgBean> picList = new ArrayList<>();
    private Context mContext;

    public PreviewListAdapter(Context context) {
        mContext = context;
    }

    public void setPicList(List<PostImgBean> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    public List<PostImgBean> getPicList() {
        return picList;
    }

    @Override
    public int getCount() {
        return picList != null && picList.size() > 0 ? picList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the inflated view itself, because instantiateItem returns itemView.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_preview, container, false);
        ImageLoader.loadImgNew((ImageView) itemView.findViewById(R.id.item_preview), picList.get(position).getImgUrl());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page be destroyed and rebuilt on each notifyDataSetChanged,
        // which is what makes deletions from the shared list show up.
        return POSITION_NONE;
    }
}
