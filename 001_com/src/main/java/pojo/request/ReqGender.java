/*
 * Request body pairing a user id with a sex code. The code can only be set from a display label.
 */
package pojo.request;

public class ReqGender {

    private int sex;
    private String userId;

    public int getSex() {
        return sex;
    }

    /**
     * Labels unknown, male and female map to 0, 1 and 2. Unmatched text or null keeps the old
     * value, so a new object stays at 0.
     */
    public void setSex(String sex) {
        if ("未知".equals(sex)) {
            this.sex = 0;
        } else if ("男".equals(sex)) {
            this.sex = 1;
        } else if ("女".equals(sex)) {
            this.sex = 2;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
