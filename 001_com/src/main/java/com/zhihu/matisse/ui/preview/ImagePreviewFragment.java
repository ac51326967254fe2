/*
 * A full-screen pager that previews a list of Items, one per page. It keeps a "position/total"
 * title in step with the page, lets the user toggle the current page's Item in the
 * SelectedItemCollection taken from the host MatisseActivity, and shows the selected count on the
 * finish button. When built with thumbnail geometry, an enter animation grows the pager from the
 * thumbnail's rectangle while fading in alpha and background colour saturation. runExitAnimation
 * plays the reverse only if the user is still on the starting page. The host must be a
 * MatisseActivity, and onAttach must have run before onCreate reads the collection.
 */
package com.zhihu.matisse.ui.preview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zennerix.framework.utils.ToastUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewFragment extends Fragment {

    /**
     * Bundle keys filled by the newInstance overloads and read back in onCreate.
     */
    public static final String ARG_PATH = "PATHS";
    public static final String ARG_CURRENT_ITEM = "ARG_CURRENT_ITEM";
    public static final String ARG_THUMBNAIL_TOP = "THUMBNAIL_TOP";
    public static final String ARG_THUMBNAIL_LEFT = "THUMBNAIL_LEFT";
    public static final String ARG_THUMBNAIL_WIDTH = "THUMBNAIL_WIDTH";
    public static final String ARG_THUMBNAIL_HEIGHT = "THUMBNAIL_HEIGHT";
    public static final String ARG_HAS_ANIM = "HAS_ANIM";
    /**
     * Milliseconds, shared by every enter and exit animator.
     */
    public static final long ANIM_DURATION = 200;

    private ViewPager mViewPager;
    /**
     * Set in onCreate from the arguments and indexed by pager position; nulled in onDestroy.
     */
    private ArrayList<Item> paths;
    private ImagePreviewListAdapter mPagerAdapter;

    private SelectedItemCollection mSelectedItemCollection;

    /**
     * Arrive as screen coordinates and are made relative to llImagePager in the pre-draw callback;
     * missing arguments leave them at 0.
     */
    private int thumbnailTop = 0;
    private int thumbnailLeft = 0;
    private int thumbnailWidth = 0;
    private int thumbnailHeight = 0;

    /**
     * Starts from the argument and is recomputed on every page change, so the exit animation only
     * plays when the current page is the starting one.
     */
    private boolean hasAnim = false;


    /**
     * Reused on every setSaturation call instead of allocating a new matrix per animation frame.
     */
    private final ColorMatrix colorizerMatrix = new ColorMatrix();
    /**
     * The starting page index; page swipes do not update it, only setPhotos does.
     */
    private int currentItem = 0;
    private RelativeLayout llImagePager;
    private RelativeLayout btnClose;
    private ImageView ivCheck;
    private CheckBox cbItemCheck;
    private RelativeLayout btnCheck;
    private TextView tvTitle;
    private TextView btnFinish;

    public static ImagePreviewFragment newInstance(List<Item> paths, int currentItem) {
        ImagePreviewFragment ret = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        // The cast requires callers to pass an ArrayList, otherwise it throws ClassCastException.
        bundle.putParcelableArrayList(ARG_PATH, (ArrayList<? extends Parcelable>) paths);
        bundle.putInt(ARG_CURRENT_ITEM, currentItem);
        // Defaults to no animation; the thumbnail overload switches it on.
        bundle.putBoolean(ARG_HAS_ANIM, false);
        ret.setArguments(bundle);
        return ret;
    }

    private MatisseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity other than MatisseActivity throws ClassCastException here.
        mActivity = (MatisseActivity) context;
    }

    public static ImagePreviewFragment newInstance(List<Item> paths, int currentItem, int[] location, int thumbnailWidth, int thumbnailHeight, boolean hasAnim) {
        ImagePreviewFragment ret = newInstance(paths, currentItem);
        // location is read as {x, y} on screen, so it needs at least two elements.
        ret.getArguments().putInt(ARG_THUMBNAIL_LEFT, location[0]);
        ret.getArguments().putInt(ARG_THUMBNAIL_TOP, location[1]);
        ret.getArguments().putInt(ARG_THUMBNAIL_WIDTH, thumbnailWidth);
        ret.getArguments().putInt(ARG_THUMBNAIL_HEIGHT, thumbnailHeight);
        ret.getArguments().putBoolean(ARG_HAS_ANIM, true);
        return ret;
    }

    /**
     * Only valid between onCreateView and onDestroy, since it uses mViewPager and mutates the list
     * handed to the adapter in onCreate.
     */
    public void setPhotos(List<Item> paths, int currentItem) {
        this.paths.clear();
        this.paths.addAll(paths);
        this.currentItem = currentItem;
        mViewPager.setCurrentItem(currentItem);
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = new ArrayList<>();
        // Works only after onAttach has set mActivity; the collection is shared with the host, so
        // changes here are visible there.
        mSelectedItemCollection = mActivity.provideSelectedItemCollection();
        Bundle arguments = getArguments();
        if (arguments != null) {
            paths.clear();
            // Replaces the empty list created above with the list stored in the arguments.
            paths = arguments.getParcelableArrayList(ARG_PATH);
            hasAnim = arguments.getBoolean(ARG_HAS_ANIM);
            currentItem = arguments.getInt(ARG_CURRENT_ITEM);
            thumbnailTop = arguments.getInt(ARG_THUMBNAIL_TOP);
            thumbnailLeft = arguments.getInt(ARG_THUMBNAIL_LEFT);
            thumbnailWidth = arguments.getInt(ARG_THUMBNAIL_WIDTH);
            thumbnailHeight = arguments.getInt(ARG_THUMBNAIL_HEIGHT);
        }
        // The adapter gets the same list object that setPhotos later clears and refills.
        mPagerAdapter = new ImagePreviewListAdapter(paths, this);

    }


    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    private OnSelectListener mSelectListener ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.album_fragment_image_pager, container, false);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_photos);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one alive, so nearby pages do not
        // reload while swiping.
        mViewPager.setOffscreenPageLimit(5);

        llImagePager = rootView.findViewById(R.id.ll_image_pager);
        btnClose = rootView.findViewById(R.id.rl_action_bar_close);
        btnCheck = rootView.findViewById(R.id.rl_item_rank_num);
        ivCheck = rootView.findViewById(R.id.iv_item_rank_num);
        tvTitle = rootView.findViewById(R.id.tv_action_bar_title);
        btnFinish = rootView.findViewById(R.id.btn_finish);
        // Initialises the title, the check icon and the finish label for the starting page before
        // any page change fires.
        setTitleView(currentItem);
        setCheckState(currentItem);
        setFinishBtn();
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity instanceof MatisseActivity) {
                    ((MatisseActivity) activity).onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            }
        });

        // Toggles the Item on the visible page, read from the pager rather than from the starting
        // index.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedItemCollection == null || paths == null) {
                    return;
                }
                int currentItem = mViewPager.getCurrentItem();
                Item item = paths.get(currentItem);
                boolean gifImage = MimeType.isGif(item.mimeType);
                boolean asList = mSelectedItemCollection.asList().contains(item);
                if (asList) {
                    mSelectedItemCollection.remove(item);
                } else {
                    // Refuses to add past the limit; the toast shows the maximum, and the icon,
                    // listener and finish label stay unchanged.
                    if (mSelectedItemCollection.maxSelectableReached()) {
                        ToastUtil.showCustom("最多只能选择" + mSelectedItemCollection.obtainMaxSelectNum() + "张图片哦~");
                        return;
                    }
                    mSelectedItemCollection.add(item);
                }
                // asList is the state before the toggle, so true means the Item was just removed
                // and gets the normal icon.
                ivCheck.setImageResource(asList ? R.drawable.album_item_normal : R.drawable.album_item_select);
                if (mSelectListener != null) {
                    // The listener receives the new state, which is the inverse of the state
                    // before the toggle.
                    mSelectListener.onPicSelect(!asList, paths.get(currentItem));
                }
                setFinishBtn();
            }
        });
        btnFinish.setOnClickListener(view -> mActivity.onBackPressed());
        // Runs the enter animation only on a fresh creation, not after a state restore, and only
        // when thumbnail geometry was given.
        if (savedInstanceState == null && hasAnim) {
            llImagePager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the animation starts only once; waiting for pre-draw
                    // means the layout is done and the width and height used for scaling are
                    // non-zero.
                    llImagePager.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int[] location = new int[2];
                    llImagePager.getLocationOnScreen(location);
                    // Converts the thumbnail's screen coordinates into offsets from the pager, for
                    // example a thumbnail top of 500 with the pager at screen y 80 gives 420.
                    thumbnailLeft -= location[0];
                    thumbnailTop -= location[1];
                    runEnterAnimation();
                    return true;
                }
            });
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, a preview opened on page 2 and swiped to page 3 sets this to false,
                // and swiping back to 2 sets it to true again.
                hasAnim = currentItem == position;
                setCheckState(position);
                setTitleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }


    private void setFinishBtn() {

        // The maximum is read before the null check, so the collection itself must not be null.
        int maxSelectNum = mSelectedItemCollection.obtainMaxSelectNum();
        List<Item> list = mSelectedItemCollection.asList();
        if (list == null) {
            return;
        }
        int count = list.size();
        StringBuilder sb = new StringBuilder();
        sb.append("完成");
        // Shows "完成" alone when nothing is selected, or for example "完成(2/9)" with 2 of 9
        // selected.
        if (count > 0) {
            sb.append("(").append(count).append("/").append(maxSelectNum).append(")");
        }
        btnFinish.setText(sb.toString());
    }

    private void setCheckState(int position) {
        if (mSelectedItemCollection == null) {
            return;
        }
        // position must be a valid index into paths.
        boolean contains = mSelectedItemCollection.asList().contains(paths.get(position));
        ivCheck.setImageResource(contains ? R.drawable.album_item_select : R.drawable.album_item_normal);
    }

    private void setTitleView(int position) {
        int sumCount = paths.size();
        // The title is 1-based, so position 0 of 5 shows "1/5".
        tvTitle.setText((position + 1) + "/" + sumCount);
    }

    private void runEnterAnimation() {
        // A pivot at the top-left corner lets the translation alone place that corner on the
        // thumbnail while scaling grows towards the bottom-right.
        ViewHelper.setPivotX(llImagePager, 0);
        ViewHelper.setPivotY(llImagePager, 0);
        // Starts at thumbnail size; for example, a 270x270 thumbnail over a 1080x1920 pager gives
        // scales of 0.25 and 0.140625.
        ViewHelper.setScaleX(llImagePager, ((float) thumbnailWidth) / llImagePager.getWidth());
        ViewHelper.setScaleY(llImagePager, ((float) thumbnailHeight) / llImagePager.getHeight());
        ViewHelper.setTranslationX(llImagePager, thumbnailLeft);
        ViewHelper.setTranslationY(llImagePager, thumbnailTop);

        ViewPropertyAnimator.animate(llImagePager).setDuration(ANIM_DURATION)
                .scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                .setInterpolator(new DecelerateInterpolator());

        // Animates alpha from 0 to 1 over the full duration.
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(llImagePager, "alpha", 0, 1);
        alphaAni.setDuration(ANIM_DURATION);
        alphaAni.start();

        // ObjectAnimator calls the public setSaturation through the property name "saturation",
        // fading the background from grey to full colour.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "saturation", 0, 1);
        anim.setDuration(ANIM_DURATION);
        anim.start();
    }

    public void runExitAnimation(final Runnable endAction) {

        // Both flags must be true: the argument is only true from the thumbnail overload, and
        // hasAnim tracks whether the user is on the starting page.
        boolean hasExitAnim = getArguments().getBoolean(ARG_HAS_ANIM, false);
        if (!(hasExitAnim && hasAnim)) {
            // Without an animation, endAction runs at once, so callers always get it exactly once
            // on this path.
            endAction.run();
            return;
        }

        final long duration = ANIM_DURATION;

        // Reverses the enter animation, shrinking back to the thumbnail rectangle with an
        // accelerating curve.
        ViewPropertyAnimator.animate(llImagePager).setDuration(duration)
                .setInterpolator(new AccelerateInterpolator())
                .scaleX(((float) thumbnailWidth) / llImagePager.getWidth())
                .scaleY(((float) thumbnailHeight) / llImagePager.getHeight())
                .translationX(thumbnailLeft)
                .translationY(thumbnailTop)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // endAction waits until the shrink has finished, so the caller can remove
                        // the fragment only after the animation.
                        endAction.run();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });

        // With a single value, the animator starts from the view's current alpha and ends at 0.
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(llImagePager, "alpha", 0);
        alphaAni.setDuration(duration);
        alphaAni.start();

        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "saturation", 1, 0);
        anim.setDuration(duration);
        anim.start();

    }

    /**
     * Must stay public with this exact signature for the "saturation" ObjectAnimator to find it;
     * it needs the pager to have a background drawable.
     */
    public void setSaturation(float saturation) {
        colorizerMatrix.setSaturation(saturation);
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorizerMatrix);
        mViewPager.getBackground().setColorFilter(cf);
    }


    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * 得到滑动后的项目下标
     *
     * @return 下标
     */
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears and drops the list and detaches the adapter; setPhotos or the page callbacks must
        // not run after this.
        paths.clear();
        paths = null;
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
        }
    }
  /**
   * Called from the check button after a successful toggle; isSelect is the Item's new selection
   * state.
   */
  public interface OnSelectListener{
      public void onPicSelect(boolean isSelect, Item item);

    }
}
