package chicken.dandanjia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages are prebuilt views, and each view is also its own page key object.
 */
public class GuidePageAdapter extends PagerAdapter {

    private List<View> viewList;

    public GuidePageAdapter(List<View> views) {
        this.viewList = views;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return viewList == null ? 0 : viewList.size();
    }

    /**
     * 当前的view是否和返回来的object是否是同一个
     *
     * @param view   当前view对象
     * @param object instantiateItem方法返回的Object对象
     * @return 是否为同一个对象
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 创建各个页卡
     *
     * @param container ViewPager容器，即ViewPager本身
     * @param position  要创建页面View的位置
     * @return 与isViewFromObject方法配合
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same instance is added and returned, so isViewFromObject can compare by identity. A
        // view that already has a parent cannot be added.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    /**
     * 删除一个页卡
     *
     * @param container ViewPager容器，即ViewPager本身
     * @param position  要删除页面View的位置
     * @param object    instantiateItem方法返回的Object对象
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view but keeps it in the list, so it can be added again later.
        container.removeView(viewList.get(position));
    }


}
