// Stand-in for the Baidu Mobile Ads SDK: one loaded feed ad (the stand-in's placeholder has only its title).
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();
}
