package com.zennerix.module_mine.pojo;

import java.util.List;

import user.data.UserWarmLevelDTO;

/** A user's home-page profile (GET oneself / customer home page). */
public class PersonalInfoBean {
    private long id;
    private String nickname;
    private String headImg;
    private String personalProfile;
    private String backgroundImgUrl;
    private int sex;
    private int age;
    private String generation;
    private String constellation;
    private String birthday;
    private String hometownName;
    private String locationName;
    private String industry;
    private String relationshipStatusStr;
    private List<String> userTagList;
    private List<String> interviewHeadImgs;
    private int attentionNum;
    private int fanNum;
    private int likeNum;
    private int allInterviewNum;
    private int todayInterviewNum;
    private boolean attention;
    private boolean showFarm;
    private String shareUrl;
    private String shareTitle;
    private String shareSubTitle;
    private UserWarmLevelDTO userWarmLevelDTO;
    private MedalMainPageSimpleDTO medalMainPageSimpleDTO;
    private CoverDTO coverDTO;

    public long getId() { return id; }
    public String getNickname() { return nickname; }
    public String getHeadImg() { return headImg; }
    public String getPersonalProfile() { return personalProfile; }
    public String getBackgroundImgUrl() { return backgroundImgUrl; }
    public int getSex() { return sex; }
    public int getAge() { return age; }
    public String getGeneration() { return generation; }
    public String getConstellation() { return constellation; }
    public String getBirthday() { return birthday; }
    public String getHometownName() { return hometownName; }
    public String getLocationName() { return locationName; }
    public String getIndustry() { return industry; }
    public String getRelationshipStatusStr() { return relationshipStatusStr; }
    public List<String> getUserTagList() { return userTagList; }
    public List<String> getInterviewHeadImgs() { return interviewHeadImgs; }
    public int getAttentionNum() { return attentionNum; }
    public int getFanNum() { return fanNum; }
    public void setFanNum(int fanNum) { this.fanNum = fanNum; }
    public int getLikeNum() { return likeNum; }
    public int getAllInterviewNum() { return allInterviewNum; }
    public int getTodayInterviewNum() { return todayInterviewNum; }
    public boolean isAttention() { return attention; }
    public void setAttention(boolean attention) { this.attention = attention; }
    public boolean isShowFarm() { return showFarm; }
    public String getShareUrl() { return shareUrl; }
    public String getShareTitle() { return shareTitle; }
    public String getShareSubTitle() { return shareSubTitle; }
    public UserWarmLevelDTO getUserWarmLevelDTO() { return userWarmLevelDTO; }
    public MedalMainPageSimpleDTO getMedalMainPageSimpleDTO() { return medalMainPageSimpleDTO; }
    public CoverDTO getCoverDTO() { return coverDTO; }

    public static class MedalMainPageSimpleDTO {
        private List<String> medalImgList;
        private int medalNum;

        public List<String> getMedalImgList() { return medalImgList; }
        public int getMedalNum() { return medalNum; }
    }

    public static class CoverDTO {
        private boolean customMadeCoverLevel;
        private boolean showCustomMadeCover;

        public boolean isCustomMadeCoverLevel() { return customMadeCoverLevel; }
        public boolean isShowCustomMadeCover() { return showCustomMadeCover; }
    }
}
