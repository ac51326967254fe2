package ads.sdk.core;

import java.util.Map;

/** What the ad library's bootstrap hands to SdkInitializer: versions, update jar name, interface-to-implementation map. */
public interface SdkConfig {
    String getLibVersion();

    Map<Class, String> getClassMappings();

    String getPluginVersion();

    String getUpdateJarName();

    String getCoreVersion();
}
