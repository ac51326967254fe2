package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;
import java.util.List;

/** A goods offer of a mall ad: the goods, its prices and the coupons that come with it. */
public class AdvertGoodsInfo implements Serializable {
    private String goodPic;
    private String goodsName;
    private String originalPrice;
    private String realPrice;
    private String subtitle;
    private String receiveButton;
    private int buttonShowType;
    private int closeShowTime;
    private List<RewardListDTO> rewardList;
    /** the goods' video on the introduce page; skip shows after videoJumpShowTime seconds played */
    private String videoUrl;
    private int videoJumpShowTime;
    /** 1: the video loops at its end, else the landing page opens; landingPlayVideo 0 pauses it behind that page */
    private int playType;
    private int landingPlayVideo;
    /** the landing page: 1 full page, 3 bottom popup, else popup */
    private int pageType;
    /** 1: the introduce card slides in at the video's 9th second, else the small card grows */
    private int buyBtnAnimatorType;
    /** buyUrlType 1: buyUrl is a deep link into one of packageNames, else a web page; unInstallTips when none is installed */
    private int buyUrlType;
    private String buyUrl;
    private List<String> packageNames;
    private String unInstallTips;

    public String getGoodPic() {
        return goodPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getReceiveButton() {
        return receiveButton;
    }

    public int getButtonShowType() {
        return buttonShowType;
    }

    public int getCloseShowTime() {
        return closeShowTime;
    }

    public List<RewardListDTO> getRewardList() {
        return rewardList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoJumpShowTime() {
        return videoJumpShowTime;
    }

    public int getPlayType() {
        return playType;
    }

    public int getLandingPlayVideo() {
        return landingPlayVideo;
    }

    public int getPageType() {
        return pageType;
    }

    public int getBuyBtnAnimatorType() {
        return buyBtnAnimatorType;
    }

    public int getBuyUrlType() {
        return buyUrlType;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    public String getUnInstallTips() {
        return unInstallTips;
    }

    public static class RewardListDTO implements Serializable {
        private String rewardTypeName;
        private String rewardTypeRemarks;
        private String tip;
        private float money;

        public String getRewardTypeName() {
            return rewardTypeName;
        }

        public String getRewardTypeRemarks() {
            return rewardTypeRemarks;
        }

        public String getTip() {
            return tip;
        }

        public float getMoney() {
            return money;
        }
    }
}
