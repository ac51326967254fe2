package com.telrono.advlib.__remote__.ui.incite.video;

import android.os.Bundle;

import com.telrono.advlib.core.ICliBundle;
import com.telrono.advlib.ui.front.InciteVideoListener;

/** One request to show a reward video: the ad, the caller's extras for the page, and its listener. */
public class InciteRequest {
    private static int lastRequestId;

    public int requestId;
    public ICliBundle adRequest;
    public Bundle extras;
    public int inciteType;
    public InciteVideoListener listener;

    public static class InciteVideoRequestBuilder {
        private final InciteRequest request = new InciteRequest();

        public InciteVideoRequestBuilder adContent(ICliBundle adContent) {
            request.adRequest = adContent;
            return this;
        }

        public InciteVideoRequestBuilder params(Bundle params) {
            request.extras = params;
            return this;
        }

        public InciteVideoRequestBuilder inciteType(int inciteType) {
            request.inciteType = inciteType;
            return this;
        }

        public InciteVideoRequestBuilder inciteVideoListener(InciteVideoListener listener) {
            request.listener = listener;
            return this;
        }

        public InciteRequest build() {
            request.requestId = ++lastRequestId;
            return request;
        }
    }
}
