/*
 * Extends ImagePlugin with its own icon and the label "拍照". onClick checks for the camera
 * permission and asks for it when it is missing.
 */
package com.zennerix.module_im.plugin;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.module_im.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class WstCameraPlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_plugin_photo);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension){
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            // Request code 100 is the value the fragment's permission callback receives.
            PermissionCheckUtil.requestPermissions(currentFragment, permissions, 100);
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }
}
