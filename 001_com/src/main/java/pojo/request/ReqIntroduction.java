/*
 * Request body that updates a user's personal profile text, paired with the user id it belongs to.
 */
package pojo.request;

public class ReqIntroduction {

    private String personalProfile;
    private String userId;

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
