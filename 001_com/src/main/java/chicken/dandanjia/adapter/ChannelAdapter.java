/*
 * Runs a two-section channel grid in a RecyclerView: the "my" channels and the other channels,
 * each led by a header row, backed by the two lists given to setData. Adapter positions map onto
 * the lists by fixed offsets: one row before the "my" items and two rows before the other items.
 * Tapping an other item appends it to the "my" list in either mode. In edit mode, tapping a
 * non-fixed "my" item moves it to the front of the other list, and dragging through the
 * constructor's ItemTouchHelper reorders items via onItemMove. A long press turns on edit mode,
 * which the header hint and ModeCallBack report; list changes go to OnChannelItemClickListener.
 */
package chicken.dandanjia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.app.Mode;
import chicken.dandanjia.utils.draghelper.OnDragVHListener;
import chicken.dandanjia.utils.draghelper.OnItemMoveListener;

import clicklistener.DontDoubleClickListener;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_news.pojo.KindItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 频道管理适配器
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * View types returned by getItemViewType and used by onCreateViewHolder to pick the layout and
     * holder.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * 拖动列表头部不能操作部分
     */
    private static final int COUNT_PRE_MY_HEADER = 1;
    /**
     * Rows before the first other item besides the "my" items: the "my" header and the other
     * header. With n "my" items, other item k sits at position n + 2 + k.
     */
    private static final int COUNT_PRE_OTHER_HEADER = 2;

    /**
     * Set by setEditMode and by a long press. It decides what a tap on a "my" item does, whether
     * touch moves start a drag, whether delete icons show and what the header says.
     */
    private boolean isEditMode = false;

    /**
     * 固定部分，不能被操作.不操作是指不能移动位置
     */
    private List<Integer> forbiddenList = new ArrayList<>();
    /**
     * setData stores the caller's list references, so the moves below change those lists in place.
     */
    private List<KindItem> mMyChannelItems = new ArrayList<>();
    private List<KindItem> mOtherChannelItems = new ArrayList<>();

    private OnChannelItemClickListener mItemClickListener;

    private LayoutInflater mInflater;
    private ModeCallBack mModeCallBack;
    private ItemTouchHelper mItemTouchHelper;
    private static final long ANIM_TIME = 360;

    /**
     * 按下的时刻，抬起或取消时清零
     */
    private long startTime;

    /**
     * 按下后超过该时间再移动才开始拖动
     */
    private static final long SPACE_TIME = 100;
    /**
     * Created on the constructing thread and used only to delay a full refresh by ANIM_TIME.
     */
    private Handler delayHandler = new Handler();
    /**
     * Taken from the parent in onCreateViewHolder. Click handlers use it for layout lookups and as
     * the host for the moving copy in startAnimation.
     */
    private RecyclerView mRecyclerView;

    public ChannelAdapter(Context context, ItemTouchHelper helper) {
        super();
        this.mInflater = LayoutInflater.from(context);
        mItemTouchHelper = helper;
    }

    /**
     * 暴露接口：设置两个数据源
     */
    public void setData(List<KindItem> myChannelItems, List<KindItem> otherChannelItems) {
        this.mMyChannelItems = myChannelItems;
        this.mOtherChannelItems = otherChannelItems;
        notifyDataSetChanged();
    }

    /**
     * description 根据posiotion判断VIEWTYPE
     */
    @Override
    public int getItemViewType(int position) {
        // With 5 "my" items: position 0 is the "my" header, 1 to 5 are "my" items, 6 is the other
        // header, and 7 onward are other items.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < mMyChannelItems.size() + 1) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * A full rebind refreshes the delete icons and the header hint, and reports the mode again
     * through the header bind.
     */
    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 按VIEWTYPE创建view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        mRecyclerView = (RecyclerView) parent;
        View view;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                view = mInflater.inflate(R.layout.item_my_channel_header_layout, parent, false);
                holder = new MyChannelHeaderViewHolder(view);
                break;
            case TYPE_MY:
                view = mInflater.inflate(R.layout.item_my_channel_content_layout, parent, false);
                holder = new MyViewHolder(view);
                break;
            case TYPE_OTHER_CHANNEL_HEADER:
                view = mInflater.inflate(R.layout.item_other_channel_header_layout, parent, false);
                // The other header binds no data, so it gets a plain holder; the instanceof checks
                // in onBindViewHolder skip it.
                holder = new RecyclerView.ViewHolder(view) {
                };
                break;
            case TYPE_OTHER:
                view = mInflater.inflate(R.layout.item_other_channel_content_layout, parent, false);
                holder = new OtherViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Subtracts the "my" header row to get the list index.
            final int myPosition = position - 1;
            final MyViewHolder myHolder = (MyViewHolder) holder;
            final KindItem myKind = mMyChannelItems.get(myPosition);
            myHolder.textView.setText(myKind.getName());
            myHolder.setData(myKind);
            if (myKind.getIsFix() == 1) {
                // The index is added once on bind of a fixed item; isForbidden rebuilds the list
                // from the data. onItemMove checks this list.
                if (!forbiddenList.contains(myPosition)) {
                    forbiddenList.add(myPosition);
                }
                myHolder.textView.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimary));
                myHolder.textView.setBackgroundResource(R.drawable.bg_tag_border_green);
                myHolder.imgEdit.setVisibility(View.INVISIBLE);
                myHolder.textView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (!isEditMode && mItemClickListener != null) {
                            mItemClickListener.onMyChannelClick(myKind, myPosition);
                        }
                    }
                });
            } else {
                myHolder.textView.setTextColor(holder.itemView.getResources().getColor(R.color.color_0a0a0a));
                myHolder.textView.setBackgroundResource(R.drawable.bg_tag_border_ccc);
                // The delete icon shows only for non-fixed items, and only in edit mode.
                myHolder.imgEdit.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
                myHolder.textView.setOnClickListener(new DontDoubleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at tap time, not taken from the bind,
                        // because earlier moves may have shifted this row.
                        int position = myHolder.getAdapterPosition();
                        if (isEditMode) {
                            // The animation aims at position n + 2, the first other item, which is
                            // where moveMyToOther places the item. If that view is not among the
                            // laid-out children, the item is moved without animation.
                            View view = mRecyclerView.getLayoutManager().findViewByPosition(mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
                            View current = mRecyclerView.getLayoutManager().findViewByPosition(position);
                            if (mRecyclerView.indexOfChild(view) >= 0) {
                                float toX = view.getLeft();
                                float toY = view.getTop();
                                GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                                int spanCount = manager.getSpanCount();
                                // When the "my" count minus one is a multiple of the span count
                                // (for example 5 items in 4 columns), the target comes from
                                // position n + 1, the other header, instead.
                                if ((mMyChannelItems.size() - 1) % spanCount == 0) {
                                    view = mRecyclerView.getLayoutManager().findViewByPosition(mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER - 1);
                                    toX = view.getLeft();
                                    toY = view.getTop();
                                }
                                // The data moves before the animation starts. The animation runs
                                // on a bitmap copy laid over the grid, so the grid can update
                                // underneath it.
                                moveMyToOther(myHolder);
                                startAnimation(mRecyclerView, current, toX, toY);
                            } else {
                                moveMyToOther(myHolder);
                            }
                        } else {
                            if (mItemClickListener != null) {
                                mItemClickListener.onMyChannelClick(myKind, myPosition);
                            }
                        }
                    }
                }));
                // Returns false so taps and long presses still fire. In edit mode, a move more
                // than SPACE_TIME after the press starts a drag. For example, a move 150 ms after
                // the press drags; a move 50 ms after does not.
                myHolder.textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (isEditMode) {
                            switch (MotionEventCompat.getActionMasked(event)) {
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    startTime = 0;
                                    break;
                                case MotionEvent.ACTION_DOWN:
                                    startTime = System.currentTimeMillis();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                        mItemTouchHelper.startDrag(myHolder);
                                    }
                                    break;
                            }
                        }
                        return false;
                    }
                });
            }
            // Set outside the fixed/non-fixed branch, so fixed items can also enter edit mode and
            // start a drag. onItemMove then refuses any move that starts or ends on a fixed index.
            myHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isEditMode) {
                        isEditMode = true;
                        notifyDataSetChanged();
                        if (mModeCallBack != null) {
                            mModeCallBack.onMode(Mode.COMPLETE);
                        }
                    }
                    mItemTouchHelper.startDrag(myHolder);
                    return true;
                }
            });
        } else if (holder instanceof OtherViewHolder) {
            // Removes the "my" items and both headers from the position. For example, with 5 "my"
            // items, position 7 maps to other index 0.
            final int otherPosition = position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER;
            final OtherViewHolder otherHolder = (OtherViewHolder) holder;
            final KindItem otherKind = mOtherChannelItems.get(otherPosition);
            otherHolder.textView.setText(otherKind.getName());
            otherHolder.textView.setOnClickListener(new DontDoubleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    int position = otherHolder.getAdapterPosition();
                    View current = layoutManager.findViewByPosition(position);
                    // Position n is the last "my" item, the cell the tapped item is appended
                    // after.
                    int currentPosition = mMyChannelItems.size() - 1 + COUNT_PRE_MY_HEADER;
                    View view = layoutManager.findViewByPosition(currentPosition);
                    if (mRecyclerView.indexOfChild(view) >= 0) {
                        float toX = view.getLeft();
                        float toY = view.getTop();
                        // Position n + 1 is where the tapped item will sit once appended; for
                        // example 6 when there are 5 "my" items.
                        int starPosition = mMyChannelItems.size() - 1 + COUNT_PRE_OTHER_HEADER;
                        GridLayoutManager manager = (GridLayoutManager) layoutManager;
                        int spanCount = manager.getSpanCount();
                        if ((starPosition - 1) % spanCount == 0) {
                            view = layoutManager.findViewByPosition(starPosition);
                            toX = view.getLeft();
                            toY = view.getTop();
                        } else {
                            int lastItem = getItemCount() - 1;
                            int height = view.getHeight();
                            int width = view.getWidth();
                            toX = view.getLeft() + width;
                            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                            if (lastVisibleItemPosition == lastItem) {
                                if ((getItemCount() - 1 - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER) % spanCount == 0) {
                                    toY = height;
                                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                                    if (firstVisibleItemPosition == 0) {
                                        int completelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                                        if (completelyVisibleItemPosition != 0) {
                                            View itemView = mRecyclerView.getChildAt(0);
                                            if (itemView.getTop() < 0) {
                                                int rc = mRecyclerView.getPaddingTop();
                                                toY = toY - rc;
                                            }
                                        }
                                    }
                                }
                            } else {
                                System.out.println("current--No");
                            }
                        }
                        // toRemainder is n modulo the span count, the column of the appended item
                        // within the "my" rows. remainder_position is the tapped item's column
                        // within the other rows. Any other case refreshes at once.
                        int toRemainder = (starPosition - 1) % spanCount;
                        int remainder_position = (position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER) % spanCount;
                        //点击的是最后一个可见项且都不在行首时，延迟刷新
                        if (position == manager.findLastVisibleItemPosition() && remainder_position != 0 && toRemainder != 0) {
                            moveOtherToMyWithDelay(otherHolder);
                        } else {
                            moveOtherToMy(otherHolder);
                        }

                    } else {
                        moveOtherToMy(otherHolder);
                    }
                    // The listener gets the index captured at bind time, after the item has
                    // already been moved.
                    if (mItemClickListener != null) {
                        mItemClickListener.onOtherChannelClick(otherKind, otherPosition);
                    }
                }
            }));
        } else if (holder instanceof MyChannelHeaderViewHolder) {
            MyChannelHeaderViewHolder headerViewHolder = (MyChannelHeaderViewHolder) holder;
            // Every header bind also reports the mode: COMPLETE while editing, EDIT otherwise. So
            // each full rebind keeps the host in step.
            headerViewHolder.tvProp.setText(isEditMode ? "长按可拖动排序" : "点击进入频道");
            if (mModeCallBack != null) {
                mModeCallBack.onMode(isEditMode ? Mode.COMPLETE : Mode.EDIT);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 "my" items and 3 other items give 10 rows: 0 to 9.
        return mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER + mOtherChannelItems.size();
    }

    static class OtherViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public OtherViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private TextView textView;
        private ImageView imgEdit;
        /**
         * Holds the item from the most recent bind of this holder.
         */
        public KindItem data;
        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv);
            imgEdit = (ImageView) view.findViewById(R.id.img_edit);
        }

        public void setData(KindItem kindItem) {
            this.data=kindItem;
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemFinish() {

        }
    }

    static class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProp;

        public MyChannelHeaderViewHolder(View view) {
            super(view);
            tvProp = (TextView) view.findViewById(R.id.tv_prop);
        }
    }

    /**
     * 对外部暴露的回调接口
     */
    public interface OnChannelItemClickListener {
        void onMyChannelClick(KindItem kind, int position);
        void onMyChannelRemove(KindItem kind);
        void onOtherChannelClick(KindItem kind, int position);
        void onChannelReplace();
    }

    /**
     * 利用动画将点击的文字移动到另一侧的表格中
     */
    private void startAnimation(RecyclerView gridView, View current, float toX, float toY) {
        // The moving copy is added to the RecyclerView's parent as a FrameLayout child. The
        // original cell is hidden while the copy moves and shown again, with the copy removed,
        // when the animation ends.
        final ViewGroup viewGroup = ((ViewGroup) gridView.getParent());
        final ImageView moveImageView = addMirrorView(viewGroup, gridView, current);
        // Both the target and the current view are measured from the RecyclerView, so their
        // difference is the distance to travel.
        TranslateAnimation moveAnimation = getTranslateAnimator(toX - current.getLeft(), toY - current.getTop());
        current.setVisibility(View.INVISIBLE);
        moveImageView.startAnimation(moveAnimation);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(moveImageView);
                if (current.getVisibility() == View.INVISIBLE) {
                    current.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 将"我的"中移动到"其他"中
     */
    private void moveMyToOther(MyViewHolder holder) {
        // The position is read from the holder. Nothing happens if it maps past the end of the
        // "my" list.
        int position = holder.getAdapterPosition();
        int myPosition = position - 1;
        if (myPosition > mMyChannelItems.size() - 1) {
            return;
        }
        KindItem kind = mMyChannelItems.get(myPosition);
        mMyChannelItems.remove(myPosition);
        // Inserting at index 0 makes the item the first other item, at the new "my" size + 2. For
        // example, with 5 "my" items, tapping position 3 removes index 2, and the item moves to 4
        // + 2 = 6.
        mOtherChannelItems.add(0, kind);
        if (mItemClickListener != null) {
            mItemClickListener.onMyChannelRemove(kind);
        }
        notifyItemMoved(position, mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
    }

    private void moveOtherToMy(OtherViewHolder holder) {
        // -1 means the holder's position did not map into the other list, and nothing was changed.
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        notifyDataSetChanged();
    }

    /**
     * description 将"其他"中的移动到"我的"中,延迟刷新
     */
    private void moveOtherToMyWithDelay(OtherViewHolder holder) {
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        // The delay equals the animation length, so the refresh comes after the movement ends.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, ANIM_TIME);
    }

    /**
     * Works out the holder's other index. For example, with 5 "my" items, position 8 maps to other
     * index 1. The item is removed from the other list and appended to the "my" list. Returns the
     * adapter position, or -1 if the index falls outside the other list.
     */
    private int processItemRemoveAdd(OtherViewHolder holder) {
        int position = holder.getAdapterPosition();
        int otherPosition = position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER;
        if (otherPosition > mOtherChannelItems.size() - 1 || otherPosition < 0) {
            return -1;
        }
        KindItem kind = mOtherChannelItems.get(otherPosition);
        mOtherChannelItems.remove(otherPosition);
        mMyChannelItems.add(kind);
        return position;
    }


    private ImageView addMirrorView(ViewGroup parent, RecyclerView gridView, View view) {
        // The drawing cache is reset and enabled, so getDrawingCache reflects the view as it is
        // now. The bitmap is created from it before the cache is turned off again.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(gridView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parenLocations = new int[2];
        gridView.getLocationOnScreen(parenLocations);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The left margin is the view's on-screen x. The top margin is its on-screen y minus the
        // RecyclerView's on-screen y.
        layoutParams.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0);
        parent.addView(mirrorView, layoutParams);
        return mirrorView;
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        //固定项不能移动
        if (isForbidden(starPos) || isForbidden(endPos)) {
            return;
        }
        // Removing and then inserting at the target index shifts the items between the two slots
        // by one. notifyItemMoved then animates the same move.
        KindItem targetKind = mMyChannelItems.get(starPos - 1);
        mMyChannelItems.remove(starPos - 1);
        mMyChannelItems.add(endPos - 1, targetKind);
        notifyItemMoved(starPos, endPos);
        if (mItemClickListener != null) {
            mItemClickListener.onChannelReplace();
        }
    }

    /**
     * Item是否在固定Item中
     */
    private boolean isForbidden(int pos) {
        // The fixed indexes are rebuilt from the current data on every call, so they follow
        // earlier reorders. For example, with a fixed item at index 0, adapter position 1 is
        // forbidden.
        forbiddenList.clear();
        for (int j = 0; j < mMyChannelItems.size(); j++) {
            if (mMyChannelItems.get(j).getIsFix() == 1) {
                forbiddenList.add(j);
            }
        }
        for (int i : forbiddenList) {
            if (pos - 1 == i) {
                return true;
            }
        }
        return false;
    }

    private TranslateAnimation getTranslateAnimator(float nextX, float nextY) {
        // Starts at the view's own place and ends at the absolute offsets given. Fill-after keeps
        // the copy at the end point until it is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, nextX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, nextY
        );
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;

    }

    public void setOnChannelItemClickListener(OnChannelItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setModeCallBack(ModeCallBack modeCallBack) {
        mModeCallBack = modeCallBack;
    }

    /**
     * Receives COMPLETE while edit mode is on and EDIT otherwise. It is called from the header
     * bind and from a long press.
     */
    public interface ModeCallBack {
         void onMode(Mode mode);
    }

}
