package utils;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.Arrays;
import java.util.List;

/** One-column option pickers; the option index is the value the profile stores (see ReqGender, ReqEmotion). */
public class CustomPickerUtils {
    public interface onOptionsPickerClickListener {
        void onPickerClick(String str);

        void onOptionsSelect(String option);
    }

    public static OptionsPickerView showSexPickerDialog(Context context, onOptionsPickerClickListener listener) {
        return picker(context, Arrays.asList("未知", "男", "女"), listener);
    }

    public static OptionsPickerView showEmotionPickerDialog(Context context, onOptionsPickerClickListener listener) {
        return picker(context, Arrays.asList("保密", "单身", "恋爱中", "已婚"), listener);
    }

    private static OptionsPickerView picker(Context context, List<String> items, onOptionsPickerClickListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, (o1, o2, o3, v) -> {
            listener.onPickerClick(items.get(o1));
            listener.onOptionsSelect(items.get(o1));
        }).build();
        picker.setPicker(items);
        return picker;
    }
}
