package ads.sdk.core;

import dalvik.system.DexClassLoader;

import java.util.Map;

public class PluginClassLoader extends DexClassLoader {
    private volatile boolean initialized;

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    public void registerClasses(Map<Class, String> classClassNameMap) throws ClassNotFoundException {
        for (Map.Entry<Class, String> entry : classClassNameMap.entrySet()) {
            ServiceRegistry.getInstance().register(entry.getKey(), loadClass(entry.getValue()));
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
