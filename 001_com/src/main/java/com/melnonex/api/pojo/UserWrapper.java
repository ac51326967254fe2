/*
 * Serializable holder for a single UserInfo, read and replaced through its getter and setter.
 */
package com.melnonex.api.pojo;

import java.io.Serializable;

import user.data.UserInfo;

public class UserWrapper implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -6017267105300362469L;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    private UserInfo user;
}
