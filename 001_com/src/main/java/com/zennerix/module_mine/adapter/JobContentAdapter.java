/*
 * Shows dictionary labels as tappable chips and reports the tapped DictBean to an
 * OnLableClickListener. setDatas copies the given entries into the adapter's own list and redraws
 * all rows.
 */
package com.zennerix.module_mine.adapter;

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

public class JobContentAdapter extends RecyclerView.Adapter<JobContentAdapter.BaseAdapter> {

    /**
     * Owned by the adapter: setDatas clears and refills it, so the caller's list is copied, not
     * kept.
     */
    private List<DictBean> datas = new ArrayList<>();
    private OnLableClickListener listener;
    private String jobCategoryName = "";

    @Override
    public JobContentAdapter.BaseAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the item layout's own params apply
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_lable, parent, false);
        return new BaseAdapter(view);
    }

    @Override
    public void onBindViewHolder(JobContentAdapter.BaseAdapter holder, final int position) {
        holder.tv_lable.setText(datas.get(position).getLabel());
        // position is the index at bind time; the item is read from datas only when the tap
        // happens.
        holder.tv_lable.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onLableClick(datas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The given list must be non-null; an empty list clears every row.
     */
    public void setDatas(List<DictBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDefaultContent(String jobCategoryName) {
        this.jobCategoryName = jobCategoryName;
    }

    public class BaseAdapter extends RecyclerView.ViewHolder {
        private TextView tv_lable;

        public BaseAdapter(View itemView) {
            super(itemView);
            tv_lable = itemView.findViewById(R.id.tv_lable);
        }
    }

    public void setOnLableClickListener(OnLableClickListener listener){
        this.listener = listener;
    }

    public interface OnLableClickListener{
        void onLableClick(DictBean lable);
    }
}
