package views.emoji.singleline;

import android.content.Context;
import android.text.TextUtils;

import com.zennerix.framework.utils.SharedUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the quick comment emoji row: the "comment-emoji" config saved at splash (comma separated, or one emoji after another). */
public class SingleLineEmojiManager {
    private static volatile List<String> emojis = Collections.emptyList();

    public static void init(Context context) {
        Object stored = SharedUtils.getInstance().getValue("comment-emoji", "");
        String value = stored == null ? "" : stored.toString();
        List<String> list = new ArrayList<>();
        if (value.contains(",")) {
            for (String s : value.split(",")) if (!TextUtils.isEmpty(s.trim())) list.add(s.trim());
        } else {
            for (int i = 0; i < value.length(); ) {
                int cp = value.codePointAt(i);
                int end = i + Character.charCount(cp);
                // keep a variation selector / zero-width joiner sequence with its emoji
                while (end < value.length() && (value.charAt(end) == '\uFE0F' || value.charAt(end) == '\u200D')) {
                    end += value.charAt(end) == '\u200D' && end + 1 < value.length() ? Character.charCount(value.codePointAt(end + 1)) + 1 : 1;
                }
                if (!Character.isWhitespace(cp)) list.add(value.substring(i, end));
                i = end;
            }
        }
        emojis = list;
    }

    public static List<String> getEmojis() {
        return emojis;
    }
}
