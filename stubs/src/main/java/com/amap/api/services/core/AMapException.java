// Stand-in for AMap's search SDK (com.amap.api.services): the failure of a search call.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
