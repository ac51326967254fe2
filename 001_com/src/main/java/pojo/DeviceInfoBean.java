package pojo;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {
    private String ua;

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
