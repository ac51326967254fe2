/*
 * Process-wide singleton that ties a caller's Context and ZjH5ContentListener to a message bridge
 * and relays bridge events to that listener. onResume registers the bridge for a context,
 * replacing any registration held for a different one. onPause drops both the registration and the
 * listener, so events arriving afterwards are only logged. playGame resumes first, stores the
 * ZjUser that most callbacks pass back, then starts the game with both the given appId and the
 * appID field.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.util.Log;

import com.zj.zjsdk.core.message.MessageBridgeHelper;

public class ZjSdkManager implements com.zj.zjsdk.core.message.MessageBridge.Listener
{
    private static ZjSdkManager instance = null;
    public String appID;

    private com.zj.zjsdk.core.message.MessageBridge msgBridge;
    private Context context;
    private ZjH5ContentListener sdkListener;
    private static final String TAG = ZjSdkManager.class.getSimpleName();
    private ZjUser user;

    private ZjSdkManager()
    {
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static ZjSdkManager instance()
    {
        if (instance == null)
        {
            instance = new ZjSdkManager();
        }
        return instance;
    }


    private void registerBridge(Context context)
    {
        msgBridge = MessageBridgeHelper.register(context, this);
    }

    private void unregisterBridge(Context context)
    {
        MessageBridgeHelper.unregister(context, msgBridge);
        msgBridge = null;
    }

    /**
     * Unregisters using the stored context, not the argument, then clears it. The next onResume
     * therefore always registers again.
     */
    public void onPause(Context context)
    {
        unregisterBridge(this.context);
        this.context = null;
        sdkListener = null;
    }

    /**
     * The listener is replaced on every call. The bridge is re-registered only when the context
     * changed or no bridge is held; for example, a second onResume with the same Activity keeps
     * the existing registration.
     */
    public void onResume(Context context, ZjH5ContentListener listener)
    {
        sdkListener = listener;
        if (this.context == context && msgBridge != null)
            return;
        if (this.context != null && msgBridge != null) {
            unregisterBridge(this.context);
        }
        this.context = context;
        registerBridge(context);
    }

    public void playGame(Context context, ZjH5ContentListener listener, ZjUser user, String appId, String advertisingId)
    {
        onResume(context, listener);
        this.user = user;
        // The appID field is never assigned in this class, so it carries whatever a caller set on
        // it.
        MessageBridgeHelper.startGame(context, user, appId, advertisingId, this.appID);
    }


    /**
     * The advertisingId is not forwarded. Instead the listener receives the user stored by
     * playGame, as in the other amount callbacks.
     */
    @Override
    public void onIntegralExpend(String advertisingId, int amount)
    {
        if (sdkListener != null)
            sdkListener.onIntegralExpend(user, amount);
        Log.i(TAG, "onIntegralExpend");
    }


    @Override
    public void onZjAdReward(String advertisingId, int amount)
    {
        if (sdkListener != null)
            sdkListener.onZjAdReward(user, amount);
        Log.i(TAG, "onZjAdReward");
    }

    /**
     * String-amount variant; it is forwarded without the user and without logging.
     */
    @Override
    public void onZjAdReward1(String amount)
    {
        if (sdkListener != null)
            sdkListener.onZjAdReward(amount);
    }

    @Override
    public void onZjAdClick()
    {
        if (sdkListener != null)
            sdkListener.onZjAdClick();
        Log.i(TAG, "onZjAdClick");
    }

    @Override
    public void onGameExit(String appId)
    {
        if (sdkListener != null)
            sdkListener.onGameExit(user);
        Log.i(TAG, "onGameExit");
    }


    @Override
    public void onZjUserBehavior(String action)
    {
        if (sdkListener != null)
            sdkListener.onZjUserBehavior(action);
        Log.i(TAG, "onZjUserBehavior");
    }

    @Override
    public void onFinishTasks(String appId, int amount)
    {
        if (sdkListener != null)
            sdkListener.onFinishTasks(user, amount);
        Log.i(TAG, "onFinishTasks");
    }


    @Override
    public void onIntegralNotEnough(String appId, int amount)
    {
        if (sdkListener != null)
            sdkListener.onIntegralNotEnough(user, amount);
        Log.i(TAG, "onIntegralNotEnough");
    }


    @Override
    public void onZjAdLoaded(String gameId)
    {
        if (sdkListener != null)
            sdkListener.onZjAdLoaded(gameId);
        Log.i(TAG, "onZjAdLoaded");
    }

    @Override
    public void onZjAdTradeId(String tradeId)
    {
        if (sdkListener != null)
            sdkListener.onZjAdTradeId(tradeId);
        Log.i(TAG, "onZjAdTradeId");
    }


}
