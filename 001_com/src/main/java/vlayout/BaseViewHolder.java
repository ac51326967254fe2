package vlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of the vlayout adapters; a tap on a view it listens to goes to its adapter's item click listener. */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    AdapterRecyclerBase.OnRecyclerItemClickListener onItemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(v, getAdapterPosition());
    }
}
