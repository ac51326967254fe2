/*
 * Request body pairing a user id with a list of tag beans for that user.
 */
package pojo.request;

import java.util.List;

import pojo.LableBean;

public class ReqLableList {

    private String userId;
    private List<LableBean> specificUserTagParamList;

    public List<LableBean> getSpecificUserTagParamList() {
        return specificUserTagParamList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through the getter.
     */
    public void setSpecificUserTagParamList(List<LableBean> specificUserTagParamList) {
        this.specificUserTagParamList = specificUserTagParamList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
