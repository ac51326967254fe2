package com.telrono.advlib.__remote__.core.proto.response;

/** A WeChat mini program that an ad opens: the app it is bound to, its id, path and release type. */
public class WXExt {
    public String binded_app;
    public int release_type;
    public String program_id;
    public String program_path;
}
