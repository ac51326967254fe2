package pojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParityAdvert implements Serializable {
    private boolean isParity;
    private String title;
    private String icon;
    private String mainImgUrl;
    private String sideImgUrl;
    private String jumpUrl;
    private Object content;
    private List<HashMap<String, Object>> price;

    public boolean isParity() {
        return isParity;
    }

    public void setParity(boolean isParity) {
        this.isParity = isParity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getSideImgUrl() {
        return sideImgUrl;
    }

    public void setSideImgUrl(String sideImgUrl) {
        this.sideImgUrl = sideImgUrl;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public List<HashMap<String, Object>> getPrice() {
        return price;
    }

    public void setPrice(List<HashMap<String, Object>> price) {
        this.price = price;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
