package ads.sdk.loader;

import android.app.ActivityManager;
import android.content.Context;

import com.telrono.advlib.core.IADBrowser;
import com.telrono.advlib.core.IAwakenQuietlyActivityWrapper;
import com.telrono.advlib.core.IInciteAd;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;
import com.telrono.advlib.core._factory;
import com.telrono.advlib.core.f;
import com.telrono.advlib.ui.banner.Banner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ads.sdk.core.ServiceRegistry;
import ads.sdk.core.SdkConfig;
import ads.sdk.core.SdkInitializer;

/**
 * Bootstraps the remote ad SDK: hands the version strings, the update jar name and the
 * interface-to-implementation class mapping to the initializer.
 */
public class SdkBootstrap {

    public static final String coreVersion = "10.404";
    public static final String pluginVersion = "3.433";
    private static String processName;

    static {
        SdkInitializer.coreVersion = coreVersion;
        SdkInitializer.pluginVersion = pluginVersion;
    }

    public static boolean initialize(Context context) {
        return initialize(context, null);
    }

    private static volatile boolean loaded;

    public static String getLibVersion() {
        try {
            Class cls = ServiceRegistry.getInstance().getImplementation(f.class);
            final Field declaredField = cls.getDeclaredField("aisdk_lib_version");
            declaredField.setAccessible(true);
            Object v = declaredField.get(null);
            if (v instanceof String)
                return (String) v;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isLoaded() {
        return classLoader != null && loaded;
    }

    public static boolean initialize(Context context, String option) {
        return SdkInitializer.initialize(context, option, new SdkConfig() {
            @Override
            public String getLibVersion() {
                return SdkBootstrap.getLibVersion();
            }

            @Override
            public Map<Class, String> getClassMappings() {
                Map<Class, String> classStringMap = new LinkedHashMap<Class, String>();
				classStringMap.put(_factory.class, "com.telrono.advlib.__remote__.core.ICliFactory");
				classStringMap.put(Banner.class, "com.telrono.advlib.__remote__.ui.banner._imp_adbanner");
				classStringMap.put(IADBrowser.class, "com.telrono.advlib.__remote__.ui.front._imp_adbrowser");
				classStringMap.put(IInciteAd.class, "com.telrono.advlib.__remote__.ui.front._imp_inciteadactivity");
				classStringMap.put(IMultiAdRequest.class, "com.telrono.advlib.__remote__.core.MultiAdRequest");
				classStringMap.put(IMultiAdObject.class, "com.telrono.advlib.__remote__.core.MultiAdObject");
				classStringMap.put(IAwakenQuietlyActivityWrapper.class, "com.telrono.advlib.trdparty.unionset.apply.AwakenQuietlyActivityWrapper");
				classStringMap.put(f.class, "com.telrono.advlib.__remote__.__bootstrap__.LibInit");
                return classStringMap;
            }

            @Override
            public String getPluginVersion() {
                return pluginVersion;
            }

            @Override
            public String getUpdateJarName() {
                return "telrono_update.jar";
            }

            @Override
            public String getCoreVersion() {
                return coreVersion;
            }
        });
    }

    private static volatile ClassLoader classLoader = null;

    public static ClassLoader getClassLoader() {
        return classLoader;
    }

    private static AtomicInteger counter = new AtomicInteger(0);

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

}
