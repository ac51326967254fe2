package pojo;

import java.io.Serializable;

public class ForumBean implements Serializable {
    private long id;
    private String title;
    private String icon;
    private String descp;
    private int participantsNum;
    private String shareUrl;
    private String appletShareUrl;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public int getParticipantsNum() {
        return participantsNum;
    }

    public void setParticipantsNum(int participantsNum) {
        this.participantsNum = participantsNum;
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
}
