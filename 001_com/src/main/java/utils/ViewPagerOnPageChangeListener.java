package utils;

import androidx.viewpager.widget.ViewPager;

/** OnPageChangeListener adapter: override only the callbacks needed. */
public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
