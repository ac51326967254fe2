/*
 * Adds a panel entry labelled "邀请好友" that opens the chat room's share dialog. The click acts only
 * when the fragment's activity is ImChatRoomActivity; in any other host it does nothing.
 */
package com.zennerix.module_im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zennerix.module_im.ImChatRoomActivity;
import com.example.module_im.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class InvitePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_chat_invite);
    }

    @Override
    public String obtainTitle(Context context) {
        return "邀请好友";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // instanceof is false for a null activity, so a detached fragment falls through without
        // calling showBottomShareDialog.
        if (currentFragment.getActivity() instanceof ImChatRoomActivity){
            ((ImChatRoomActivity) currentFragment.getActivity()).showBottomShareDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
