package pojo;

import java.io.Serializable;

public class ImSessionInfo implements Serializable {
    private boolean allowSend;
    private boolean allowSendMedia;
    private boolean follow;
    private boolean followMe;
    private boolean followMsg;
    private boolean openInfoStatus;
    private boolean showInfoCompleteGuideFlag;
    private TargetUser targetUser;

    public boolean isAllowSend() {
        return allowSend;
    }

    public void setAllowSend(boolean allowSend) {
        this.allowSend = allowSend;
    }

    public boolean isAllowSendMedia() {
        return allowSendMedia;
    }

    public void setAllowSendMedia(boolean allowSendMedia) {
        this.allowSendMedia = allowSendMedia;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isFollowMe() {
        return followMe;
    }

    public void setFollowMe(boolean followMe) {
        this.followMe = followMe;
    }

    public boolean isFollowMsg() {
        return followMsg;
    }

    public void setFollowMsg(boolean followMsg) {
        this.followMsg = followMsg;
    }

    public boolean isOpenInfoStatus() {
        return openInfoStatus;
    }

    public void setOpenInfoStatus(boolean openInfoStatus) {
        this.openInfoStatus = openInfoStatus;
    }

    public boolean isShowInfoCompleteGuideFlag() {
        return showInfoCompleteGuideFlag;
    }

    public void setShowInfoCompleteGuideFlag(boolean showInfoCompleteGuideFlag) {
        this.showInfoCompleteGuideFlag = showInfoCompleteGuideFlag;
    }

    public TargetUser getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(TargetUser targetUser) {
        this.targetUser = targetUser;
    }

    public static class TargetUser implements Serializable {
        private String userId;
        private int sex;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
