// Stand-in for the Glide 3 copy inside the ZJ ad SDK (com.zj.bumptech): a loaded image.
package com.zj.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class GlideDrawable extends DrawableWrapper {
    public GlideDrawable(Drawable drawable) {
        super(drawable);
    }
}
