package com.zennerix.module_mine.pojo;

/** One gold-mall exchange card: its image, texts and the id that asks for its shop link. */
public class GoldMallBean {
    private String id;
    private String img;
    private String title;
    private String desc;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
