// Stand-in for the RongCloud IM SDK (io.rong.imlib.IMLibExtensionModuleManager): answers whether an audio/video call holds
// the camera or microphone; this build has no call module, so the resource is always free.
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    public static IMLibExtensionModuleManager getInstance() { return INSTANCE; }

    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) { return false; }
}
