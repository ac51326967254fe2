/*
 * Shows a list of text labels as tappable items whose selection can be toggled. setData fills two
 * parallel lists: one with the label text and one with a selected flag, every flag starting false.
 * Each tap flips that item's flag, redraws the item and reports it to the listener. getSelectData
 * later reads the flags back into string values.
 */
package com.zennerix.module_news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.module_news.R;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.Holder> {

    private OnContentClickListener listener;

    /**
     * Parallel to btnContentList: index i in both lists belongs to the same item, and setData
     * keeps the two lists the same length.
     */
    private List<Boolean> btnStatusList = new ArrayList<>();
    private List<String> btnContentList = new ArrayList<>();

    private boolean isInit = true;

    public BlockAdapter() {
    }

    public void setListener(OnContentClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        // A null list leaves the current items and selections untouched, while an empty list
        // clears both.
        if (data == null) {
            return;
        }
        btnStatusList.clear();
        btnContentList.clear();
        for (String item : data) {
            btnContentList.add(item);
            btnStatusList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中项对应的类型值（位置 + 2）
     */
    public List<String> getSelectData() {
        List<String> dataList = new ArrayList<>();
        dataList.clear();
        int size = getItemCount();
        // Trace: with labels [A, B, C] and only B selected, j=1 is the only hit, so the result is
        // ["3"]. The loop relies on btnStatusList being at least getItemCount long, which setData
        // guarantees.
        for (int j = 0; j < size; j++) {
            if (btnStatusList.get(j)) {
                dataList.add(String.valueOf(j + 2));
            }
        }
        return dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // getAdapterPosition is negative (NO_POSITION) while the holder has no settled position,
        // so binding is skipped then.
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        boolean isCheck = btnStatusList.get(pos);
        String content = btnContentList.get(position);

        holder.tvContent.setText(content);
        holder.tvContent.setTextColor(holder.itemView.getResources().getColor(isCheck ? R.color.cp_colorPrimary : R.color.black));
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position plus one, not the selection value of getSelectData
                // (position plus two). A listener must be set before the first click, or this
                // throws. The tap also flips the item's selected flag and redraws it.
                btnStatusList.set(position, !btnStatusList.get(position));
                notifyItemChanged(position);
                listener.onContentClick(position + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return btnContentList.size();
    }

    /**
     * Caches the tv_content view once per inflated row, so binding does not look it up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnContentClickListener {
        void onContentClick(int position);
    }
}
