// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.IPluginRequestPermissionResultCallback): a plugin that asked for
// permissions through RongExtension.requestPermissionForPluginResult gets the answer here.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
