package vlayout;

import androidx.recyclerview.widget.RecyclerView;

/** Recycler adapter that reports taps on its items to an OnRecyclerItemClickListener. */
public abstract class AdapterRecyclerBase<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private OnRecyclerItemClickListener onItemClickListener;

    public interface OnRecyclerItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.onItemClickListener = onItemClickListener;
        holder.itemView.setOnClickListener(holder);
    }
}
