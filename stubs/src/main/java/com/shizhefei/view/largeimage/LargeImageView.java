// Stand-in for LargeImageView (com.shizhefei.view.largeimage.LargeImageView): shows a large picture file, decoded off the
// main thread at up to twice the screen size so that zooming stays sharp; zooms and pans like PhotoView.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.github.chrisbanes.photoview.PhotoView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

public class LargeImageView extends PhotoView {

    public LargeImageView(Context context) {
        super(context);
    }

    public void setImage(FileBitmapDecoderFactory factory) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = factory.decode(dm.widthPixels * 2, dm.heightPixels * 2);
            if (bitmap != null) main.post(() -> setImageBitmap(bitmap));
        }).start();
    }
}
