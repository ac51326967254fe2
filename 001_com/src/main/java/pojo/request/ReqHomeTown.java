/*
 * Request body that updates a user's hometown. It carries the region code and its display name as
 * separate strings, with no check that they match.
 */
package pojo.request;

public class ReqHomeTown {

    private String hometownCode;
    private String hometownName;
    private String userId;

    public String getHometownCode() {
        return hometownCode;
    }

    public void setHometownCode(String hometownCode) {
        this.hometownCode = hometownCode;
    }

    public String getHometownName() {
        return hometownName;
    }

    public void setHometownName(String hometownName) {
        this.hometownName = hometownName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
