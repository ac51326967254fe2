/*
 * Single-choice list of dictionary labels. One index, selectLableFlag, marks the highlighted chip,
 * and binding that chip pushes its DictBean and its children to the listener so another list can
 * show them. A tap moves the index, reports the tap and redraws all rows, which rebinds the
 * selected chip and sends those callbacks again. setDefaultLable picks the selection by label
 * text, and setDatas replaces the entries but keeps the index.
 */
package com.zennerix.module_mine.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonex.api.pojo.DictBean;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class JobLableAdapter extends RecyclerView.Adapter<JobLableAdapter.BaseAdapter> {

    private List<DictBean> datas = new ArrayList<>();
    /**
     * Index in datas of the highlighted chip; it starts at the first entry and setDatas does not
     * reset it.
     */
    private int selectLableFlag = 0;

    private OnLableClickListener listener;

    @Override
    public JobLableAdapter.BaseAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_lable, parent, false);
        return new BaseAdapter(view);
    }

    @Override
    public void onBindViewHolder(JobLableAdapter.BaseAdapter holder, final int position) {
        holder.tv_lable.setText(datas.get(position).getLabel());
        // The listener calls run during binding, so they repeat each time the selected row is
        // rebound, such as after every notifyDataSetChanged or when the row scrolls back into
        // view.
        if (selectLableFlag == position) {
            holder.tv_lable.setTextColor(Color.WHITE);
            holder.tv_lable.setBackgroundResource(R.drawable.bg_yellow_r20);
            if (listener != null) {
                listener.setDefaultLable(datas.get(position));
            }
            if (listener != null) {
                listener.setContentAdapter(datas.get(position).getChildren());
            }
        } else {
            // Unselected rows reset both colors because a recycled view may still carry the
            // selected style.
            holder.tv_lable.setTextColor(Color.parseColor("#666666"));
            holder.tv_lable.setBackgroundColor(Color.WHITE);
        }
        holder.tv_lable.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Tapping the chip that is already selected still reports the tap and redraws.
                selectLableFlag = position;
                if (listener != null) {
                    listener.onLableClick(datas.get(position));
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setDefaultLable(String jobCategoryName) {
        // Matches on exact label text, and the last match wins; with labels [A, B, B] and the name
        // "B", index 2 is selected. With no match the selection stays where it was.
        for (int i = 0; i < datas.size(); i++) {
            if (jobCategoryName.equals(datas.get(i).getLabel())) {
                selectLableFlag = i;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The entries are copied into the adapter's own list, and the index is kept, so a selection of
     * 2 points at the third entry of the new list.
     */
    public void setDatas(List<DictBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        if (listener != null && selectLableFlag < this.datas.size()) {
            // Skipped when the new list is empty, or shorter than the current selected index.
            listener.setDefaultLable(this.datas.get(selectLableFlag));
        }
        notifyDataSetChanged();
    }

    public class BaseAdapter extends RecyclerView.ViewHolder {
        private TextView tv_lable;

        public BaseAdapter(View itemView) {
            super(itemView);
            tv_lable = itemView.findViewById(R.id.tv_lable);
        }
    }

    /**
     * onLableClick fires on a tap. setDefaultLable and setContentAdapter fire whenever the
     * selected row binds, and setDatas also calls setDefaultLable.
     */
    public interface OnLableClickListener{
        void onLableClick(DictBean lable);
        void setDefaultLable(DictBean lable);
        void setContentAdapter(List<DictBean> lables);
    }

    public void setOnLableClickListener(OnLableClickListener listener){
        this.listener = listener;
    }
}
