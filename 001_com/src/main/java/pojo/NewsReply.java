package pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

public class NewsReply implements Serializable {
    private long id;
    private long newsId;
    private int type;
    private long userId;
    private String userNickname;
    private String headImg;
    private int isVip;
    private String replyContent;
    private String replyImg;
    private String replyTime;
    private int goldNum;
    private int deleteFlag;
    private int currentState;
    private int isLike;
    private int likeCount;
    private String parentUserNickname;
    private boolean hot;
    private List<NewsReply> list;
    private UserWarmLevelDTO userWarmLevelDTO;
    private ArrayList<BaseMedal> wearMedalList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyImg() {
        return replyImg;
    }

    public void setReplyImg(String replyImg) {
        this.replyImg = replyImg;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getParentUserNickname() {
        return parentUserNickname;
    }

    public void setParentUserNickname(String parentUserNickname) {
        this.parentUserNickname = parentUserNickname;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public List<NewsReply> getList() {
        return list;
    }

    public void setList(List<NewsReply> list) {
        this.list = list;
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
}
