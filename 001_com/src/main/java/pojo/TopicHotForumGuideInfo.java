package pojo;

import java.io.Serializable;

public class TopicHotForumGuideInfo implements Serializable {
    private long id;
    private String title;
    private String img;
    private int clickCount;
    private String hotLabelDesc;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getHotLabelDesc() {
        return hotLabelDesc;
    }

    public void setHotLabelDesc(String hotLabelDesc) {
        this.hotLabelDesc = hotLabelDesc;
    }
}
