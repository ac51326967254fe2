/*
 * Shows one avatar image full screen in a zoomable view. The URL comes from the "avatar" intent
 * extra and is loaded with Glide into a custom target. A downward move or a single tap goes back.
 * The image view gets a fixed transition name, so a caller can animate a shared element into it.
 */
package com.zennerix.module_mine.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennerix.framework.base.ActivityBase;
import com.zennerix.module_mine.R;

import views.ZoomableImageView;

/**
 * 点击查看大图
 */
public class HeadActivity extends ActivityBase {
    /**
     * Zoomable view whose action listener turns a downward move or a single tap into going back.
     */
    ZoomableImageView iv_header;
    String avatar;
    private LinearLayout ll_container;
    public static final String VIEW_NAME_IMAGE = "view_name_image";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head);
        initView();
    }

    protected void initView() {
        // Without an intent nothing is loaded and the activity closes at once.
        if (getIntent() != null) {
            avatar = getIntent().getStringExtra("avatar");
            iv_header = findViewById(R.id.iv_header);
            ll_container = findViewById(R.id.ll_container);
            // The fixed name lets a caller's shared-element transition map its image onto this
            // view.
            ViewCompat.setTransitionName(iv_header, VIEW_NAME_IMAGE);
            // Loading starts here, before the tap and move listeners are set.
            initData();
            iv_header.setActionerListener(new ZoomableImageView.ActionerListener() {
                @Override
                public void onMoveDown() {
                    onBackPressed();
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onBackPressed();
                    // Returns false after going back, so the tap is not reported as consumed.
                    return false;
                }
            });
        } else {
            finish();
            return;
        }

    }

    protected void initData() {
        Glide.with(HeadActivity.this)
                .load(avatar)
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder_error).fitCenter())
                .into(new SimpleTarget<Drawable>() {
                          @Override
                          public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                              iv_header.setImageDrawable(resource);
                          }

                          @Override
                          public void onLoadFailed(Drawable errorDrawable) {
                              super.onLoadFailed(errorDrawable);
                          }
                      }
                );

    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }


    /**
     * Registers a one-shot listener on the shared-element enter transition: when the transition
     * ends the image is loaded again, and on end or cancel the listener removes itself. Returns
     * true if there was a transition to listen to, false otherwise.
     */
    private boolean addTransitionListener() {
        android.transition.Transition transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new android.transition.Transition.TransitionListener() {
                @Override
                public void onTransitionStart(android.transition.Transition transition) {

                }

                @Override
                public void onTransitionEnd(android.transition.Transition transition) {
                    transition.removeListener(this);
                    initData();
                }

                @Override
                public void onTransitionCancel(android.transition.Transition transition) {
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionPause(android.transition.Transition transition) {

                }

                @Override
                public void onTransitionResume(android.transition.Transition transition) {

                }
            });
            return true;
        }
        return false;
    }

}
