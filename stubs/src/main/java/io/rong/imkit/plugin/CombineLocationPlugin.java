// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.CombineLocationPlugin): sends the user's location. The location comes
// from the app's LocationProvider when one is set, else from the location screen.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

public class CombineLocationPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private Conversation.ConversationType type;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) { return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation); }

    @Override
    public String obtainTitle(Context context) { return "位置"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        to(extension);
        RongIM.LocationProvider provider = RongIM.getLocationProvider();
        if (provider == null) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), AMapLocationActivity.class), 1, this);
            return;
        }
        provider.onStartLocation(currentFragment.getActivity(), this::send);
    }

    /** The conversation that a location chosen on the location screen goes to (the panel names it when it starts that screen). */
    public void to(RongExtension extension) {
        type = extension.getConversationType();
        targetId = extension.getTargetId();
    }

    private void send(LocationMessage message) {
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, message), "[位置]", null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null)
            send(LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0), data.getStringExtra("poi")));
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) return true;
        onClick(fragment, extension);
        return true;
    }
}
