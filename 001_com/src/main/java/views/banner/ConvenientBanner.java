package views.banner;

import android.content.Context;
import android.util.AttributeSet;

/** The app's name for the carousel of com.bigkoo.convenientbanner. */
public class ConvenientBanner<T> extends com.bigkoo.convenientbanner.ConvenientBanner<T> {
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
