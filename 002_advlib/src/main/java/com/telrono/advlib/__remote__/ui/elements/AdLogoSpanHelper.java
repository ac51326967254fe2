package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.telrono.advlib.__remote__.framework.image.Callback;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;

/** Shows a text that starts with "广告" with the ad-mark picture in place of that word, once the picture is in. */
public class AdLogoSpanHelper {

    public static void setTextWithAdLogo(final TextView view, final Context context, final String text, String logoUrl) {
        view.setText(text);
        ImageLoader.getInstance().url(logoUrl).asBitmap(new Callback<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        BitmapDrawable logo = new BitmapDrawable(context.getResources(), bitmap);
                        int height = (int) view.getTextSize();
                        logo.setBounds(0, 0, height * bitmap.getWidth() / Math.max(1, bitmap.getHeight()), height);
                        SpannableString span = new SpannableString(text);
                        span.setSpan(new ImageSpan(logo), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        view.setText(span);
                    }
                });
            }
        });
    }
}
