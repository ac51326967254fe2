package com.meltara.speech.net;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Builds the JSON body of a backend request. */
public class RequestBuilder {
    public static RequestBody build(Object params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
