package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import chicken.dandanjia.R;
import glide.ImageLoader;
import pojo.LikeInfo;

/** Round avatars of the users who liked a post; a new like is added at the front. */
public class LikePersonHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LikeInfo> data = new ArrayList<>();

    public void setData(List<LikeInfo> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(LikeInfo info) {
        data.add(0, info);
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (28 * parent.getResources().getDisplayMetrics().density);
        ImageView iv = new ImageView(parent.getContext());
        iv.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(iv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoader.loadCircle((ImageView) holder.itemView, data.get(position).getHeadImg(), R.drawable.icon_user_default);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
