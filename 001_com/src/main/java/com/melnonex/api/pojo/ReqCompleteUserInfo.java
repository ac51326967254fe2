package com.melnonex.api.pojo;

/** Body of the complete-your-profile request; sex 1 male, 2 female, null unset. */
public class ReqCompleteUserInfo {
    private String headImg;
    private String nickname;
    private Integer sex;
    private String birthday;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
