package views;

import android.content.Context;
import android.util.AttributeSet;

/** Picture pager of the web page's image viewer: keeps only the neighbouring pages alive. */
public class LazyViewPager extends ViewPagerFixed {
    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }
}
