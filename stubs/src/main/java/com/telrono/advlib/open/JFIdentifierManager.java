// Stand-in for the OAID identifier SDK (MSA/JF) that the ad library's OaidAdapter reads: there is no device OAID
// provider here, so the device has no OAID.
package com.telrono.advlib.open;

public class JFIdentifierManager {
    private static final JFIdentifierManager INSTANCE = new JFIdentifierManager();

    public static JFIdentifierManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return "";
    }
}
