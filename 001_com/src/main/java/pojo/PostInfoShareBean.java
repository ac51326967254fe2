package pojo;

import java.io.Serializable;

public class PostInfoShareBean implements Serializable {
    private String shareButtonText;

    public String getShareButtonText() {
        return shareButtonText;
    }

    public void setShareButtonText(String shareButtonText) {
        this.shareButtonText = shareButtonText;
    }
}
