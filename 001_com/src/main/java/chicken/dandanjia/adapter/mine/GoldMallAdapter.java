/*
 * Shows gold-mall entries as cards with an image, a title and a description, never more than two.
 * Tapping a card asks the API for a shopping URL for that entry's id. When the answer is non-null,
 * it opens that URL in an H5 page through the ARouter H5Service.
 */
package chicken.dandanjia.adapter.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.net.ApiServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.module_mine.pojo.GoldMallBean;

import glide.ImageLoader;

import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

import net.NetManage;

/**
 * 金币商城
 */
public class GoldMallAdapter extends RecyclerView.Adapter<GoldMallAdapter.BaseViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<GoldMallBean> data = new ArrayList<>();
    private final FragmentActivity activity;

    public GoldMallAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_user_mell, null);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        GoldMallBean goldMallBean = data.get(position);
        ImageLoader.loadImgNew(holder.ivImage, goldMallBean.getImg());
        holder.tvTitle.setText(goldMallBean.getTitle());
        holder.tvDesc.setText(goldMallBean.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous and only onSuccess is overridden, so a null result
                // means no page is opened.
                NetManage.getInstance().getApiServer(ApiServer.class).getShoppingUrl(goldMallBean.getId()).enqueue(new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            ARouter.getInstance().navigation(H5Service.class).startH5(activity, s);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two: five entries show 2 rows, one entry shows 1, an empty list
        // shows none.
        return data.size() <= 2 ? data.size() : 2;
    }

    /**
     * Replaces the list reference and redraws every row; a null list would fail in getItemCount.
     */
    public void setData(List<GoldMallBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvDesc;
        public ImageView ivImage;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            // These two ids come from the video module's R class, while tv_desc comes from this
            // app's R.
            ivImage = itemView.findViewById(com.zennerix.video.R.id.iv_img);
            tvTitle = itemView.findViewById(com.zennerix.video.R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
