/*
 * Supplies the icon and the fixed label "我的发布" for an extension-panel entry. The library reads
 * both through the IPluginModule callbacks.
 */
package com.zennerix.module_im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.module_im.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * “我的贴子”自定义扩展
 * */
public class PostPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // The icon is resolved through the caller's context, so it follows that context's theme
        // and density.
        return ContextCompat.getDrawable(context,R.drawable.ic_im_plugin_post);
    }

    @Override
    public String obtainTitle(Context context) {
        return "我的发布";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
