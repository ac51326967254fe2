package pojo;

import java.io.Serializable;
import java.util.List;

public class UserPrivacyAgreementBean implements Serializable {
    private String text;
    private List<PrivacyName> replace;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PrivacyName> getReplace() {
        return replace;
    }

    public void setReplace(List<PrivacyName> replace) {
        this.replace = replace;
    }
}
