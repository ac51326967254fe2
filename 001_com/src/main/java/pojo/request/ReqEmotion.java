/*
 * Request body pairing a user id with a relationship status code. The status can be set directly
 * as an int or from a display label through the String overload.
 */
package pojo.request;

public class ReqEmotion {

    private int relationshipStatus;
    private String userId;

    public int getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(int relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Maps the labels private, single, in a relationship and married to 0 through 3. Any other
     * text, including null, leaves the previous value unchanged, which is 0 on a new object.
     */
    public void setRelationshipStatus(String relationshipStatus) {
        if ("保密".equals(relationshipStatus)) {
            this.relationshipStatus = 0;
        } else if ("单身".equals(relationshipStatus)) {
            this.relationshipStatus = 1;
        } else if ("恋爱中".equals(relationshipStatus)) {
            this.relationshipStatus = 2;
        } else if ("已婚".equals(relationshipStatus)) {
            this.relationshipStatus = 3;
        }
    }
}
