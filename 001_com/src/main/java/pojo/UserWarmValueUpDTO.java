package pojo;

import java.io.Serializable;

public class UserWarmValueUpDTO implements Serializable {
    private int level;
    private String jumpUrl;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
