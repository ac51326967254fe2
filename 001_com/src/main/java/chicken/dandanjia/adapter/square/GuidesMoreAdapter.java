/*
 * Lists enjoy entries, each with a rounded-corner image and a name. Tapping either the image or
 * the name opens the ENJOY H5 page for that entry's id through the ARouter H5Service.
 */
package chicken.dandanjia.adapter.square;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.EnjoyBean;

import com.alibaba.android.arouter.launcher.ARouter;

import config.H5JointSuffixUrl;

import glide.ImageLoader;

import h5.H5Service;

import java.util.List;

public class GuidesMoreAdapter extends RecyclerView.Adapter<GuidesMoreAdapter.BaseViewHolder> {
    /**
     * The caller's list is kept as given, with no setter, so showing new data means the caller
     * changes this list and notifies the adapter.
     */
    private final List<EnjoyBean.EnjoyDTO> data;
    private final Context context;

    public GuidesMoreAdapter(List<EnjoyBean.EnjoyDTO> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root params are not used.
        View view = View.inflate(parent.getContext(), R.layout.item_guides_content, null);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageLoader.loadRoundedCornersImg(holder.iv_icon, data.get(position).getUrl());
        holder.tv_title.setText(data.get(position).getName());
        // For id 12 the opened address is H5JointSuffixUrl.ENJOY followed by "?id=12"; position is
        // the one captured at bind time.
        holder.tv_title.setOnClickListener(view -> ARouter.getInstance().navigation(H5Service.class).startH5(context, H5JointSuffixUrl.ENJOY + "?id=" + data.get(position).getId()));
        holder.iv_icon.setOnClickListener(view ->
                ARouter.getInstance().navigation(H5Service.class).startH5(context, H5JointSuffixUrl.ENJOY + "?id=" + data.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;

        public BaseViewHolder(@NonNull View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            // The title id comes from the video module's R class, while the icon id comes from
            // this app's R.
            tv_title = view.findViewById(com.zennerix.video.R.id.tv_title);
        }
    }
}
