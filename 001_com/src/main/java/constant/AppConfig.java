package constant;

/** App-wide keys and flags. */
public class AppConfig {
    public static final String KEY_DEVICE_SECRET = "device_secret";
    public static final String EQUIPMENT_REPORT_PARAM = "equipment_report_param";
    public static final String KEY_REGISTER_FORM_KEY = "register_from";
    public static final int FROMWAY_POST = 1;
    public static final int FROMWAY_NOTE = 2;
    public static final int FROMWAY_LOGIN = 3;
    public static final int FROMWAY_SPLASH = 4;
    /** Topic whose posts are written as notes. */
    public static final Long TOPIC_BY_NOTE = 1L;
    public static final String diskCacheName = "image_cache";
    /** Seconds a news article is read before its reading reward is fetched. */
    public static final int readNewsTime = 10;
    /** Deep link the app was opened with, handled once the main screen is up. */
    public static String deepLink;
    public static boolean postTipsPop;
    public static boolean privateChat;
}
