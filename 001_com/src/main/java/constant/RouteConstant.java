package constant;

public class RouteConstant {
    /** City picker purposes: change the current city, or pick the home town. */
    public static final String LOCATION_CHANGE_CITY = "location_change_city";
    public static final String LOCATION_HOME_TOWN = "location_home_town";
    public static final String KEY_NAME_ISCOLLECT = "isCollect";
}
