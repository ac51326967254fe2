package chicken.dandanjia.app;

/**
 * Launch source of the current visit (set from the deep link in SplashHelper, cleared on every stop) and the
 * app's fixed titles and H5 addresses.
 */
public class AppConfig {
    public static String START_FROM = "";
    public static String RID = "";
    public static boolean IS_NEW_USER = false;
    public static final String INTEGRAL_SHOPPING = "积分商城";
    public static final String GOLD_SHOPPING = "金币商城";
    public static final String SMALL_CLASS_URL = "https://web.example/h5/smallClass";
}
