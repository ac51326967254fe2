package com.telrono.advlib.__remote__.ui.elements.qukan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** An image view whose background is a blurred copy of its picture. */
public class BlurBgImageView extends ImageView {

    public BlurBgImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            setBackground(new BitmapDrawable(getResources(), blurBitmap(bm, 8, false)));
        }
    }

    /** A box blur of the given radius over a copy of the bitmap (RenderScript is not used here). */
    public Bitmap blurBitmap(Bitmap b, int radius, boolean useRs) {
        int w = b.getWidth(), h = b.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        b.getPixels(in, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, bl = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        int xx = horizontal ? x + k : x, yy = horizontal ? y : y + k;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int p = in[yy * w + xx];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        bl += p & 0xff;
                        n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | bl / n;
                }
            }
            int[] t = in;
            in = out;
            out = t;
        }
        return Bitmap.createBitmap(in, w, h, Bitmap.Config.ARGB_8888);
    }
}
