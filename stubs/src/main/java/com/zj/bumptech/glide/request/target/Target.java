// Stand-in for the Glide 3 copy inside the ZJ ad SDK (com.zj.bumptech): where a load goes.
package com.zj.bumptech.glide.request.target;

public interface Target<R> {
}
