package tool;

import com.zennerix.framework.utils.SharedUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolCurrentDay {
    /** True when the previous call was on the same day; every call records today. */
    public static boolean everyDayShow() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String last = (String) SharedUtils.getInstance().getValue("every_day_show", "");
        SharedUtils.getInstance().saveValue("every_day_show", today);
        return today.equals(last);
    }
}
