package pojo;

import java.io.Serializable;

public class UpdateUserInfoReq implements Serializable {
    private String nickname;
    private String sex;
    private String birthday;
    private String address;
    private okhttp3.RequestBody headImg;
    private String personalProfile;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public okhttp3.RequestBody getHeadImg() {
        return headImg;
    }

    public void setHeadImg(okhttp3.RequestBody headImg) {
        this.headImg = headImg;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }
}
