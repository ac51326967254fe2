/*
 * Replaces the library's combined location plugin with its own icon and adds a gate for the
 * direct-chat activity. onClick checks three permissions. If they are granted, it goes straight to
 * sendOrShareLocation; otherwise the extension requests them with code 255 and routes the answer
 * to onRequestPermissionResult, which rechecks and either continues or shows the failure alert.
 * sendOrShareLocation then offers either sending a location or joining live sharing. The
 * rc_location_2D resource selects the 2D or the standard map activities and location managers.
 */
package com.zennerix.module_im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_im.ImActivity;
import com.example.module_im.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.plugin.location.AMapLocationActivity2D;
import io.rong.imkit.plugin.location.AMapRealTimeActivity;
import io.rong.imkit.plugin.location.AMapRealTimeActivity2D;
import io.rong.imkit.plugin.location.LocationManager;
import io.rong.imkit.plugin.location.LocationManager2D;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class WstLocationPlugin extends CombineLocationPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_plugin_location);
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        // All three permissions must be granted before the options popup appears.
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE"};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            this.sendOrShareLocation(currentFragment, extension);
        } else {
            // Passing this plugin makes the extension call back onRequestPermissionResult with
            // request code 255.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }

    }

    private void sendOrShareLocation(final Fragment currentFragment, final RongExtension extension) {
        // A toast refuses the action only when the host is ImActivity, its session info is
        // present, and isAllowSendMedia returns false. Any other host, or missing session info,
        // goes on to the options popup.
        if (currentFragment.getActivity() != null && currentFragment.getActivity() instanceof ImActivity && currentFragment.getActivity() != null && ((ImActivity) currentFragment.getActivity()).getImSessionInfo() != null && !((ImActivity) currentFragment.getActivity()).getImSessionInfo().isAllowSendMedia()) {
            ToastUtil.showCustom("对方未关注你，暂时不能发起位置共享");
        } else {
            String[] items;
            // Group conversations get only the send-location item, so index 1 can never be chosen
            // there.
            if (extension.getConversationType() == Conversation.ConversationType.GROUP) {
                items = new String[]{currentFragment.getString(R.string.rc_plugin_location_message)};
            } else {
                items = new String[]{currentFragment.getString(R.string.rc_plugin_location_message), currentFragment.getString(R.string.rc_plugin_location_sharing)};
            }

            OptionsPopupDialog.newInstance(currentFragment.getActivity(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                public void onOptionsItemClicked(int which) {
                    if (which == 0) {
                        Intent locationIntent;
                        // The rc_location_2D boolean picks the 2D map activity; otherwise the
                        // standard one is used.
                        if (extension.getContext().getResources().getBoolean(R.bool.rc_location_2D)) {
                            locationIntent = new Intent(currentFragment.getActivity(), AMapLocationActivity2D.class);
                        } else {
                            locationIntent = new Intent(currentFragment.getActivity(), AMapLocationActivity.class);
                        }

                        // The location picker is started with request code 1, and its result is
                        // routed back to this plugin.
                        extension.startActivityForPluginResult(locationIntent, 1, WstLocationPlugin.this);
                    } else if (which == 1) {
                        int result;
                        if (extension.getContext().getResources().getBoolean(R.bool.rc_location_2D)) {
                            result = LocationManager2D.getInstance().joinLocationSharing();
                        } else {
                            result = LocationManager.getInstance().joinLocationSharing();
                        }

                        // A join result of 0 opens the real-time map. A result of 1 shows the
                        // network error and 2 shows the participant-limit message. Any other value
                        // does nothing.
                        if (result == 0) {
                            Intent intent;
                            if (extension.getContext().getResources().getBoolean(R.bool.rc_location_2D)) {
                                intent = new Intent(currentFragment.getActivity(), AMapRealTimeActivity2D.class);
                            } else {
                                intent = new Intent(currentFragment.getActivity(), AMapRealTimeActivity.class);
                            }

                            currentFragment.getActivity().startActivity(intent);
                        } else if (result == 1) {
                            Toast.makeText(currentFragment.getActivity(), R.string.rc_network_exception, Toast.LENGTH_SHORT).show();
                        } else if (result == 2) {
                            Toast.makeText(currentFragment.getActivity(), R.string.rc_location_sharing_exceed_max, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }).show();
        }
    }

    /**
     * The permissions are rechecked on the same array passed back from the request. The method
     * returns true in every case, marking the result as handled.
     */
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            this.sendOrShareLocation(fragment, extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }

        return true;
    }
}
