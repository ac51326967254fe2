package vlayout;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/** Adapter over a list of items, with the inflater of its context. */
public abstract class AdapterBase4DA<VH extends BaseViewHolder, T> extends AdapterRecyclerBase<VH> {
    protected final List<T> list;
    protected final LayoutInflater layoutInflater;

    public AdapterBase4DA(Context context, List<T> list) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
