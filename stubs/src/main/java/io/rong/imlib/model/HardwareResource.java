// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.HardwareResource).
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType { VIDEO, AUDIO }
}
