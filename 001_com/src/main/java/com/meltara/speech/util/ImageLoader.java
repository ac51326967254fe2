package com.meltara.speech.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the module's pictures with Glide. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Fetches the image into the cache, for a page that shows it later. */
    public void loadImage(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    public void loadGifImage(Context context, int drawableRes, ImageView view) {
        Glide.with(context).load(drawableRes).into(view);
    }

    public void loadBackgroundImage(Context context, int drawableRes, View view) {
        view.setBackgroundResource(drawableRes);
    }
}
