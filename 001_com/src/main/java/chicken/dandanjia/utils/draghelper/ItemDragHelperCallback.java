/*
 * Configures ItemTouchHelper so items can be dragged but never swiped. Because long-press drag is
 * off, a drag begins only when code starts it. getMovementFlags decides per item which directions
 * it may move in. onMove forwards accepted moves to the adapter through OnItemMoveListener, and
 * onSelectedChanged and clearView tell OnDragVHListener holders when a drag begins and ends.
 */
package chicken.dandanjia.utils.draghelper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import chicken.dandanjia.adapter.ChannelAdapter;

/**
 * 用来处理条目 拖拽滑动 的类
 */

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    // 当拖拽之后，会调用到这个方法，对bean中的数据进行处理
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A move between items of different view types is refused. Returning true tells
        // ItemTouchHelper the move was accepted.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // 得到拖动 viewHolder 的 position
        int fromPosition = viewHolder.getAdapterPosition();
        // 得到目标 viewHolder 的 position
        int toPosition = target.getAdapterPosition();

        // An adapter that implements OnItemMoveListener receives both positions to reorder its
        // data. Otherwise the move is still reported as accepted, but no data changes.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * 拖动监听，这里可以设置是否可以拖动  ： 控制拖动 与否
     *
     * @param recyclerView
     * @param viewHolder
     * @return ItemTouchHelper提供了两个动作标志：dragFlags和swipeFlags，
     * 如果需要一个item或者element支持拖拽，就要给dragFlags设置标志；
     * 同理，如果需要支持滑动删除，就要给swipeFlags设置标志。
     * get思路：我们根据传进来的recyclerView判断它的实际类型
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 注意要判断 布局是 网格布局还是流布局
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //不支持滑动操作
        int dragFlags = layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        //设置固定频道不能被拖动，[Fix]字段为1是固定频道,不可以编辑
        if (viewHolder instanceof ChannelAdapter.MyViewHolder) {
            ChannelAdapter.MyViewHolder holder = (ChannelAdapter.MyViewHolder) viewHolder;
            // A fixed channel, where getIsFix() returns 1, gets no drag flags and cannot move. A
            // holder with null data keeps the layout-based flags, for example UP|DOWN under a
            // linear layout.
            if (holder.data != null && holder.data.getIsFix() == 1) {
                dragFlags = 0;
            }

        }

        // 创建 Flag 并返回
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this off, a drag starts only through an explicit startDrag call on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Left empty because the swipe flags passed to makeMovementFlags are 0 and swiping is
     * disabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    //选中Item的时候开始调用
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped, because ItemTouchHelper reports the end of an action with a
        // null holder; the end reaches holders through clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
            itemViewHolder.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
