// Stand-in for the Matisse picker fork (com.zhihu.matisse.ui.preview.ImagePreviewListAdapter): the pages of the preview,
// one zoomable picture per item (a video shows its first frame).
package com.zhihu.matisse.ui.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.List;

public class ImagePreviewListAdapter extends PagerAdapter {
    private final List<Item> items;
    private final ImagePreviewFragment fragment;

    public ImagePreviewListAdapter(List<Item> items, ImagePreviewFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(fragment).load(new File(items.get(position).path)).into(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
