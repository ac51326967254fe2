/*
 * Wraps an AMap location client that is set up for a single high-accuracy fix and passes each
 * result to one registered GetLocationListener. The constructor marks the privacy notice as shown
 * and agreed, creates the client, attaches the inner listener and applies the options. start, stop
 * and destroy pass straight through to that client. Results arrive asynchronously in
 * AMapLocationListenerImpl, which sends them to onSuccess or onError by error code. Register the
 * listener before start, because a result that arrives while no listener is set is dropped.
 */
package com.example.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 获取定位工具类
 */
public class AMapLocationUtil {
    /**
     * Stays null if the constructor catches an exception, so start, stop and destroy depend on
     * construction having succeeded.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = new AMapLocationListenerImpl();
    private AMapLocationClientOption mLocationOption = null;

    private GetLocationListener getLocationListener;

    /**
     * 初始化定位客户端及定位参数
     */
    public AMapLocationUtil(Context context) {
        try {
            //设置高德地图隐私协议
            AMapLocationClient.updatePrivacyShow(context, true, true);
            // Privacy state is set here, before the client is constructed on the next lines.
            AMapLocationClient.updatePrivacyAgree(context, true);
            //初始化client
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精准模式
            mLocationOption.setOnceLocation(true);//只定位一次
            mLocationOption.setOnceLocationLatest(true);//单次定位时获取最近的定位结果
            mLocationOption.setMockEnable(true);//允许模拟位置
            // Value is in milliseconds, so 10000 is ten seconds.
            mLocationOption.setHttpTimeOut(10000);//超时时间
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动定位
     */
    public void start() {
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stop() {
        // 停止定位
        mLocationClient.stopLocation();
    }

    public void destroy() {
        // 销毁定位客户端
        mLocationClient.onDestroy();
    }

    /**
     * 异步获取定位结果
     */
    class AMapLocationListenerImpl implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result, or no listener registered yet, ends the callback without any
            // notification.
            if (amapLocation != null && getLocationListener != null) {
                // Error code 0 marks a successful fix; any other code goes to onError with the
                // SDK's error text.
                if (amapLocation.getErrorCode() == 0) {
                    getLocationListener.onSuccess(amapLocation);

                } else {
                    //定位失败
                    getLocationListener.onError(amapLocation.getErrorCode(), amapLocation.getErrorInfo());
                }

            }
        }
    }

    public void setGetLocationListener(GetLocationListener listener) {
        getLocationListener = listener;
    }

    public interface GetLocationListener {
        void onSuccess(AMapLocation aMapLocation);

        void onError(int errorCode, String errorInfo);
    }
}
