package com.melnonex.aliyunceng;

import java.io.Serializable;

/** Temporary (STS) credentials for uploading to OSS, as the token endpoint returns them. */
public class OSSBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
