// Stand-in for the Glide 3 copy inside the ZJ ad SDK (com.zj.bumptech): a load's callbacks.
package com.zj.bumptech.glide.request;

import com.zj.bumptech.glide.request.target.Target;

public interface RequestListener<T, R> {
    boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
