package com.telrono.advlib.__remote__.framework.DownloadManUtils;

/** The download handlers, under the name some callers use. */
public class DownloadHandlers {
    public static class DownloadHandlerProvider extends com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider {
    }
}
