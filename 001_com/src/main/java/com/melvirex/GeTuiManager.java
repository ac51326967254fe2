/*
 * Implements PushInterface on the Getui PushManager singleton, covering initialisation, alias
 * binding, tag setting, reading the client id, and checking or turning push back on. Each call
 * goes straight to PushManager.getInstance(), so no state is kept here.
 */
package com.melvirex;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.activity.GeTuiAliveActivity;
import com.zennerix.framework.utils.LogUtil;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GeTuiManager implements PushInterface {

    public GeTuiManager() {
    }

    @Override
    public void initPush(Application application, Class cla) {
        LogUtil.d("GeTuiManager","GeTuiManager==>initPush");
        try {
            // registerPushActivity is looked up and invoked reflectively with GeTuiAliveActivity;
            // any failure is printed and ignored, and initialize still runs afterwards.
            Method method = PushManager.class.getDeclaredMethod("registerPushActivity",
                    Context.class, Class.class);
            method.setAccessible(true);

            method.invoke(PushManager.getInstance(), application, GeTuiAliveActivity.class);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        PushManager.getInstance().initialize(application);

    }

    @Override
    public void setAlias(Context context, String clientId, String alias) {
        boolean bindResult = PushManager.getInstance().bindAlias(context, alias);
        Log.i("GeTuiManager", "GeTuiManager==>setAlias:" + bindResult);
    }

    @Override
    public boolean isPushStoped(Context context) {
        // Inverts isPushTurnedOn, so true means push is currently off.
        return !PushManager.getInstance().isPushTurnedOn(context);
    }

    @Override
    public String getToken(Context context) {
        return PushManager.getInstance().getClientid(context);
    }

    @Override
    public void resumeJPush(Context context) {
        PushManager.getInstance().turnOnPush(context);
    }

    /**
     * 绑定别名并设置推送标签
     */
    public void setAliasAndTags(Context context, String aliasId, Set<String> tags) {

        // An empty or null alias skips binding, while the tags below are still applied on their
        // own.
        if (!TextUtils.isEmpty(aliasId)) {
            boolean bindResult = PushManager.getInstance().bindAlias(context, aliasId);
            LogUtil.e("个推绑定cid"+bindResult);
        }

        if (tags != null && !tags.isEmpty()) {
            List<Tag> tagList = new ArrayList<>();
            for (String tagName : tags) {
                Tag tag = new Tag();
                tag.setName(tagName);
                tagList.add(tag);
            }
            // Each name becomes one Tag, so tags {"a", "b"} send a two-element array, with "login"
            // passed as the request's sn.
            PushManager.getInstance().setTag(context, tagList.toArray(new Tag[tagList.size()]), "login");
        }

    }
}
