/*
 * Keeps the image-picking behaviour inherited from ImagePlugin and replaces only the
 * extension-panel icon and the label "照片".
 */
package com.zennerix.module_im.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.example.module_im.R;

import io.rong.imkit.plugin.ImagePlugin;

public class CustomImagePlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.ic_plugin_pic);
    }

    @Override
    public String obtainTitle(Context context) {
        return "照片";
    }
}
