package pojo;

import java.io.Serializable;
import java.util.List;

public class TopicBean implements Serializable {
    private long id;
    private String type;
    private String title;
    private String img;
    private String descp;
    private String joinCode;
    private int participantsNum;
    private List<String> joinHeadImgList;
    private String relatedTopicIds;
    private String forumPostGuide;
    private int guidePopFlag;
    private String guidePopText;
    private String leadPostContent;
    private int hasReward;
    private String rewardDesc;
    private long rewardStartTime;
    private long rewardEndTime;
    private String shareUrl;
    private String appletShareUrl;
    private List<TopicSecondInfo> topicSecondInfoList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getJoinCode() {
        return joinCode;
    }

    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }

    public int getParticipantsNum() {
        return participantsNum;
    }

    public void setParticipantsNum(int participantsNum) {
        this.participantsNum = participantsNum;
    }

    public List<String> getJoinHeadImgList() {
        return joinHeadImgList;
    }

    public void setJoinHeadImgList(List<String> joinHeadImgList) {
        this.joinHeadImgList = joinHeadImgList;
    }

    public String getRelatedTopicIds() {
        return relatedTopicIds;
    }

    public void setRelatedTopicIds(String relatedTopicIds) {
        this.relatedTopicIds = relatedTopicIds;
    }

    public String getForumPostGuide() {
        return forumPostGuide;
    }

    public void setForumPostGuide(String forumPostGuide) {
        this.forumPostGuide = forumPostGuide;
    }

    public int getGuidePopFlag() {
        return guidePopFlag;
    }

    public void setGuidePopFlag(int guidePopFlag) {
        this.guidePopFlag = guidePopFlag;
    }

    public String getGuidePopText() {
        return guidePopText;
    }

    public void setGuidePopText(String guidePopText) {
        this.guidePopText = guidePopText;
    }

    public String getLeadPostContent() {
        return leadPostContent;
    }

    public void setLeadPostContent(String leadPostContent) {
        this.leadPostContent = leadPostContent;
    }

    public int getHasReward() {
        return hasReward;
    }

    public void setHasReward(int hasReward) {
        this.hasReward = hasReward;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public long getRewardStartTime() {
        return rewardStartTime;
    }

    public void setRewardStartTime(long rewardStartTime) {
        this.rewardStartTime = rewardStartTime;
    }

    public long getRewardEndTime() {
        return rewardEndTime;
    }

    public void setRewardEndTime(long rewardEndTime) {
        this.rewardEndTime = rewardEndTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAppletShareUrl() {
        return appletShareUrl;
    }

    public void setAppletShareUrl(String appletShareUrl) {
        this.appletShareUrl = appletShareUrl;
    }

    public List<TopicSecondInfo> getTopicSecondInfoList() {
        return topicSecondInfoList;
    }

    public void setTopicSecondInfoList(List<TopicSecondInfo> topicSecondInfoList) {
        this.topicSecondInfoList = topicSecondInfoList;
    }

    public static class TopicSecondInfo implements Serializable {
        private long id;
        private String title;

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
    }
}
