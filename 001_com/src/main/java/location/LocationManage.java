package location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.views.citypicker.model.City;

import org.greenrobot.eventbus.EventBus;

import city.CityChangeManager;
import location.data.LocationBean;
import location.data.ToggleCityBean;
import net.NetManage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Keeps the last AMap fix and the city the user has selected (persisted in SharedPreferences / cache). */
public class LocationManage {
    private static final String KEY_LOCATION_BEAN = "location_bean";
    private static volatile LocationManage instance;

    interface Api {
        @GET("v1/egg-user/position/security/location/switch")
        Call<CommonResult<ToggleCityBean>> switchCity(@Query("lat") String lat, @Query("lon") String lon, @Query("thirdpartyCode") String thirdpartyCode, @Query("localCode") String localCode);
    }

    private LocationBean locationBean;

    public static LocationManage getInstance() {
        if (instance == null) {
            synchronized (LocationManage.class) {
                if (instance == null) instance = new LocationManage();
            }
        }
        return instance;
    }

    /** Last AMap fix; public fields as well as getters because Kotlin callers read them as aMapLat etc. */
    public String aMapLat = value("amap_location_latitude ");
    public String aMapLng = value("amap_location_longitude ");
    public String aMapACode = value("amap_location_adcode ");
    public String aMapCityName = value("amap_location_name ");

    private static String value(String key) {
        return String.valueOf(SharedUtils.getInstance().getValue(key, ""));
    }

    public String getaMapLat() {
        return aMapLat;
    }

    public String getaMapLng() {
        return aMapLng;
    }

    public String getaMapACode() {
        return aMapACode;
    }

    public void saveLocationData(AMapLocation location) {
        aMapLat = String.valueOf(location.getLatitude());
        aMapLng = String.valueOf(location.getLongitude());
        aMapACode = location.getAdCode();
        aMapCityName = location.getCity();
        SharedUtils sp = SharedUtils.getInstance();
        sp.saveValue("amap_location_latitude ", aMapLat);
        sp.saveValue("amap_location_longitude ", aMapLng);
        sp.saveValue("amap_location_adcode ", aMapACode);
        sp.saveValue("amap_location_name ", aMapCityName);
    }

    /** Sends the fix to the server, which answers whether the user's city should switch. */
    public void reportLocation(AMapLocation location) {
        saveLocationData(location);
        reportLocation();
    }

    /** Sends the last fix; a switch without asking (1) makes its city the selected one, as the home page does. */
    public void reportLocation() {
        NetManage.getInstance().getApiServer(Api.class).switchCity(aMapLat, aMapLng, aMapACode, getSelectCityCode()).enqueue(new Callback<CommonResult<ToggleCityBean>>() {
            @Override
            public void onResponse(Call<CommonResult<ToggleCityBean>> call, Response<CommonResult<ToggleCityBean>> response) {
                ToggleCityBean bean = response.body() == null ? null : response.body().getResult();
                if (bean == null || bean.getSwitchType() != 1) return;
                City city = new City();
                city.setCode(bean.getAreaInfo().getCode());
                city.setName(bean.getAreaInfo().getName());
                CityChangeManager.setUpLocationData(city, false);
            }

            @Override
            public void onFailure(Call<CommonResult<ToggleCityBean>> call, Throwable t) {
            }
        });
    }

    /** One-shot location; posts OnLocationSuccess or OnLocationFail. */
    public void gotoLocation(Context context) {
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            EventBus.getDefault().post(new LocationEventBus.OnLocationFail());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            if (location != null && location.getErrorCode() == 0) {
                saveLocationData(location);
                EventBus.getDefault().post(new LocationEventBus.OnLocationSuccess());
            } else {
                EventBus.getDefault().post(new LocationEventBus.OnLocationFail());
            }
        });
        client.startLocation();
    }

    public LocationBean getLocationBean() {
        if (locationBean == null) {
            locationBean = (LocationBean) CacheManager.getObject(KEY_LOCATION_BEAN);
            if (locationBean == null) locationBean = new LocationBean();
        }
        return locationBean;
    }

    /** The user picked (or the server switched to) a city: keep it and tell the screens. */
    public void chooseCityOk(LocationBean bean, boolean silent) {
        locationBean = bean;
        CacheManager.putObject(KEY_LOCATION_BEAN, bean);
        if (!silent) EventBus.getDefault().post(new LocationEventBus.UpDateLocation());
    }

    public String getSelectCityCode() {
        return getLocationBean().getCode();
    }

    public String getSelectCityName() {
        return getLocationBean().getName();
    }

    /** City name without its administrative suffix (市, 县, 区). */
    public String getSimpleName() {
        String name = getSelectCityName();
        if (!TextUtils.isEmpty(name) && name.length() > 2 && (name.endsWith("市") || name.endsWith("县") || name.endsWith("区"))) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    public String getFormatNameNew() {
        return getSimpleName();
    }

    public boolean isEnableIndexPublish() {
        return getLocationBean().getEnableIndexPublish() == 1;
    }
}
