package pojo;

import java.io.Serializable;
import java.util.List;

public class UserDetailInfo implements Serializable {
    private String userId;
    private String nickname;
    private String headImg;
    private int sex;
    private String personalProfile;
    private boolean dazzling;
    private UserWarmLevelDTO userWarmLevelDTO;
    private List<WearMedal> wearMedalList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public boolean isDazzling() {
        return dazzling;
    }

    public void setDazzling(boolean dazzling) {
        this.dazzling = dazzling;
    }

    public UserWarmLevelDTO getUserWarmLevelDTO() {
        return userWarmLevelDTO;
    }

    public void setUserWarmLevelDTO(UserWarmLevelDTO userWarmLevelDTO) {
        this.userWarmLevelDTO = userWarmLevelDTO;
    }

    public List<WearMedal> getWearMedalList() {
        return wearMedalList;
    }

    public void setWearMedalList(List<WearMedal> wearMedalList) {
        this.wearMedalList = wearMedalList;
    }

    public static class WearMedal implements Serializable {
        private String thumbnailUrl;

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }

    public static class UserWarmLevelDTO extends user.data.UserWarmLevelDTO implements Serializable {
    }
}
