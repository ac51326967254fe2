// Stand-in for the AnyThink (TopOn) SDK load error.
package com.anythink.core.api;

public class AdError {
    /** The only answer of this stand-in: no ad network, so no fill. */
    public static final AdError NO_FILL = new AdError("4001", "no ad: no ad network available");
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }

    public String getDesc() { return desc; }

    public String getFullErrorInfo() { return "code:[ " + code + " ]desc:[ " + desc + " ]"; }
}
