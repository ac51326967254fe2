package com.meltara.speech.voicereadsdk.bean;

/** The backend's answer envelope: code 0 is success, with the payload in result. */
public class HttpResponse<T> {
    public int code;
    public String errorMsg;
    public T result;
}
