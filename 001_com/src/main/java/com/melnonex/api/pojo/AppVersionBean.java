package com.melnonex.api.pojo;

/** Reply of the client-version query; nothing reads its content yet. */
public class AppVersionBean {
}
