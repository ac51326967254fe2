package pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

public class ReplyDetails implements Serializable {
    private String id;
    private String newsId;
    private int type;
    private String title;
    private String userId;
    private String userNickname;
    private String headImg;
    private String replyContent;
    private String replyImg;
    private String replyTime;
    private int deleteFlag;
    private int displayOwner;
    private int currentState;
    private int isLike;
    private int likeCount;
    private List<NewsReply> list;
    private UserWarmLevelDTO userWarmLevelDTO;
    private ArrayList<BaseMedal> wearMedalList;
    private VideosList replyVideoDto;
    private ReplyDto replyNewsDto;
    private ReplyDto replyPostDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getDisplayOwner() {
        return displayOwner;
    }

    public void setDisplayOwner(int displayOwner) {
        this.displayOwner = displayOwner;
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

    public VideosList getReplyVideoDto() {
        return replyVideoDto;
    }

    public void setReplyVideoDto(VideosList replyVideoDto) {
        this.replyVideoDto = replyVideoDto;
    }

    public ReplyDto getReplyNewsDto() {
        return replyNewsDto;
    }

    public void setReplyNewsDto(ReplyDto replyNewsDto) {
        this.replyNewsDto = replyNewsDto;
    }

    public ReplyDto getReplyPostDto() {
        return replyPostDto;
    }

    public void setReplyPostDto(ReplyDto replyPostDto) {
        this.replyPostDto = replyPostDto;
    }

    public static class ReplyDto implements Serializable {
        private long id;
        private int status;
        private String videoImg;
        private String imgUrl;
        private List<PostImgBean> postImgList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<PostImgBean> getPostImgList() {
            return postImgList;
        }

        public void setPostImgList(List<PostImgBean> postImgList) {
            this.postImgList = postImgList;
        }
    }
}
