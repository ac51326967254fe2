/*
 * Builds route-planning deep links for the AMap and Baidu Map apps and launches whichever app is
 * installed. Installation is checked by package name through PackageManager. openMap and routeMap
 * try AMap first and fall back to Baidu only when AMap is not installed. openMap also runs its
 * coordinates through gaoDeToBaidu before the Baidu fallback. Each open method returns false,
 * without starting anything, when its app is missing.
 */
package com.example.amap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

public class MapUtils {
    /**
     * 高德地图包名
     */
    private static final String GAODE_PKG = "com.autonavi.minimap";
    /**
     * 高德地图URL头部
     */
    private static final String GAODE_HEAD = "amapuri://route/plan/?";
    /**
     * 开始纬度
     */
    private static final String GAODE_SLAT = "slat=";
    /**
     * 开始经度
     */

    private static final String GAODE_SLON = "&slon=";
    /**
     * 开始地名
     */
    private static final String GAODE_SNAME = "&sname=";
    /**
     * 终点纬度
     */
    private static final String GAODE_DLAT = "&dlat=";
    /**
     * 终点经度
     */

    private static final String GAODE_DLON = "&dlon=";
    /**
     * 终点名称
     */
    private static final String GAODE_DNAME = "&dname=";

    /**
     * 出行方式参数
     */
    private static final String GAODE_MODE = "&dev=0&t=0";


    /**
     * Baidu's origin and destination each take a name followed by "|latlng:" and then "lat,lon".
     */
    private static final String BAIDU_PKG = "com.baidu.BaiduMap";
    private static final String BAIDU_HEAD = "baidumap://map/direction?";
    private static final String BAIDU_ORIGIN = "origin=name:";
    private static final String BAIDU_ORIGIN_LATLNG = "|latlng:";
    private static final String BAIDU_DESTINATION = "&destination=name:";
    private static final String BAIDU_DESTINATION_LATLNG = "|latlng:";
    private static final String BAIDU_MODE = "&mode=";





    /**
     * 打开高德地图应用, 如果没有安装高德地图则返回false
     */
    public static boolean openAmap(Context context, String slat, String slon, String dlat, String dlon, String dname) {
        if (checkMapAppsIsExist(context, GAODE_PKG)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Binding the intent to the package means only AMap can handle it, even if other apps
            // register the same scheme.
            intent.setPackage(GAODE_PKG);//指定由高德地图打开
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The destination name is encoded so that '&' or '#' in it stays part of the value.
            intent.setData(Uri.parse(GAODE_HEAD + GAODE_SLAT + slat
                    + GAODE_SLON + slon
                    + GAODE_SNAME + "我的位置"
                    + GAODE_DLAT + dlat
                    + GAODE_DLON + dlon
                    + GAODE_DNAME + Uri.encode(dname)
                    + GAODE_MODE));

            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 打开百度地图应用, 如果没有安装百度地图则返回false
     */
    public static boolean openBaiduMap(Context context, String olat, String olon, String dlat, String dlon, String dname) {
        if (checkMapAppsIsExist(context, BAIDU_PKG)) {
            Intent intent = new Intent();
            // Only the destination name is encoded; for example, "A&B" becomes "A%26B", so it
            // stays inside the destination parameter.
            intent.setData(Uri.parse(BAIDU_HEAD +
                    BAIDU_ORIGIN + "我的位置" + BAIDU_ORIGIN_LATLNG + olat + "," + olon +
                    BAIDU_DESTINATION + Uri.encode(dname) + BAIDU_DESTINATION_LATLNG + dlat + "," + dlon +
                    BAIDU_MODE + "driving"));
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取手机中是否安装该PgName的应用
     */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is not installed, and any exception here is
            // treated as "not installed".
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }


    /**
     * 跳转地图选择应用，默认路线规划
     */
    public static boolean openMap(Context context, String myLat, String myLng, String toLat, String toLng, String gLat, String gLng, String dname) {
        if (MapUtils.openAmap(context, myLat, myLng, toLat, toLng, dname)) {
            return true;
        } else if (!TextUtils.isEmpty(gLng) && !TextUtils.isEmpty(gLat) && !TextUtils.isEmpty(myLng) && !TextUtils.isEmpty(myLat)) {
            // Double.parseDouble throws NumberFormatException on non-numeric text, and nothing
            // here catches it.
            double[] endPoint = gaoDeToBaidu(Double.parseDouble(gLng), Double.parseDouble(gLat));
            double[] startPoint = gaoDeToBaidu(Double.parseDouble(myLng), Double.parseDouble(myLat));

            // gaoDeToBaidu returns [lon, lat], so index 1 supplies each latitude argument and
            // index 0 each longitude.
            return MapUtils.openBaiduMap(context, String.valueOf(startPoint[1]), String.valueOf(startPoint[0]), String.valueOf(endPoint[1]), String.valueOf(endPoint[0]), dname);
        }
        return false;
    }



    /**
     * 跳转地图选择应用，默认路线规划
     */
    public static boolean routeMap(Context context, String olat, String olon, String dlat, String dlon, String dname) {
        if (MapUtils.openAmap(context, olat, olon, dlat, dlon, dname)) {
            return true;
        }
        // Returns false when neither app is installed.
        return MapUtils.openBaiduMap(context, olat, olon, dlat, dlon, dname);
    }


    /**
     * 将高德地图经纬度转为百度地图坐标，返回 [经度, 纬度]
     */
    public static double[] gaoDeToBaidu(double lon, double lat) {
        // Treats (lon, lat) as a point (x, y) and converts it to radius z and angle theta. Small
        // sine and cosine corrections are added to each, the point is converted back, and fixed
        // offsets are added to both axes. Index 0 receives the longitude and index 1 the latitude.
        double[] bdLatLon = new double[2];
        // This is pi multiplied by 3000/180, not pi itself; it is used only as the multiplier
        // inside the correction terms.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bdLatLon[0] = z * Math.cos(theta) + 0.0065;
        bdLatLon[1] = z * Math.sin(theta) + 0.006;
        return bdLatLon;
    }
}
