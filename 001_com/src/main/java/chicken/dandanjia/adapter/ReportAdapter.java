/*
 * Offers a single-choice list of report reasons, starting from a built-in list that setContentList
 * can replace. Tapping a row stores its index and redraws every row, so only that row shows the
 * checked icon and black text. getSelectLabel returns the chosen reason, or null while nothing has
 * been tapped.
 */
package chicken.dandanjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import chicken.dandanjia.R;
import chicken.dandanjia.databinding.ItemFeedbackBinding;

import java.util.Arrays;
import java.util.List;

public class ReportAdapter extends BaseAdapter {

    /**
     * Arrays.asList gives a fixed-size list, so adding to or removing from it throws
     * UnsupportedOperationException.
     */
    private List<String> contentList = Arrays.asList("广告", "重复、过时", "大量错别字", "色情低俗", "标题夸张、与事实不服", "观点错误", "文章疑似抄袭", "内容具有反社会倾向");
    /**
     * Holds the chosen index, where -1 means nothing is chosen.
     */
    private int selectPosition = -1;

    /**
     * The selection is cleared, since the old index does not refer to the new list.
     */
    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
        selectPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public String getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFeedbackBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feedback_layout, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFeedbackBinding) convertView.getTag();
        }
        // The row is drawn as checked only when its position equals the stored index.
        boolean selected = selectPosition == position;
        binding.setContent(getItem(position));
        binding.tvContent.setTextColor(parent.getContext().getResources().getColor(selected ? R.color.black : R.color.color_999));
        binding.ivStatus.setImageResource(selected ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        // A new listener is set on each bind with the row's current position, and a full refresh
        // redraws the previously chosen row as unchecked.
        convertView.setOnClickListener(view -> {
            selectPosition = position;
            notifyDataSetChanged();
        });
        return convertView;
    }

    public String getSelectLabel() {
        // For example, after the third row is tapped this returns "大量错别字".
        return selectPosition == -1 ? null : contentList.get(selectPosition);
    }
}
