// Stand-in for the JiGuang JVerification (one-tap phone login) SDK custom-view click callback.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
