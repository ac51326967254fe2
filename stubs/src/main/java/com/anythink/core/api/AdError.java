// Stand-in for the AnyThink (TopOn) SDK load error.
package com.anythink.core.api;

public class AdError {
    /** The answer of this stand-in to a load without a placement id. */
    public static final AdError NO_PLACEMENT = new AdError("4001", "no ad: the placement id is empty");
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
