package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Grid of picture URLs. */
public class ImagesAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] data = new String[0];

    public void setData(String[] urls) {
        data = urls == null ? new String[0] : urls;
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
        ((ImageCell) holder.itemView).bind(data[position], null);
    }

    @Override
    public int getItemCount() {
        return data.length;
    }
}
