package vlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of the vlayout adapters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
