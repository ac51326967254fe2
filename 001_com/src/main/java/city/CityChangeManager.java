package city;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.views.citypicker.adapter.OnHomeTownChangeListener;
import com.zennerix.framework.views.citypicker.model.City;

import constant.RouteConstant;

import java.util.HashMap;
import java.util.List;

import location.LocationManage;
import location.data.LocationBean;
import net.BaseApiServer;
import net.NetManage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

/** The list of open cities (loaded once from the server), the city picker and the switch to a picked city. */
public class CityChangeManager {
    private static List<City> cityList;

    interface Api {
        @GET("/v1/api/area/list")
        Call<CommonResult<List<City>>> cityList();
    }

    public static void preloadCityList() {
        if (cityList == null) forcePreloadCityList();
    }

    public static void forcePreloadCityList() {
        loadCityList(null);
    }

    private static void loadCityList(Runnable then) {
        NetManage.getInstance().getApiServer(Api.class).cityList().enqueue(new Callback<CommonResult<List<City>>>() {
            @Override
            public void onResponse(Call<CommonResult<List<City>>> call, Response<CommonResult<List<City>>> response) {
                if (response.body() != null && response.body().getResult() != null) cityList = response.body().getResult();
                if (then != null) then.run();
            }

            @Override
            public void onFailure(Call<CommonResult<List<City>>> call, Throwable t) {
                if (then != null) then.run();
            }
        });
    }

    public static void getCityList(Activity activity, FragmentManager fragmentManager, boolean cancelable, String type) {
        getCityList(activity, fragmentManager, cancelable, type, LocationManage.getInstance().getaMapLat(), LocationManage.getInstance().getaMapLng(), city -> { });
    }

    /**
     * Shows the city picker; the listener gets the picked city. A change-city picker (LOCATION_CHANGE_CITY) makes the
     * picked city the app's own first; a hometown picker leaves that to its listener. A dismissed picker changes nothing.
     */
    public static void getCityList(Activity activity, FragmentManager fragmentManager, boolean cancelable, String type, String lat, String lng, OnHomeTownChangeListener listener) {
        if (cityList == null) {
            loadCityList(() -> { if (cityList != null) getCityList(activity, fragmentManager, cancelable, type, lat, lng, listener); });
            return;
        }
        String[] names = new String[cityList.size()];
        for (int i = 0; i < names.length; i++) names[i] = cityList.get(i).getName();
        new AlertDialog.Builder(activity).setTitle("选择城市").setCancelable(cancelable)
                .setItems(names, (dialog, which) -> {
                    if (RouteConstant.LOCATION_CHANGE_CITY.equals(type)) setUpLocationData(cityList.get(which), false);
                    listener.onPick(cityList.get(which));
                }).show();
    }

    /** Makes the city the selected one, with its settings from the server. */
    public static void setUpLocationData(City city, boolean silent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", city.getCode());
        NetManage.getInstance().getApiServer(BaseApiServer.class).fromCodeToCity(params).enqueue(new Callback<CommonResult<LocationBean>>() {
            @Override
            public void onResponse(Call<CommonResult<LocationBean>> call, Response<CommonResult<LocationBean>> response) {
                LocationBean bean = response.body() == null ? null : response.body().getResult();
                if (bean == null) {
                    bean = new LocationBean();
                    bean.setCode(city.getCode());
                    bean.setName(city.getName());
                }
                LocationManage.getInstance().chooseCityOk(bean, silent);
            }

            @Override
            public void onFailure(Call<CommonResult<LocationBean>> call, Throwable t) {
            }
        });
    }
}
