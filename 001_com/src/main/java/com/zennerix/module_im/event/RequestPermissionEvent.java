/*
 * Empty event type with no fields; only its class carries meaning.
 */
package com.zennerix.module_im.event;

public class RequestPermissionEvent {
    /**
     * 重新请求权限event
     */
}
