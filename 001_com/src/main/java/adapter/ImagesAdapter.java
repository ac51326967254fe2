package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pojo.PostImgBean;

/** Grid of a post's pictures (all of them); a video shows a play mark. */
public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<PostImgBean> data = new ArrayList<>();

    public void setData(List<PostImgBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageCell cell = new ImageCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostImgBean bean = data.get(position);
        ((ImageCell) holder.itemView).bind(bean.getImgUrl(), markOf(position));
    }

    protected String markOf(int position) {
        return "VIDEO".equals(data.get(position).getType()) ? "\u25B6" : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
