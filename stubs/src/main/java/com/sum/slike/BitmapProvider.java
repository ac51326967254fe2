// Stand-in for SuperLikeLayout (com.sum.slike.BitmapProvider): the pictures a like burst throws.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Random;

public class BitmapProvider {

    public interface Provider {
        Bitmap getRandomBitmap();
    }

    public static class Builder {
        private final Context context;
        private int[] drawables = new int[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDrawableArray(int[] drawables) {
            this.drawables = drawables;
            return this;
        }

        public Provider build() {
            Bitmap[] bitmaps = new Bitmap[drawables.length];
            for (int i = 0; i < drawables.length; i++) bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), drawables[i]);
            Random random = new Random();
            return () -> bitmaps.length == 0 ? null : bitmaps[random.nextInt(bitmaps.length)];
        }
    }
}
