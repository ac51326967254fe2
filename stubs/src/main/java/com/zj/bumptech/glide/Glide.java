// Stand-in for the Glide 3 copy inside the ZJ ad SDK (com.zj.bumptech): loads an image into a view.
package com.zj.bumptech.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.zj.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zj.bumptech.glide.request.RequestListener;
import com.zj.bumptech.glide.request.target.Target;

public class Glide {
    private final Activity activity;

    private Glide(Activity activity) {
        this.activity = activity;
    }

    public static Glide with(Activity activity) {
        return new Glide(activity);
    }

    public Request load(String url) {
        return new Request(url);
    }

    /** A load, done by the app's Glide 4. */
    public class Request implements Target<GlideDrawable> {
        private final String url;
        private RequestListener<String, GlideDrawable> listener;
        private boolean dontTransform;

        Request(String url) {
            this.url = url;
        }

        public Request listener(RequestListener<String, GlideDrawable> listener) {
            this.listener = listener;
            return this;
        }

        public Request dontTransform() {
            dontTransform = true;
            return this;
        }

        public void into(ImageView view) {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(activity).load(url);
            if (dontTransform) builder = builder.dontTransform();
            if (listener != null) builder = builder.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    return listener.onException(e, url, Request.this, isFirstResource);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return listener.onResourceReady(new GlideDrawable(resource), url, Request.this, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
                }
            });
            builder.into(view);
        }
    }
}
