package com.telrono.advlib.__remote__.framework.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Rounds the image's corners; a corner whose bit (1 top left, 2 top right, 4 bottom right, 8 bottom left) is in excludeCorner stays square. */
public class RoundCornerTransform extends BitmapTransformation {
    private final float radius;
    private final int excludeCorner;

    public RoundCornerTransform(float radius) {
        this(radius, 0f, 0);
    }

    public RoundCornerTransform(float radius, float border, int excludeCorner) {
        this.radius = radius;
        this.excludeCorner = excludeCorner < 0 ? 0 : excludeCorner;
    }

    private float corner(int bit) {
        return (excludeCorner & bit) != 0 ? 0f : radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, corner(1), corner(2), corner(4), corner(8));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("round" + radius + "/" + excludeCorner).getBytes());
    }
}
