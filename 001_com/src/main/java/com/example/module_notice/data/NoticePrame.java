/*
 * Holds a single privilegeId string with a plain getter and setter; it stays null until set.
 */
package com.example.module_notice.data;

public class NoticePrame {
    private String privilegeId;

    public String getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(String privilegeId) {
        this.privilegeId = privilegeId;
    }
}
