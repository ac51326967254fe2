/*
 * Shows a channel editor dialog that slides up from the bottom and fades in. It holds a
 * four-column grid of channels that can be dragged, plus close and edit/complete controls. The
 * constructor copies the two channel lists. initView builds the grid, the drag helper and the
 * adapter, and wires adapter events to the isChange flag and to ChannelCallback. The close icon
 * and channel taps call the overridden dismiss, which plays the slide-down first and only then
 * runs the base dismiss; that fires the dismiss listener, which saves the list when isChange is
 * set.
 */
package chicken.dandanjia.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import chicken.dandanjia.R;
import chicken.dandanjia.adapter.ChannelAdapter;
import chicken.dandanjia.app.Mode;
import chicken.dandanjia.utils.draghelper.ItemDragHelperCallback;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_news.pojo.KindItem;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChannelDialog extends BaseDialog {

    /**
     * 默认非编辑模式
     */
    private boolean isEditMode = false;
    /**
     * The dialog's own copy of the current channels; this is the list handed to
     * onSaveMyChannelList on dismiss.
     */
    private List<KindItem> items = new ArrayList<>();
    /**
     * The dialog's own copy of the channels not yet chosen.
     */
    private List<KindItem> otherItems = new ArrayList<>();

    private ChannelAdapter adapter;
    private static final int mAnimationDuration = 300;
    private View mRootView;
    /**
     * True while the slide-down animation runs, so dismiss ignores repeat calls until it ends.
     */
    private boolean mIsAnimating = false;
    private TextView mTvOperate;
    private ChannelCallback mChannelCallback;
    /**
     * Becomes true once the adapter reports an other-channel click, a removal or a replace; it is
     * passed to onGotoTargetChannel and decides whether the list is saved on dismiss.
     */
    private boolean isChange = false;

    public ChannelDialog(Context context, List<KindItem> availableChannels
            , List<KindItem> otherChannels) {
        super(context);
        // addAll copies the elements into new lists, so later adds or removes on the caller's
        // lists don't reach these; a null argument throws here.
        this.items.addAll(availableChannels);
        this.otherItems.addAll(otherChannels);
        // Pushes the lists only if an adapter already exists at this point.
        if (adapter != null) {
            adapter.setData(items, otherItems);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_channel_layout;
    }

    @Override
    public void initView(Context context) {
        mRootView = findViewById(R.id.mRootView);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        mTvOperate = (TextView) findViewById(R.id.tv_operate);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Four columns: channel cells take one span each, so a row holds four channels.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        final ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // The same helper is attached to the grid and handed to the adapter below.
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        adapter = new ChannelAdapter(context, helper);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: view type 1 returns span 1, a quarter of the row; any other type, say
                // 0, returns 4 and fills the row.
                int type = adapter.getItemViewType(position);
                // 频道条目占一格，其余类型占满整行
                return (type == 1 || type == 3) ? 1 : 4;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnChannelItemClickListener(new ChannelAdapter.OnChannelItemClickListener() {
            @Override
            public void onMyChannelClick(KindItem item, int position) {
                // Reports the tapped channel together with isChange, then starts the animated
                // close; without a callback the tap does nothing here.
                if (mChannelCallback != null) {
                    mChannelCallback.onGotoTargetChannel(item, isChange);
                    ChannelDialog.this.dismiss();
                }
            }

            @Override
            public void onOtherChannelClick(KindItem item, int position) {
                // Only marks the list as changed; the save happens later in the dismiss listener.
                isChange = true;
            }


            @Override
            public void onMyChannelRemove(KindItem item) {
                isChange = true;
            }

            @Override
            public void onChannelReplace() {
                isChange = true;
            }
        });
        adapter.setModeCallBack(new ChannelAdapter.ModeCallBack() {
            @Override
            public void onMode(Mode mode) {
                // Keeps the button label in step when the adapter changes mode by itself, for
                // example from a long-press drag. isEditMode is updated here too, so the next tap
                // on the button toggles from the current value.
                isEditMode = mode == Mode.COMPLETE;
                mTvOperate.setText(mode == Mode.COMPLETE ? "完成" : "编辑");
            }
        });
        ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ChannelDialog.this.dismiss();
            }
        });
        // isEditMode is false on a fresh dialog, so the button starts as 编辑.
        mTvOperate.setText(isEditMode ? "完成" : "编辑");
        mTvOperate.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Flips the mode and pushes it to the adapter before updating the label, so label
                // and grid stay in step.
                isEditMode = !isEditMode;
                adapter.setEditMode(isEditMode);
                mTvOperate.setText(isEditMode ? "完成" : "编辑");
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs after the base dismiss, that is after the slide-down ends. Example: tap an
                // other channel (isChange becomes true), then close; onSaveMyChannelList receives
                // items once.
                if (mChannelCallback != null && isChange) {
                    mChannelCallback.onSaveMyChannelList(items);
                }
            }
        });
    }

    public void setChannelCallback(ChannelCallback mChannelCallback) {
        this.mChannelCallback = mChannelCallback;
    }

    /**
     * Slides the root view up from one full view height below its place to its place while fading
     * it from transparent to opaque over 300 ms, slowing down at the end.
     */
    private void animateUp() {
        // Does nothing while initView hasn't set mRootView yet.
        if (mRootView == null) return;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        //创建动画集合，共用动画差值器
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        //设置动画差值器
        animationSet.setInterpolator(new DecelerateInterpolator());
        //设置动画持续时间
        animationSet.setDuration(mAnimationDuration);
        //设置动画执行完成后不还原之前状态
        animationSet.setFillAfter(true);
        mRootView.startAnimation(animationSet);
    }

    /**
     * Reverse of animateUp: slides the root view down by its own height while fading out, then
     * closes the window when the animation ends.
     */
    private void animateDown() {

        if (mRootView == null) return;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        //创建动画集合，共用动画差值器
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        //设置动画差值器
        animationSet.setInterpolator(new DecelerateInterpolator());
        //设置动画持续时间
        animationSet.setDuration(mAnimationDuration);
        //设置动画执行完成后不还原之前状态
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is cleared before the base dismiss runs, so a dismiss call arriving
                // after this point starts a new animation.
                mIsAnimating = false;
                // Posting runs the real dismiss on a later pass of the view's message queue
                // instead of inside the animation callback.
                mRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the base dismiss is logged as a warning instead of
                        // reaching the caller.
                        try {

                            ChannelDialog.super.dismiss();
                        } catch (Exception e) {
                            Logger.w("ChannelDialog:", "dismiss error\n" + Log.getStackTraceString(e));
                        }

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRootView.startAnimation(animationSet);
    }

    @Override
    public void show() {
        // The base show must run first so the view is on screen before the slide-up starts.
        super.show();
        animateUp();
    }


    @Override
    public void dismiss() {
        // Calls during the slide-down are dropped; any other call starts the close animation, and
        // the window only goes away when it ends.
        if (mIsAnimating) return;
        animateDown();
    }


    /**
     * 设置回调接口
     */
    public interface ChannelCallback {
        /**
         * 跳转到指定频道
         *
         * @param channelItem 频道实体
         * @param changed     频道列表是否被更改
         */
        void onGotoTargetChannel(KindItem channelItem, boolean changed);

        /**
         * 保存当前的频道列表
         *
         * @param myChannelItems 当前"我的频道"数据源
         */
        void onSaveMyChannelList(List<KindItem> myChannelItems);
    }


}
