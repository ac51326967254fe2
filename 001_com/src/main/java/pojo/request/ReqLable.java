package pojo.request;

import java.io.Serializable;

public class ReqLable implements Serializable {
    private String userId;
    private String label;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
