package com.telrono.advlib.__remote__.api.permission;

/** Gets the answer to a permission request that PermissionUtil made. */
public interface PermissionCallback {
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
