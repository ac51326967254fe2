/*
 * Shows read records as rows of title and read time in a list, reusing each row's data binding
 * through the view tag. setData either appends another batch or replaces the list when clear is
 * true.
 */
package chicken.dandanjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import chicken.dandanjia.R;
import chicken.dandanjia.databinding.ItemReadRecordBinding;

import db.RecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * the adapter for read records
 */
public class ReadRecordAdapter extends BaseAdapter {

    private List<RecordItem> mList = new ArrayList<>();

    /**
     * With clear false the items are appended, so 20 existing plus 20 new gives 40 rows; with
     * clear true the list is replaced.
     */
    public void setData(List<RecordItem> list, boolean clear) {
        if(clear) mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RecordItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemReadRecordBinding binding;
        // Inflates only when there is no recycled view and stores the binding in the tag for later
        // reuse.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_read_record_layout, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemReadRecordBinding) convertView.getTag();
        }
        RecordItem recordItem = getItem(position);
        binding.tvNewsTitle.setText(recordItem.getTitle());
        binding.tvTime.setText(recordItem.getReadTime());
        return convertView;
    }
}
