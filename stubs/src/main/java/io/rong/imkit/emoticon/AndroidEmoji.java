// Stand-in for the RongCloud IM SDK (io.rong.imkit.emoticon.AndroidEmoji): emoji are shown as the system draws them, so
// ensure() only makes the text spannable; TAB is the kit's emoji board.
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AndroidEmoji {
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😭", "😡", "👍", "👏", "🙏", "🌹", "🐔"};

    public static Spannable ensure(String text) { return new SpannableStringBuilder(text == null ? "" : text); }

    public static void ensure(Spannable text) {}

    public static final IEmoticonTab TAB = (context, input) -> {
        LinearLayout page = new LinearLayout(context);
        for (String e : EMOJI) {
            TextView v = new TextView(context);
            v.setText(e);
            v.setTextSize(22);
            v.setGravity(Gravity.CENTER);
            v.setOnClickListener(x -> input.getText().insert(input.getSelectionStart(), e));
            page.addView(v, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return page;
    };
}
