// Stand-in for the Baidu Mobile Ads SDK: one loaded feed ad (the stand-in never loads one).
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();
}
