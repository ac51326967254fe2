/*
 * Lists subscribable accounts with a name, an optional avatar and a toggle button whose label and
 * click callback follow the item's favored flag. A value of 0 offers subscribe, and any other
 * value offers unsubscribe. The host calls updateItemData, which flips the flag in the backing
 * list and posts a payload change, and the payload branch of onBindViewHolder then redraws only
 * the button without reloading the avatar.
 */
package chicken.dandanjia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.MpListBean;

import com.zennerix.framework.common.OnViewClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import glide.ImageLoader;

import java.util.List;

public class MySubscribeAdapter extends BaseQuickAdapter<MpListBean, BaseViewHolder> {

    private OnEventListener onEventListener;

    public MySubscribeAdapter(int layoutResId, @Nullable List<MpListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MpListBean item) {
        helper.setText(R.id.tv_author, item.getMpName());
        // The avatar loads only when the URL is non-empty; otherwise the ImageView keeps what the
        // layout or an earlier bind set.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.loadCircle((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(), R.drawable.icon_user_default);
        }
        // Favored 0 gives the label "订阅" wired to subscribe; any other value gives "取消订阅" wired to
        // unSubscribe.
        if (item.getFavored() == 0) {
            helper.setText(R.id.tv_attention, "订阅");
            helper.getView(R.id.tv_attention).setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    // The position is read at tap time, so it matches the row's current place in
                    // the list.
                    if (onEventListener != null) onEventListener.subscribe(helper.getAdapterPosition());
                }
            });

        } else {
            helper.setText(R.id.tv_attention, "取消订阅");
            helper.getView(R.id.tv_attention).setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (onEventListener != null) onEventListener.unSubscribe(helper.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads go through the full bind; a payload repeats only the button logic from
        // convert, reading the updated flag from mData.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (mData.get(position).getFavored() == 0) {
                holder.setText(R.id.tv_attention, "订阅");
                holder.getView(R.id.tv_attention).setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (onEventListener != null) onEventListener.subscribe(holder.getAdapterPosition());
                    }
                });

            } else {
                holder.setText(R.id.tv_attention, "取消订阅");
                holder.getView(R.id.tv_attention).setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (onEventListener != null)onEventListener.unSubscribe(holder.getAdapterPosition());
                    }
                });
            }
        }
    }
    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public void updateItemData(int favored, int position) {
        // The stored flag is flipped, so 0 becomes 1 and any other value becomes 0, and the
        // favored argument only serves as the payload. For example, updateItemData(1, 2) on an
        // item with flag 0 sets it to 1 and relabels its button "取消订阅".
        mData.get(position).setFavored(mData.get(position).getFavored()==0?1:0);
        notifyItemChanged(position, favored);
    }

    /**
     * Both callbacks get the adapter position at tap time, and the host then calls updateItemData
     * for that position.
     */
    public interface  OnEventListener{
        void subscribe(int position);
        void unSubscribe(int position);
    }
}
