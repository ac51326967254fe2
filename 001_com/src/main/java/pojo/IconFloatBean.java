package pojo;

import java.io.Serializable;

public class IconFloatBean implements Serializable {
    private String id;
    private String descText;
    private int marginTop;
    private int marginLeft;
    private String adClickMethod;
    private String adEventMethod;
    private String adErrorMethod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public String getAdClickMethod() {
        return adClickMethod;
    }

    public void setAdClickMethod(String adClickMethod) {
        this.adClickMethod = adClickMethod;
    }

    public String getAdEventMethod() {
        return adEventMethod;
    }

    public void setAdEventMethod(String adEventMethod) {
        this.adEventMethod = adEventMethod;
    }

    public String getAdErrorMethod() {
        return adErrorMethod;
    }

    public void setAdErrorMethod(String adErrorMethod) {
        this.adErrorMethod = adErrorMethod;
    }
}
