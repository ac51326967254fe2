package pojo;

import java.io.Serializable;
import java.util.List;

public class TopicVo implements Serializable {
    private long id;
    private String title;
    private String img;
    private String recommendContent;
    private String joinCode;
    private int participantsNum;
    private int hasReward;
    private List<String> joinHeadImgList;
    private List<TopicForums> topicForums;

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

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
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

    public int getHasReward() {
        return hasReward;
    }

    public void setHasReward(int hasReward) {
        this.hasReward = hasReward;
    }

    public List<String> getJoinHeadImgList() {
        return joinHeadImgList;
    }

    public void setJoinHeadImgList(List<String> joinHeadImgList) {
        this.joinHeadImgList = joinHeadImgList;
    }

    public List<TopicForums> getTopicForums() {
        return topicForums;
    }

    public void setTopicForums(List<TopicForums> topicForums) {
        this.topicForums = topicForums;
    }

    public static class TopicForums implements Serializable {
        private String img;
        private String headImg;
        private String nickName;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
