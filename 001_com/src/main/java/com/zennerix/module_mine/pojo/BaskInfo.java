/*
 * Holds an invite code and a coin total as two strings, each with a plain getter and setter.
 */
package com.zennerix.module_mine.pojo;

public class BaskInfo{
    private String inviteCode;
    /**
     * Because the total is stored as a String, any numeric use has to parse it first.
     */
    private String totalCoin;


    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(String totalCoin) {
        this.totalCoin = totalCoin;
    }
}
