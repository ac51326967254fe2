package tool;

import common.config.CustomConfig;

public class ToolArea {
    /** Whether the user is in the "special area" set by the backend configuration. */
    public static boolean isInSpecArea() {
        return CustomConfig.getInstance().isSpeciaArea();
    }
}
