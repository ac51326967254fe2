package pojo;

import java.io.Serializable;
import java.util.List;

public class RewardVideoBean implements Serializable {
    private boolean preLoad;
    private List<AdBean> ads;
    private String showMethod;
    private String closeMethod;
    private String errorMethod;

    public boolean getPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public List<AdBean> getAds() {
        return ads;
    }

    public void setAds(List<AdBean> ads) {
        this.ads = ads;
    }

    public String getShowMethod() {
        return showMethod;
    }

    public void setShowMethod(String showMethod) {
        this.showMethod = showMethod;
    }

    public String getCloseMethod() {
        return closeMethod;
    }

    public void setCloseMethod(String closeMethod) {
        this.closeMethod = closeMethod;
    }

    public String getErrorMethod() {
        return errorMethod;
    }

    public void setErrorMethod(String errorMethod) {
        this.errorMethod = errorMethod;
    }
}
