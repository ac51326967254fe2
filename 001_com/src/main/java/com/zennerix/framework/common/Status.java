/*
 * State tags carried by Resource; the observers branch on LOADING, CACHE, SUCCESS and the error
 * kinds.
 */
package com.zennerix.framework.common;

public enum Status {
    CACHE,
    SUCCESS,
    LOADING,
    SERVER_ERROR,
    NETWORK_ERROR,
    UNAUTHENTICATED_ERROR,
    NOT_FOUND_ERROR,
    TOKEN_ERROR,
    UNKNOW_ERROR,
    CONTEXT_MISS,
    SERVER_CUSTOM_ERROR
}
