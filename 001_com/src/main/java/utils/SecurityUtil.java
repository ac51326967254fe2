package utils;

import java.util.Arrays;

import user.UserManage;

public class SecurityUtil {
    /** Whether the user's privileges (equityType of the user info, kept by UserManage) include this one. */
    public static boolean hasDataPermission(String type) {
        return Arrays.asList(UserManage.getInstance().getValue("equityType").split(",")).contains(type);
    }
}
