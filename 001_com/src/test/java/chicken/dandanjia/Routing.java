package chicken.dandanjia;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;

/**
 * ARouter is set up once per JVM and keeps the first test's app as the context of its context-less starts
 * (ARouter...navigation()); each Robolectric test has a new app, so this points ARouter at the current one.
 */
final class Routing {
    static void fromThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ApplicationProvider.getApplicationContext());
    }
}
