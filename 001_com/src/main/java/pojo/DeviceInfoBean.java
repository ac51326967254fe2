package pojo;

import java.io.Serializable;

/** The device facts that the H5 bridge (tt://getDeviceInfo) hands to the page as JSON. */
public class DeviceInfoBean implements Serializable {
    private String ua;
    private String androidId;
    private String uuid;
    private String imei;
    private String oaid;
    private String brand;
    private String model;
    private String osVersion;
    private String appVersion;

    public DeviceInfoBean(String androidId, String uuid, String imei, String oaid, String brand, String model, String osVersion, String appVersion) {
        this.androidId = androidId;
        this.uuid = uuid;
        this.imei = imei;
        this.oaid = oaid;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
