package views.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import views.emoji.EmojiManager;

/** Full emoji board: a grid of EmojiManager's emoji ending with the delete item "/DEL". */
public class EmojiBoard extends RecyclerView {
    public interface OnEmojiItemClickListener {
        void onClick(String emoji);
    }

    private OnEmojiItemClickListener itemClickListener;

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 8));
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Toggles the board, filling it from EmojiManager when it opens. */
    public void showBoard() {
        if (getVisibility() == VISIBLE) {
            hide();
            return;
        }
        EmojiManager.init(getContext());
        List<String> items = new ArrayList<>(EmojiManager.getEmojis());
        items.add(EmojiAdapter.DEL);
        setAdapter(new EmojiAdapter(items, s -> {
            if (itemClickListener != null) itemClickListener.onClick(s);
        }));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
