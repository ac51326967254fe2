/*
 * Pages through image URLs in a ViewPager, creating one zoomable PhotoView per page and removing
 * it when the pager destroys that page. A fling that points downward and is more vertical than
 * horizontal is reported through SingleFlingListener.
 */
package chicken.dandanjia.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import chicken.dandanjia.R;

import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsImageAdapter extends PagerAdapter {
    /**
     * An owned copy of the URLs; setData ignores null and keeps the previous images.
     */
    private final List<String> mData = new ArrayList<>();
    SingleFlingListener mSingleFlingListener;
    public void setData(List<String> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so comparing by identity
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // The image load is posted to the view's queue, so it runs after this method has added the
        // view to the container.
        photoView.post(() -> ImageLoader.loadBigImg(photoView, mData.get(position), R.drawable.bg_video_list_big_image));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the pager take a swipe once the zoomed image reaches its edge, so paging still
        // works while zoomed in.
        photoView.setAllowParentInterceptOnEdge(true);
        photoView.setOnSingleFlingListener(new OnSingleFlingListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // For example, velocityX 200 and velocityY 1500 count as a downward fling: it is
                // reported and consumed. Upward or mostly sideways flings return false and are
                // left to PhotoView.
                if (Math.abs(velocityY) > Math.abs(velocityX) && velocityY > 0) {
                    if (mSingleFlingListener != null) {
                        mSingleFlingListener.onFlingDown();
                    }
                    return true;
                }
                return false;
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns the adapter so the call can chain onto the constructor.
     */
    public NewsImageAdapter setSingleFlingListener(SingleFlingListener singleFlingListener) {
        mSingleFlingListener = singleFlingListener;
        return this;
    }

    public interface  SingleFlingListener{
        void onFlingDown();
    }
}
