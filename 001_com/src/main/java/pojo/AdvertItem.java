package pojo;

import java.io.Serializable;

public class AdvertItem implements Serializable {
    private long id;
    private String title;
    private String address;
    private int advertStyle;
    private String imgUrl;
    private ExtData extData;
    private String imgSubtitle;
    private String headImg;
    private String materialContent;
    private int adType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAdvertStyle() {
        return advertStyle;
    }

    public void setAdvertStyle(int advertStyle) {
        this.advertStyle = advertStyle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ExtData getExtData() {
        return extData;
    }

    public void setExtData(ExtData extData) {
        this.extData = extData;
    }

    public String getImgSubtitle() {
        return imgSubtitle;
    }

    public void setImgSubtitle(String imgSubtitle) {
        this.imgSubtitle = imgSubtitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public static class ExtData implements Serializable {
        private String tag;

        public String getTag() {
            return tag;
        }
    }
}
