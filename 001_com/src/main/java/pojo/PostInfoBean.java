package pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

public class PostInfoBean implements Serializable {
    private long id;
    private long userId;
    private String userName;
    private String userImg;
    private int isVip;
    private String title;
    private String textField;
    private String location;
    private ForumBean forum;
    private List<TopicBean> topicList;
    private String topicStr;
    private String labelDiv;
    private List<PostImgBean> postImgList;
    private List<PostImgBean> postContentImgList;
    private PostImgBean shareImg;
    private String shareUrl;
    private String appletShareUrl;
    private int status;
    private int postType;
    private int activityPost;
    private int isBroke;
    private int isBrilliant;
    private int isRecommend;
    private int isRed;
    private int isCash;
    private int cashReward;
    private int promotionStatus;
    private int liked;
    private int likeCount;
    private int commentCount;
    private int clickCount;
    private int shareCount;
    private int hotNum;
    private int currentState;
    private String merchantName;
    private int merchantStatus;
    private String displayTime;
    private long displayDateTime;
    private UserWarmLevelDTO userWarmLevelDTO;
    private ArrayList<BaseMedal> wearMedalList;
    private boolean replaceWithAdvert;
    private List<AdvertItem> advertList;
    private TopicVo recommendTopicVo;
    private TopicHotForumGuideInfo topicHotForumGuideInfo;
    private List<HotReplyDescBean> hotReplyDesc;
    private ExtJumpInfo extJumpInfo;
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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTopicStr() {
        return topicStr;
    }

    public void setTopicStr(String topicStr) {
        this.topicStr = topicStr;
    }

    public String getLabelDiv() {
        return labelDiv;
    }

    public void setLabelDiv(String labelDiv) {
        this.labelDiv = labelDiv;
    }

    public List<PostImgBean> getPostImgList() {
        return postImgList;
    }

    public void setPostImgList(List<PostImgBean> postImgList) {
        this.postImgList = postImgList;
    }

    public List<PostImgBean> getPostContentImgList() {
        return postContentImgList;
    }

    public void setPostContentImgList(List<PostImgBean> postContentImgList) {
        this.postContentImgList = postContentImgList;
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

    public int getActivityPost() {
        return activityPost;
    }

    public void setActivityPost(int activityPost) {
        this.activityPost = activityPost;
    }

    public int getIsBroke() {
        return isBroke;
    }

    public void setIsBroke(int isBroke) {
        this.isBroke = isBroke;
    }

    public int getIsBrilliant() {
        return isBrilliant;
    }

    public void setIsBrilliant(int isBrilliant) {
        this.isBrilliant = isBrilliant;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public int getIsCash() {
        return isCash;
    }

    public void setIsCash(int isCash) {
        this.isCash = isCash;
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

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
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

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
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

    public UserWarmLevelDTO getUserWarmLevelDTO() {
        return userWarmLevelDTO;
    }

    public void setUserWarmLevelDTO(UserWarmLevelDTO userWarmLevelDTO) {
        this.userWarmLevelDTO = userWarmLevelDTO;
    }

    public ArrayList<BaseMedal> getWearMedalList() {
        return wearMedalList;
    }

    public void setWearMedalList(ArrayList<BaseMedal> wearMedalList) {
        this.wearMedalList = wearMedalList;
    }

    public boolean isReplaceWithAdvert() {
        return replaceWithAdvert;
    }

    public void setReplaceWithAdvert(boolean replaceWithAdvert) {
        this.replaceWithAdvert = replaceWithAdvert;
    }

    public List<AdvertItem> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertItem> advertList) {
        this.advertList = advertList;
    }

    public TopicVo getRecommendTopicVo() {
        return recommendTopicVo;
    }

    public void setRecommendTopicVo(TopicVo recommendTopicVo) {
        this.recommendTopicVo = recommendTopicVo;
    }

    public TopicHotForumGuideInfo getTopicHotForumGuideInfo() {
        return topicHotForumGuideInfo;
    }

    public void setTopicHotForumGuideInfo(TopicHotForumGuideInfo topicHotForumGuideInfo) {
        this.topicHotForumGuideInfo = topicHotForumGuideInfo;
    }

    public List<HotReplyDescBean> getHotReplyDesc() {
        return hotReplyDesc;
    }

    public void setHotReplyDesc(List<HotReplyDescBean> hotReplyDesc) {
        this.hotReplyDesc = hotReplyDesc;
    }

    public ExtJumpInfo getExtJumpInfo() {
        return extJumpInfo;
    }

    public void setExtJumpInfo(ExtJumpInfo extJumpInfo) {
        this.extJumpInfo = extJumpInfo;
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
