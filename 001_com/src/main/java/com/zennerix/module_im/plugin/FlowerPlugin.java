/*
 * Adds a panel entry that toggles a view inside the extension bar and then notifies the chat
 * activity. onClick finds the child tagged "flowerTag", hides it if shown, or shows it and
 * collapses the panel. When the host is ImActivity, it finally calls flowerPluginClick on that
 * activity.
 */
package com.zennerix.module_im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zennerix.module_im.ImActivity;
import com.example.module_im.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FlowerPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_im_plugin_flower);
    }

    @Override
    public String obtainTitle(Context context) {
        return "红花";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        View flower = null;
        // Scans every child of the extension bar. If several children carry the tag, the last one
        // found is used.
        for (int position = 0; position < extension.getChildCount(); position++) {
            if (extension.getChildAt(position).getTag() != null && extension.getChildAt(position).getTag() == "flowerTag") {
                flower = extension.getChildAt(position);
            }
        }
        // If no tagged child exists, no visibility change happens, but the activity callback below
        // still runs.
        if (flower != null) {
            if (flower.getVisibility() == View.VISIBLE) {
                flower.setVisibility(View.GONE);
            } else {
                flower.setVisibility(View.VISIBLE);
                // The panel is collapsed only when the view becomes visible. Hiding the view
                // leaves the panel as it is.
                extension.collapseExtension();
            }
        }
        // The instanceof check also fails for a null activity, so a detached fragment skips the
        // callback.
        if (currentFragment.getActivity() instanceof ImActivity) {
            ((ImActivity) currentFragment.getActivity()).flowerPluginClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
