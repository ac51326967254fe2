package com.melvirex;

import android.app.Application;
import android.content.Context;

/**
 * What the app needs from a push backend.
 */
public interface PushInterface {
    void initPush(Application application, Class cla);

    void setAlias(Context context, String clientId, String alias);

    boolean isPushStoped(Context context);

    String getToken(Context context);

    void resumeJPush(Context context);
}
