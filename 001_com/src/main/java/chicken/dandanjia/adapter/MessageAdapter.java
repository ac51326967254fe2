/*
 * Binds message rows to a swipeable item layout that shows a title chosen by message type, the
 * time, title, content and a read badge, and passes delete taps and row taps to an OnSwipeListener
 * by adapter position. A full bind runs through convert. A bind that carries a payload, as
 * updateBadge posts after storing the new read status in the backing list, refreshes only the
 * badge and the swipe menu visibility and does not rebind the whole row.
 */
package chicken.dandanjia.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.MsgItem;
import chicken.dandanjia.view.SwipeMenuLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MsgItem, BaseViewHolder> {

    private OnSwipeListener mOnSwipeListener;

    public MessageAdapter(int layoutResId, @Nullable List<MsgItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItem item) {
        // The row root is cast to SwipeMenuLayout, so the item layout must use that view as its
        // root or this cast throws.
        SwipeMenuLayout mSwipeMenuLayout = (SwipeMenuLayout) helper.itemView;
        // Set on every bind because holders are reused; setIos returns the layout, so setLeftSwipe
        // chains on it.
        mSwipeMenuLayout.setIos(false).setLeftSwipe(true);
        // Only types "0" and "1" set a title, and any other type keeps the text the reused view
        // already holds; getMsgType must not return null here.
        if (item.getMsgType().equals("0")) {
            helper.setText(R.id.tv_notify_title, "系统消息");
        } else if (item.getMsgType().equals("1")) {
            helper.setText(R.id.tv_notify_title, "消息");
        }
        helper.setText(R.id.tv_notify_time, item.getAddTime());
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        // The swipe menu is made visible first so that a holder reused from a status-2 row shows
        // it again; only status 2 hides it below.
        helper.setVisible(R.id.mSwipeMenuItem, true);
        // Status 0 shows the badge and 1 hides it, while 2 hides the swipe menu and leaves the
        // badge as it was.
        if (item.getReadStatus() == 0) {
            helper.getView(R.id.badge).setVisibility(View.VISIBLE);
        } else if (item.getReadStatus() == 1) {
            helper.getView(R.id.badge).setVisibility(View.GONE);
        } else if (item.getReadStatus() == 2) {
            helper.setVisible(R.id.mSwipeMenuItem, false);
        }

        helper.getView(R.id.layout_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The position is read when the tap happens, so it reflects rows inserted or
                    // removed after the bind; RecyclerView returns -1 while the holder has no
                    // position.
                    mOnSwipeListener.delete(helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.layout_message_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItemClick(helper.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind through the two-argument overload and then convert.
        // With a payload only the status branches run again, and the swipe menu is not reset to
        // visible first.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MsgItem item = mData.get(position);
            if (item.getReadStatus() == 0) {
                holder.getView(R.id.badge).setVisibility(View.VISIBLE);
            } else if (item.getReadStatus() == 1) {
                holder.getView(R.id.badge).setVisibility(View.GONE);
            } else if (item.getReadStatus() == 2) {
                holder.setVisible(R.id.mSwipeMenuItem, false);
            }
        }
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    /**
     * readType is stored on the item and then sent as the payload, so the partial bind path runs.
     * For example, updateBadge(3, 1) hides the badge of row 3 without calling convert; position
     * must be inside mData.
     */
    public void updateBadge(int position, int readType) {
        mData.get(position).setReadStatus(readType);
        notifyItemChanged(position, readType);
    }

    /**
     * The host implements this to handle swipe-menu delete taps and taps on the row body, and both
     * calls receive the adapter position.
     */
    public interface OnSwipeListener {
        void delete(int position);

        void onItemClick(int position);
    }
}
