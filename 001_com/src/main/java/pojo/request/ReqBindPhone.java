package pojo.request;

import java.io.Serializable;

public class ReqBindPhone implements Serializable {
    private String phone;
    private String deviceToken;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
