package pojo;

import java.io.Serializable;

public class AdvertDTO implements Serializable {
    private String id;
    private String title;
    private String imgUrl;
    private String url;
    private AdExtData adExtData;
    private int materialType;
    private String materialContent;
    private long materialId;
    private int timeout;
    private long startTime;
    private long endTime;
    private String copy;
    private int followAct;
    private String followContent;
    private int hotWords;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AdExtData getAdExtData() {
        return adExtData;
    }

    public void setAdExtData(AdExtData adExtData) {
        this.adExtData = adExtData;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public int getFollowAct() {
        return followAct;
    }

    public void setFollowAct(int followAct) {
        this.followAct = followAct;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public int getHotWords() {
        return hotWords;
    }

    public void setHotWords(int hotWords) {
        this.hotWords = hotWords;
    }

    public static class AdExtData implements Serializable {
        private String img;
        private String jumpUrl;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
