package views.emoji.widget;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Emoji cells of the boards; a click hands the cell's text to the listener. */
public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String DEL = "/DEL";

    public interface OnPick {
        void onPick(String emoji);
    }

    private final List<String> items;
    private final OnPick onPick;

    public EmojiAdapter(List<String> items, OnPick onPick) {
        this.items = items;
        this.onPick = onPick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int pad = (int) (parent.getResources().getDisplayMetrics().density * 8);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(24);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String emoji = items.get(position);
        ((TextView) holder.itemView).setText(DEL.equals(emoji) ? "\u232B" : emoji);
        holder.itemView.setOnClickListener(v -> onPick.onPick(emoji));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
