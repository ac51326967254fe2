/*
 * Passes the permission request straight to the ad manager of the TTAdSdk library, adding no logic
 * of its own.
 */
package com.bytedance.sdk.impl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorvanor.base.IAdExternalManager;

public class ExternalManagerImpl implements IAdExternalManager {

    @Override
    public void requestPermissionIfNecessary(Context context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }
}
