package pojo;

import java.io.Serializable;

public class CouponsLinkBean implements Serializable {
    private String couponUrl;

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
