package views.emoji.singleline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.emoji.widget.EmojiAdapter;

/** One row of the quick comment emoji from SingleLineEmojiManager. */
public class SingLineEmojiBoard extends RecyclerView {
    public interface OnEmojiItemClickListener {
        void onClick(String emoji);
    }

    private OnEmojiItemClickListener itemClickListener;

    public SingLineEmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Toggles the row. */
    public void showBoard() {
        if (getVisibility() == VISIBLE) hide();
        else show();
    }

    public void show() {
        setAdapter(new EmojiAdapter(SingleLineEmojiManager.getEmojis(), s -> {
            if (itemClickListener != null) itemClickListener.onClick(s);
        }));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
