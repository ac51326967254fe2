package com.melnonex.api.pojo.collection;

import java.util.List;

import pojo.PostImgBean;

/** One collected item: a post (title, pictures, time), a merchant or a goods item. */
public class CollectBean {
    private long id;
    private String title;
    private String displayTime;
    private List<PostImgBean> postContentImgList;
    private long merchantId;
    private String merchantName;
    private String imgUrl;
    private String shortDesc;
    private int status;
    private long goodsId;
    private String name;
    private String headPics;
    private String originalPrice;
    private String price;
    private int shelfType;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public List<PostImgBean> getPostContentImgList() {
        return postContentImgList;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    /** 0: the merchant has closed. */
    public int getStatus() {
        return status;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getHeadPics() {
        return headPics;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    /** 0: the goods item is off the shelf. */
    public int getShelfType() {
        return shelfType;
    }
}
