// Stand-in for the Umeng U-Share image (from a URL, a bitmap or a drawable resource).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Object source;

    public UMImage(Context context, String url) { source = url; }

    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }

    public UMImage(Context context, int resId) { source = resId; }
}
