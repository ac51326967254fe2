/*
 * Shows a list of activities, one row per item. setData either replaces the backing list or
 * appends to it, then asks the list to redraw. getView fills a data-binding row layout for each
 * position, with the title, picture, date range and a status label that depends on the item's
 * state. A tap on a row goes to the listener set through setOnEventListener, together with the
 * item and its position.
 */
package chicken.dandanjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.ActivityItem;
import chicken.dandanjia.databinding.ItemActivitiesBinding;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.TimeUtils;

import glide.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivitiesAdapter extends BaseAdapter {
    private List<ActivityItem> mData = new ArrayList<>();
    private OnEventListener mOnEventListener;

    /**
     * When isRefresh is true the list is emptied first, so the call replaces the content.
     * Otherwise the new items are added after the ones already shown, as when a further page is
     * loaded.
     */
    public void setData(List<ActivityItem> data,boolean isRefresh) {
        if (isRefresh) mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ActivityItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a given id points to a different item once setData
        // changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemActivitiesBinding binding = null;
        View view=null;
        // A new row inflates the binding and stores it as the view's tag. A recycled row reads
        // that tag back, so every convertView passed in must have been built by this method.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_activities_layout, parent,false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemActivitiesBinding) view.getTag();
        }

        final ActivityItem item = getItem(position);
        binding.tvTitle.setText(item.getName());
        // Both times are parsed with TimeUtils and shown as two year/month/day dates joined by a
        // hyphen.
        Date date = TimeUtils.yyMMddHHmmss2Date(item.getStartTime());
        Date date1 = TimeUtils.yyMMddHHmmss2Date(item.getEndTime());
        SimpleDateFormat simpleDateFormatTemp = new SimpleDateFormat("yyyy/MM/dd",Locale.CHINESE);
        ImageLoader.loadNewsImg(binding.ivImg,item.getActivityPic(),R.drawable.bg_news_list_small_image);
        binding.tvDate.setText(String.format("%s-%s",simpleDateFormatTemp.format(date),simpleDateFormatTemp.format(date1)));
        // Only state 1 gets a black title; every other state, including 0 and 9, gets the grey
        // color.
        binding.tvTitle.setTextColor(parent.getResources().getColor(item.getState()==1?R.color.black:R.color.color_999));
        // Only states 0, 1 and 9 show a status label; any other state clears it.
        switch (item.getState()){
            case 0:
                binding.tvStatus.setText("未开始");
                break;
            case 1:
                binding.tvStatus.setText("进行中");
                break;
            case 9:
                binding.tvStatus.setText("已结束");
                break;
            default:
                binding.tvStatus.setText("");
                break;
        }
        // The listener is replaced on every bind, so the captured item and position always match
        // the row's current data. The null check runs at tap time, so setOnEventListener may be
        // called after rows are already shown.
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (mOnEventListener!=null)
                    mOnEventListener.onItemClick(item,position);
            }
        });
        return view;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public interface OnEventListener{
        void onItemClick(ActivityItem item,int position);
    }
}
