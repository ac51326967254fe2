/*
 * Shows a list of KindItem tags as toggleable TextViews and keeps the current selection in
 * selectList. Whenever a tag list is supplied, items whose isDefault is 1 are preselected. Binding
 * paints each row from selectList membership, and tapping a row flips its look and adds the item
 * to or removes it from selectList. getSelectData hands that same list to callers.
 */
package chicken.dandanjia.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.app.WSTApplication;

import com.zennerix.module_news.pojo.KindItem;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    private List<KindItem> tagList;
    /**
     * Selected items, matched against tagList entries with equals; rebuilt by setSelectData and
     * changed by row clicks.
     */
    private List<KindItem> selectList;
    /**
     * Shared by every row, so it only holds the outcome of the most recent click, not per-row
     * state.
     */
    private boolean isSelected = false;//记录TextView的选中状态

    public TagAdapter(List<KindItem> tagList) {
        this.tagList = tagList;
        this.selectList = new ArrayList<>();
        setSelectData();
    }

    public void setTagList(List<KindItem> tagList) {
        this.tagList = tagList;
        setSelectData();
        notifyDataSetChanged();
    }
    /**
     * Starts from a new list, so selections made by clicks are dropped whenever a new tag list
     * arrives; tagList must be non-null here.
     */
    private void setSelectData(){
        selectList = new ArrayList<>();
        for (KindItem item:tagList){
            if (1==item.getIsDefault()){
                selectList.add(item);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(tagList.get(position).getName());
        // The bound KindItem is stored on the row view so code holding only the view can find its
        // item.
        holder.itemView.setTag(tagList.get(position));
        // The unselected look is applied first, so with an empty selectList a recycled view does
        // not keep whatever look it had before.
        holder.mTextView.setBackgroundResource(R.drawable.bg_tag_border_ccc);
        holder.mTextView.setTextColor(WSTApplication.getContext().getResources().getColor(R.color.color_ccc));
        holder.mTextView.setSelected(false);
        // Any equal entry marks the row selected, and break stops the loop so a later non-matching
        // entry cannot repaint it back to unselected.
        for (KindItem item:selectList){
            if (item.equals(tagList.get(position))){
                holder.mTextView.setSelected(true);
                holder.mTextView.setBackgroundResource(R.drawable.tag_checked_bg);
                holder.mTextView.setTextColor(Color.WHITE);
                break;
            }else{
                holder.mTextView.setBackgroundResource(R.drawable.bg_tag_border_ccc);
                holder.mTextView.setTextColor(WSTApplication.getContext().getResources().getColor(R.color.color_ccc));
                holder.mTextView.setSelected(false);
            }
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the view's current selected flag, so a row
                // painted selected at bind time turns off on its first tap.
                isSelected = !holder.mTextView.isSelected();
                //第一次点击时 isSelected属性为false ! true
                //第二次点击时 isSelected属性为true ! false
                if (isSelected) {
                    holder.mTextView.setSelected(true);
                    holder.mTextView.setBackgroundResource(R.drawable.tag_checked_bg);
                    holder.mTextView.setTextColor(Color.WHITE);
                    // Uses the position captured when this row was bound; remove below drops the
                    // first entry equal to the item.
                    selectList.add(tagList.get(position));
                } else {
                    holder.mTextView.setSelected(false);
                    holder.mTextView.setBackgroundResource(R.drawable.bg_tag_border_ccc);
                    holder.mTextView.setTextColor(WSTApplication.getContext().getResources().getColor(R.color.color_ccc));
                    selectList.remove(tagList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    /**
     * Returns the live list, not a copy, so later taps show up in what the caller holds.
     */
    public List<KindItem> getSelectData() {
        return selectList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tag_tv);
        }
    }
}
