package com.telrono.advlib.__remote__.framework.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/** One image load of the library: the URL, how it is drawn, and where it goes. */
public class ImageLoader {
    private String url;
    private RoundCornerTransform transform;
    private ImageView.ScaleType scaleType;
    private boolean report = true;
    private final Map<String, String> reportData = new HashMap<>();

    public static ImageLoader getInstance() {
        return new ImageLoader();
    }

    public static ImageLoader get() {
        return new ImageLoader();
    }

    public static ImageLoader newRequest() {
        return new ImageLoader();
    }

    public ImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader transform(RoundCornerTransform transform) {
        this.transform = transform;
        return this;
    }

    public ImageLoader scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Whether a failed load is logged. */
    public ImageLoader isReport(boolean report) {
        this.report = report;
        return this;
    }

    /** A field logged with a failed load. */
    public ImageLoader reportData(String key, String value) {
        reportData.put(key, value);
        return this;
    }

    public void into(ImageView view) {
        if (view == null || url == null) {
            return;
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        RequestBuilder<?> request = Glide.with(view.getContext()).load(url);
        (transform == null ? request : request.transform(transform)).into(view);
    }

    public void asBitmap(final Callback<Bitmap> callback) {
        RequestBuilder<Bitmap> request = Glide.with(AppContextHolder.getAppContext()).asBitmap().load(url);
        (transform == null ? request : request.transform(transform)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (report) {
                    Logger.log("ImageLoader", "load failed " + url + " " + reportData);
                }
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }
}
