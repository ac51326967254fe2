/*
 * Shows recruitment job types from a RecruitBean as chips. Tapping a chip saves its job name in
 * SharedUtils, opens the bean's redirect URL after H5Utils.checkReplaceUrl, and posts a
 * Squareclicked event on EventBus. The chip at index 7 is drawn orange with white text and all
 * others gray.
 */
package chicken.dandanjia.adapter.square;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.RecruitBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.SharedUtils;

import h5.H5Service;
import h5.H5Utils;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;

public class HotRecruitmentAdapter extends RecyclerView.Adapter<HotRecruitmentAdapter.BaseViewHolder> {

    /**
     * A default empty bean lets getItemCount run before setData; a null job list there yields zero
     * rows.
     */
    private RecruitBean recruit = new RecruitBean();
    private String area;
    private String workType;
    private final Context context;

    public void setData(RecruitBean recruit) {
        this.recruit = recruit;
        notifyDataSetChanged();
    }

    public HotRecruitmentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_square_hotrecruitment, null);
        return new BaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.tv_job.setText(recruit.getJobList().get(position));
        holder.tv_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key string, trailing space included, must match exactly wherever this value
                // is read back.
                String key = "redirect_worktype ";  //SharedUtils键值对的key
                SharedUtils.getInstance().saveValue(key, recruit.getJobList().get(position));  //保存键值对
                // The redirect URL is the same for every chip, so the saved job name is what tells
                // the opened page which chip was chosen.
                ARouter.getInstance().navigation(H5Service.class).startH5(context, H5Utils.checkReplaceUrl(recruit.getRedirectUrl()));
                EventBus.getDefault().post(new Events.Squareclicked());
            }
        });
        // Only the eighth chip (index 7) is highlighted; both branches set colour and background
        // so a recycled view does not keep the other style.
        if (position == 7) {
            holder.tv_job.setTextColor(Color.WHITE);
            holder.tv_job.setBackgroundResource(R.drawable.bg_round_corner_orange);
        } else {
            holder.tv_job.setTextColor(Color.parseColor("#848484"));
            holder.tv_job.setBackgroundResource(R.drawable.bg_border_gray);
        }
    }

    @Override
    public int getItemCount() {
        // Guards a null job list: null gives 0 rows, otherwise one row per job name.
        if (recruit.getJobList() != null) {
            return recruit.getJobList().size();
        } else {
            return 0;
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_job;

        public BaseViewHolder(@NonNull View view) {
            super(view);
            tv_job = view.findViewById(R.id.tv_job);

        }
    }

}
