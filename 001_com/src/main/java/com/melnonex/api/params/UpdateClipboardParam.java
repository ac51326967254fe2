/*
 * Holds an array of protocol strings. The setter keeps the caller's array without copying it, and
 * toString prints each element through Arrays.toString, so a null array prints as "null".
 */
package com.melnonex.api.params;

import java.util.Arrays;

public class UpdateClipboardParam {
    private String[] storeProtocals;

    public String[] getStoreProtocals() {
        return storeProtocals;
    }

    public void setStoreProtocals(String[] storeProtocals) {
        this.storeProtocals = storeProtocals;
    }

    @Override
    public String toString() {
        return "UpdateClipboardParam{" +
                "storeProtocals=" + Arrays.toString(storeProtocals) +
                '}';
    }
}
