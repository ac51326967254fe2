package com.telrono.advlib.__remote__.core;

/** Where the library sends its ad requests, and in which form. */
public class SdkInitializer {
    public static String currentApiUrl = ICliFactory.urlAdServer() + "ad/request";
    /** V5 requests are encoded by the security SDK before they are sent. */
    public static boolean isV5;

    /** Takes the ad server's address again, after the app's base URL changed. */
    public static void updateApiUrl() {
        currentApiUrl = ICliFactory.urlAdServer() + "ad/request";
    }
}
