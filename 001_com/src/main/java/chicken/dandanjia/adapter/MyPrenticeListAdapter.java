/*
 * Feeds a ListView with prentice rows that show an avatar, name, phone, today's contribution and a
 * wake-up control whose look depends on the item's state code. Each row keeps its data-binding
 * object in the convert view's tag, so getView either inflates once or reads the stored binding.
 * setData replaces the whole backing list, and taps on the enabled wake-up control reach the
 * OnItemClickListener with the item and its position.
 */
package chicken.dandanjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.MyPrentice;
import chicken.dandanjia.databinding.ItemFollowerBinding;

import com.zennerix.framework.common.OnViewClickListener;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * the adapter for my prentice list
 */

public class MyPrenticeListAdapter extends BaseAdapter {
    /**
     * Owned list that setData copies into; getItems returns this live list, so changes made
     * through it alter getCount and the rows drawn on the next refresh.
     */
    private List<MyPrentice.PrenticeInfo> mPrenticeList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setData(List<MyPrentice.PrenticeInfo> list) {
        // The list is cleared before copying, so the argument must not be the list returned by
        // getItems, which would leave the list empty.
        mPrenticeList.clear();
        mPrenticeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPrenticeList.size();
    }

    @Override
    public MyPrentice.PrenticeInfo getItem(int position) {
        return mPrenticeList.get(position);
    }

    public List<MyPrentice.PrenticeInfo> getItems() {
        return mPrenticeList;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyPrentice.PrenticeInfo prenticeInfo = getItem(position);
        ItemFollowerBinding binding;
        // The binding is kept in the view tag so recycled rows skip both inflation and view
        // lookups.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_follower_layout, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFollowerBinding) convertView.getTag();
        }
        // The avatar key is set on every bind, so a recycled view holds this item's image key.
        binding.ivAvatar.setTag(R.id.image_key, prenticeInfo.getHeadImg());
        // The image loads when the stored key equals this item's head image; an item without one
        // shows the default avatar.
        if (binding.ivAvatar.getTag(R.id.image_key) == null || !binding.ivAvatar.getTag(R.id.image_key).equals(prenticeInfo.getHeadImg())) {
            binding.ivAvatar.setImageResource(R.drawable.icon_user_default);
        } else {
            ImageLoader.loadCircle(binding.ivAvatar, prenticeInfo.getHeadImg(), R.drawable.icon_user_default);
        }
        binding.tvNickname.setText(prenticeInfo.getName());
        binding.tvPhone.setText(prenticeInfo.getPhone());
        binding.tvContributionProp.setText("今日进贡");
        // The value is formatted as text with a leading plus; for example, 5 gives "+5小红花".
        binding.tvContribution.setText(String.format("+%s小红花", prenticeInfo.getTodayData()));
        // State 10 hides the wake-up control, 20 shows it enabled with a click listener, and 30
        // shows it disabled with no listener. Any other code leaves the control as the reused view
        // had it.
        switch (prenticeInfo.getState()) {
            case 10:
                binding.tvWakeup.setVisibility(View.GONE);
                break;
            case 20:// 待唤醒
                binding.tvWakeup.setText("待唤醒");
                binding.tvWakeup.setVisibility(View.VISIBLE);
                binding.tvWakeup.setEnabled(true);
                // A new listener is created on every bind and captures this item and position, so
                // a recycled row reports the item it now shows.
                binding.tvWakeup.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onWakeUp(prenticeInfo, position);
                        }
                    }
                });
                break;
            case 30: // 唤醒已发出
                binding.tvWakeup.setText("唤醒已发出");
                binding.tvWakeup.setVisibility(View.VISIBLE);
                binding.tvWakeup.setEnabled(false);
                // The listener is removed so that a view recycled from a state-20 row cannot still
                // fire onWakeUp.
                binding.tvWakeup.setOnClickListener(null);
                break;
        }
        // The contribution block shows only for state 10; for example, state 20 or 30 hides it.
        binding.llFollowerContribution.setVisibility(prenticeInfo.getState() == 10 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only wake-up taps are reported, with the item and its list position.
     */
    public interface OnItemClickListener {
        void onWakeUp(MyPrentice.PrenticeInfo info, int position);
    }
}
