/*
 * IntentService that starts the QbSdk X5 web core on its worker thread. If the core is not yet
 * initialised it pre-initialises it, otherwise it calls initX5Environment. Both calls pass a
 * callback whose methods are empty, so completion is not observed.
 */
package chicken.dandanjia.service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 初始化腾讯x5浏览器服务
 */
public class X5InitService extends IntentService {
    private static final String TAG = "X5InitService";

    public X5InitService() {
        super("X5InitService");
    }

    QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), callback);
        } else {
            QbSdk.initX5Environment(getApplicationContext(),callback);
        }
    }
}
