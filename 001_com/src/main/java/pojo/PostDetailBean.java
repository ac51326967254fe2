package pojo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostDetailBean implements Serializable {
    private long id;
    private long userId;
    private String userName;
    private String userImg;
    private String title;
    private String content;
    private String textField;
    private String location;
    private String areaCode;
    private long forumId;
    private ForumBean forum;
    private List<TopicBean> topicList;
    private List<PostImgBean> postImgList;
    private PostImgBean shareImg;
    private String shareUrl;
    private String appletShareUrl;
    private int status;
    private int postType;
    private int vestType;
    private int activityPost;
    private int isBrilliant;
    private int isCash;
    private int isNewReport;
    private int cashReward;
    private int promotionStatus;
    private int liked;
    private int collected;
    private int commentCount;
    private int clickCount;
    private int shareCount;
    private double shareCash;
    private String displayTime;
    private long displayDateTime;
    private HashMap<String, Float> shareCashExtendDTO;
    private VoteDetailDTO voteDetailDTO;
    private GrainInfoBean grainInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextField() {
        return textField;
    }

    public void setTextField(String textField) {
        this.textField = textField;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public ForumBean getForum() {
        return forum;
    }

    public void setForum(ForumBean forum) {
        this.forum = forum;
    }

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public List<PostImgBean> getPostImgList() {
        return postImgList;
    }

    public void setPostImgList(List<PostImgBean> postImgList) {
        this.postImgList = postImgList;
    }

    public PostImgBean getShareImg() {
        return shareImg;
    }

    public void setShareImg(PostImgBean shareImg) {
        this.shareImg = shareImg;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getVestType() {
        return vestType;
    }

    public void setVestType(int vestType) {
        this.vestType = vestType;
    }

    public int getActivityPost() {
        return activityPost;
    }

    public void setActivityPost(int activityPost) {
        this.activityPost = activityPost;
    }

    public int getIsBrilliant() {
        return isBrilliant;
    }

    public void setIsBrilliant(int isBrilliant) {
        this.isBrilliant = isBrilliant;
    }

    public int getIsCash() {
        return isCash;
    }

    public void setIsCash(int isCash) {
        this.isCash = isCash;
    }

    public int getIsNewReport() {
        return isNewReport;
    }

    public void setIsNewReport(int isNewReport) {
        this.isNewReport = isNewReport;
    }

    public int getCashReward() {
        return cashReward;
    }

    public void setCashReward(int cashReward) {
        this.cashReward = cashReward;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public double getShareCash() {
        return shareCash;
    }

    public void setShareCash(double shareCash) {
        this.shareCash = shareCash;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public long getDisplayDateTime() {
        return displayDateTime;
    }

    public void setDisplayDateTime(long displayDateTime) {
        this.displayDateTime = displayDateTime;
    }

    public HashMap<String, Float> getShareCashExtendDTO() {
        return shareCashExtendDTO;
    }

    public void setShareCashExtendDTO(HashMap<String, Float> shareCashExtendDTO) {
        this.shareCashExtendDTO = shareCashExtendDTO;
    }

    public VoteDetailDTO getVoteDetailDTO() {
        return voteDetailDTO;
    }

    public void setVoteDetailDTO(VoteDetailDTO voteDetailDTO) {
        this.voteDetailDTO = voteDetailDTO;
    }

    public GrainInfoBean getGrainInfo() {
        return grainInfo;
    }

    public void setGrainInfo(GrainInfoBean grainInfo) {
        this.grainInfo = grainInfo;
    }

    public static class GrainInfoBean implements Serializable {
        private int receiveNum;
        private boolean received;
        private long countDown;

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }
    }
}
