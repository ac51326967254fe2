package com.zennerix.module_im.type;

/**
 * A permission and its code, as listed in UserAuthResource (0..8); VIRTUAL_MANAGE (managing the
 * accounts of a user) follows them.
 */
public enum PermissionType {
    PICK_RED_PACKAGE(0), BANNED_TO_POST(1), BANNED_PHASE(2), UNBANNED_TO_POST(3), RECALL_MESSAGE(4),
    POST_COMMENT_MANAGE(8), VIRTUAL_MANAGE(9);

    private final int code;

    PermissionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
