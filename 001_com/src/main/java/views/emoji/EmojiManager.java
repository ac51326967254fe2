package views.emoji;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the emoji of the full board: the Unicode emoticons block, built once. */
public class EmojiManager {
    private static volatile List<String> emojis = Collections.emptyList();

    public static void init(Context context) {
        if (!emojis.isEmpty()) return;
        List<String> list = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) list.add(new String(Character.toChars(cp)));
        emojis = list;
    }

    public static List<String> getEmojis() {
        return emojis;
    }
}
