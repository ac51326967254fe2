/*
 * Pager adapter that turns a list of image addresses into one full-size zoomable view per page.
 * Entries containing ".gif" or ".GIF" get a PhotoView loaded through ImageLoader; all others are
 * downloaded to a file by Glide and decoded by a LargeImageView. A tap on a zoomed page resets its
 * scale to 1, and a tap on an unzoomed page notifies the SingleFlingListener. getItemPosition
 * returns POSITION_NONE, so each setData rebuilds every page.
 */
package com.zennerix.framework.views.bigimagepreview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennerix.framework.common.OnViewClickListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import glide.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewsImageAdapter extends PagerAdapter {

    /**
     * Holds its own copy of the list, so later changes to the caller's list have no effect until
     * setData is called again.
     */
    private final List<String> mData = new ArrayList<>();

    SingleFlingListener mSingleFlingListener;

    /**
     * A null argument is ignored and the current pages stay; an empty list clears all pages.
     */
    public void setData(List<String> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page view itself serves as the key object returned by instantiateItem.
        return view == o;
    }


    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Matches the extension anywhere in the string, so "a.gif?x=1" counts as a GIF, but ".Gif"
        // does not.
        if(mData.get(position).contains(".gif")||mData.get(position).contains(".GIF")){
            PhotoView imageView = new PhotoView(container.getContext());
            ImageLoader.loadImgNew(imageView,mData.get(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The first tap on a zoomed image only undoes the zoom; the listener fires
                    // only when the image is already at scale 1.
                    if (imageView.getScale() != 1.0f) {
                        imageView.setScale(1.0f);
                    } else if (mSingleFlingListener != null) {
                        mSingleFlingListener.onFlingDown();
                    }
                }
            });
            return imageView;
        }
        // The image is set only after Glide finishes downloading it to a file.
        final LargeImageView photoView = new LargeImageView(container.getContext());
        Glide.with(container.getContext()).load(mData.get(position)).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                photoView.setImage(new FileBitmapDecoderFactory(resource));
            }
        });
        // The view is added right away, before the download completes.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        photoView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (photoView.getScale() != 1.0f) {
                    photoView.setScale(1.0f);
                } else if (mSingleFlingListener != null) {
                    mSingleFlingListener.onFlingDown();
                }
            }
        });
        return photoView;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    public interface SingleFlingListener {
        void onFlingDown();
    }

    /**
     * Returns this so calls can be chained; passing null turns tap forwarding off.
     */
    public NewsImageAdapter setSingleFlingListener(SingleFlingListener singleFlingListener) {
        mSingleFlingListener = singleFlingListener;
        return this;
    }
}
