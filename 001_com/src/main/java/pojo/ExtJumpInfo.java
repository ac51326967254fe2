package pojo;

import java.io.Serializable;

public class ExtJumpInfo implements Serializable {
    private String text;
    private String jumpUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
