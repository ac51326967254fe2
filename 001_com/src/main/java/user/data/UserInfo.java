package user.data;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    private String id;
    private String phone;
    private String nickname;
    private String headImg;
    private String token;
    private String refreshToken;
    private int sex;
    private String sexStr;
    private String birthday;
    private String hometownName;
    private boolean isDefaultPersonalProfile;
    private String personalProfile;
    private int relationshipStatus;
    private String relationshipStatusStr;
    private String industry;
    private pojo.request.ReqJob industryInfo;
    private List<String> userTagList;
    private String wechatId;
    private String infoCompleteTaskText;
    private int infoCompletePercent;
    private String isTempNickName;
    private String address;
    private long[] combineAuthCode;
    private int talentLevel;
    private String generation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHometownName() {
        return hometownName;
    }

    public void setHometownName(String hometownName) {
        this.hometownName = hometownName;
    }

    public boolean isDefaultPersonalProfile() {
        return isDefaultPersonalProfile;
    }

    public void setDefaultPersonalProfile(boolean isDefaultPersonalProfile) {
        this.isDefaultPersonalProfile = isDefaultPersonalProfile;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public int getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(int relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public String getRelationshipStatusStr() {
        return relationshipStatusStr;
    }

    public void setRelationshipStatusStr(String relationshipStatusStr) {
        this.relationshipStatusStr = relationshipStatusStr;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public pojo.request.ReqJob getIndustryInfo() {
        return industryInfo;
    }

    public void setIndustryInfo(pojo.request.ReqJob industryInfo) {
        this.industryInfo = industryInfo;
    }

    public List<String> getUserTagList() {
        return userTagList;
    }

    public void setUserTagList(List<String> userTagList) {
        this.userTagList = userTagList;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getInfoCompleteTaskText() {
        return infoCompleteTaskText;
    }

    public void setInfoCompleteTaskText(String infoCompleteTaskText) {
        this.infoCompleteTaskText = infoCompleteTaskText;
    }

    public int getInfoCompletePercent() {
        return infoCompletePercent;
    }

    public void setInfoCompletePercent(int infoCompletePercent) {
        this.infoCompletePercent = infoCompletePercent;
    }

    public String getIsTempNickName() {
        return isTempNickName;
    }

    public void setIsTempNickName(String isTempNickName) {
        this.isTempNickName = isTempNickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long[] getCombineAuthCode() {
        return combineAuthCode;
    }

    public void setCombineAuthCode(long[] combineAuthCode) {
        this.combineAuthCode = combineAuthCode;
    }

    public int getTalentLevel() {
        return talentLevel;
    }

    public void setTalentLevel(int talentLevel) {
        this.talentLevel = talentLevel;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }
}
