package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class MpListBean implements Serializable {
    private String mpName;
    private String avatar;
    private int favored;

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFavored() {
        return favored;
    }

    public void setFavored(int favored) {
        this.favored = favored;
    }
}
