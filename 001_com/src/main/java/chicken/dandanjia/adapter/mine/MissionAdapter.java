package chicken.dandanjia.adapter.mine;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import business.BusinessUser;

import chicken.dandanjia.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_mine.pojo.MissionBean;

import glide.ImageLoader;

import h5.H5ConfigBean;
import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

import utils.StringUtils;

public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.BaseViewHolder> {

    /**
     * Starts empty so the list renders zero rows until setData supplies tasks.
     */
    private List<MissionBean.TaskItem> data = new ArrayList<>();
    private FragmentActivity activity;

    public MissionAdapter(FragmentActivity activity) {
        this.activity = activity;

    }

    public void setData(List<MissionBean.TaskItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_mission3, parent, false);
        return new BaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final MissionBean.TaskItem item = data.get(position);
        // The head image is loaded only while the activity is neither finishing nor destroyed;
        // otherwise a recycled row keeps its previous image.
        if (isActivityAlive()) {
            ImageLoader.loadImgNew(activity, holder.ivHeadImg, item.getHeadImg());
        }

        holder.tvName.setText(item.getName());
        // Remark text falls back in order: remark, then prompt, then an empty string.
        String remark = StringUtils.isEmptyStr(item.getPrompt()) ? "" : item.getPrompt();
        holder.tvRemark.setText(StringUtils.isEmptyStr(item.getRemark()) ? remark : item.getRemark());

        // With totalNum 5 and completedNum 3 and no infoCompleteText, this shows "3/5次"; with
        // totalNum 0 the text is left untouched but hidden below.
        if (item.getTotalNum() != 0) {
            holder.completedNum.setText(StringUtils.isEmptyStr(item.getInfoCompleteText()) ? item.getCompletedNum() + "/" + item.getTotalNum() + "次" : item.getInfoCompleteText());
        }
        holder.completedNum.setVisibility(item.getTotalNum() == 0 ? View.GONE : View.VISIBLE);
        // The bar is scaled to totalNum, so completedNum 3 of 5 fills three fifths; the whole
        // progress block is hidden when totalNum is 0.
        holder.progressBar.setMax(item.getTotalNum());
        holder.progressBar.setProgress(item.getCompletedNum());
        holder.ll_progress.setVisibility(item.getTotalNum() == 0 ? View.GONE : View.VISIBLE);
        holder.tvAction.setText(item.getAction());
        // Completed tasks get the gray button background and open ones the orange one; the text
        // itself is the server's action string.
        holder.tvAction.setBackgroundResource(item.isCompleted() ? R.drawable.bg_round_corner15_gray_havepadding : R.drawable.bg_round_corner_orange_15_havepadding);
        holder.tvAction.setOnClickListener(view -> {
            if (BusinessUser.isLogin()) {
                item.getType();
                if (item.getAddress() != null) {//任务跳转链接为空时，不进行页面跳转
                    if (item.getAddress().startsWith("tt://")) {
                        ARouter.getInstance().navigation(H5Service.class).handlerTtUrl(item.getAddress(), activity, null,null);
                    } else {
                        ARouter.getInstance().navigation(H5Service.class).startH5(activity, item.getAddress(), H5ConfigBean.defaultConf());
                    }
                }
            } else {
                BusinessUser.openLoginActivity(activity);
            }
        });
        // Visibility is set on every bind, so a recycled row does not keep a hidden or shown
        // button from its last task.
        holder.tvAction.setVisibility(StringUtils.isEmptyStr(item.getAction()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivHeadImg;
        public TextView tvName, tvRemark, completedNum, tvAction;
        public LinearLayout ll_progress;
        public ProgressBar progressBar;

        public BaseViewHolder(@NonNull View view) {
            super(view);
            ivHeadImg = view.findViewById(R.id.iv_headImg);
            tvName = view.findViewById(com.zennerix.video.R.id.tv_name);
            tvRemark = view.findViewById(R.id.tv_remark);
            completedNum = view.findViewById(R.id.tv_completedNum);
            tvAction = view.findViewById(R.id.tv_action);
            ll_progress = view.findViewById(R.id.ll_progress);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * True only with a non-null activity that is neither finishing nor destroyed.
     */
    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
