package pojo;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String version;
    private int isForce;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
