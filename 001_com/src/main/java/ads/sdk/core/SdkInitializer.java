package ads.sdk.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Map;

/**
 * Registers the ad library's implementation classes for their interfaces: from the downloaded update
 * jar when there is one, else from the app's own classes.
 */
public class SdkInitializer {
    public static String coreVersion;
    public static String pluginVersion;

    public static boolean initialize(Context context, String option, SdkConfig config) {
        try {
            File jar = new File(context.getFilesDir(), config.getUpdateJarName());
            ClassLoader parent = SdkInitializer.class.getClassLoader();
            if (jar.exists()) {
                new PluginClassLoader(jar.getPath(), context.getDir("dex", Context.MODE_PRIVATE).getPath(), null, parent)
                        .registerClasses(config.getClassMappings());
            } else {
                boolean all = true;
                for (Map.Entry<Class, String> e : config.getClassMappings().entrySet()) {
                    try {
                        ServiceRegistry.getInstance().register(e.getKey(), parent.loadClass(e.getValue()));
                    } catch (ClassNotFoundException missing) {
                        Log.w("SdkInitializer", "ad library class missing: " + e.getValue());
                        all = false;
                    }
                }
                return all;
            }
            return true;
        } catch (ClassNotFoundException e) {
            Log.w("SdkInitializer", "ad library classes missing", e);
            return false;
        }
    }
}
