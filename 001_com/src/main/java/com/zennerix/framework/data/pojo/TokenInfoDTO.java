package com.zennerix.framework.data.pojo;

import java.io.Serializable;

/** Tokens returned by the refreshToken call. */
public class TokenInfoDTO implements Serializable {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
