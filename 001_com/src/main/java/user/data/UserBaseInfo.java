/*
 * Carries a user's profile text, image, sex and activity counters, together with one reference
 * each to related medal, account, agent, invite, packet, role and equity objects. Values come in
 * through the long constructor or the setters and leave through the getters unchanged. Nothing is
 * computed, checked or copied, so a returned reference is the very object that was stored, and a
 * change through it shows up here. Eighteen of the nineteen fields can be filled at construction;
 * equityDTO is reached only through its setter.
 */
package user.data;

import java.util.List;

public class UserBaseInfo {

    /**
     * allInterviewNum : 10
     * attentionNum : 100
     * fanNum : 200
     * forumNum : 0
     * personalProfile : 没有
     * sex : 1
     * todayInterviewNum : 0
     * unReadFanNum : 0
     */

    private int allInterviewNum;
    /**
     * The counters are plain ints, so a value that was never set reads as zero and cannot be told
     * apart from a real zero.
     */
    private int attentionNum;
    private int fanNum;
    private int forumNum;
    private String headImg;
    private String nickname;
    private String personalProfile;
    /**
     * Kept as a bare int. The sample above shows 1, and no constant here names the allowed values.
     */
    private int sex;
    private int todayInterviewNum;
    private int unReadFanNum;
    /**
     * Like the Egg and equity references below, this object is shared, not copied, when it is set
     * or read.
     */
    private UserMedalDTO userMedalDTO;
    private EggAccountDTO eggAccountDTO;
    private EggAgentBusinessDTO eggAgentBusinessDTO;
    private EggAgentInfoDTO eggAgentInfoDTO;
    private EggInviteDTO eggInviteDTO;
    private EggPacketSimpleDTO eggPacketSimpleDTO;
    private EggUserRoleDTO eggUserRoleDTO;
    /**
     * Stored as given, possibly null; the getter hands back this same list.
     */
    private List<String> inviteUserHeadImgList;
    /**
     * Left out of the long constructor, so it stays null unless setEquityDTO is called.
     */
    private UserEquityDTO equityDTO;

    /**
     * Every int stays zero and every reference stays null until the setters run.
     */
    public UserBaseInfo() {
    }

    /**
     * Sets eighteen of the nineteen fields, and the argument order differs from the field order:
     * inviteUserHeadImgList comes right after headImg, and the medal and Egg objects come last.
     * Callers must follow this parameter list rather than the declarations. Two neighbouring
     * arguments of the same type that are swapped by mistake still compile, for example nickname
     * and personalProfile, or todayInterviewNum and unReadFanNum.
     */
    public UserBaseInfo(int allInterviewNum, int attentionNum, int fanNum, int forumNum, String headImg, List<String> inviteUserHeadImgList, String nickname, String personalProfile, int sex, int todayInterviewNum, int unReadFanNum, UserMedalDTO userMedalDTO, EggAccountDTO eggAccountDTO, EggAgentBusinessDTO eggAgentBusinessDTO, EggAgentInfoDTO eggAgentInfoDTO, EggInviteDTO eggInviteDTO, EggPacketSimpleDTO eggPacketSimpleDTO, EggUserRoleDTO eggUserRoleDTO) {
        this.allInterviewNum = allInterviewNum;
        this.attentionNum = attentionNum;
        this.fanNum = fanNum;
        this.forumNum = forumNum;
        this.headImg = headImg;
        this.inviteUserHeadImgList = inviteUserHeadImgList;
        this.nickname = nickname;
        this.personalProfile = personalProfile;
        this.sex = sex;
        this.todayInterviewNum = todayInterviewNum;
        this.unReadFanNum = unReadFanNum;
        this.userMedalDTO = userMedalDTO;
        this.eggAccountDTO = eggAccountDTO;
        this.eggAgentBusinessDTO = eggAgentBusinessDTO;
        this.eggAgentInfoDTO = eggAgentInfoDTO;
        this.eggInviteDTO = eggInviteDTO;
        this.eggPacketSimpleDTO = eggPacketSimpleDTO;
        this.eggUserRoleDTO = eggUserRoleDTO;
    }

    public int getAllInterviewNum() {
        return allInterviewNum;
    }

    public void setAllInterviewNum(int allInterviewNum) {
        this.allInterviewNum = allInterviewNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getFanNum() {
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        this.fanNum = fanNum;
    }

    public int getForumNum() {
        return forumNum;
    }

    public void setForumNum(int forumNum) {
        this.forumNum = forumNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * state.
     */
    public List<String> getInviteUserHeadImgList() {
        return inviteUserHeadImgList;
    }

    public void setInviteUserHeadImgList(List<String> inviteUserHeadImgList) {
        this.inviteUserHeadImgList = inviteUserHeadImgList;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTodayInterviewNum() {
        return todayInterviewNum;
    }

    public void setTodayInterviewNum(int todayInterviewNum) {
        this.todayInterviewNum = todayInterviewNum;
    }

    public int getUnReadFanNum() {
        return unReadFanNum;
    }

    public void setUnReadFanNum(int unReadFanNum) {
        this.unReadFanNum = unReadFanNum;
    }

    public UserMedalDTO getUserMedalDTO() {
        return userMedalDTO;
    }

    public void setUserMedalDTO(UserMedalDTO userMedalDTO) {
        this.userMedalDTO = userMedalDTO;
    }

    public EggAccountDTO getEggAccountDTO() {
        return eggAccountDTO;
    }

    public void setEggAccountDTO(EggAccountDTO eggAccountDTO) {
        this.eggAccountDTO = eggAccountDTO;
    }

    public EggAgentBusinessDTO getEggAgentBusinessDTO() {
        return eggAgentBusinessDTO;
    }

    public void setEggAgentBusinessDTO(EggAgentBusinessDTO eggAgentBusinessDTO) {
        this.eggAgentBusinessDTO = eggAgentBusinessDTO;
    }

    public EggAgentInfoDTO getEggAgentInfoDTO() {
        return eggAgentInfoDTO;
    }

    public void setEggAgentInfoDTO(EggAgentInfoDTO eggAgentInfoDTO) {
        this.eggAgentInfoDTO = eggAgentInfoDTO;
    }

    public EggInviteDTO getEggInviteDTO() {
        return eggInviteDTO;
    }

    public void setEggInviteDTO(EggInviteDTO eggInviteDTO) {
        this.eggInviteDTO = eggInviteDTO;
    }

    public EggPacketSimpleDTO getEggPacketSimpleDTO() {
        return eggPacketSimpleDTO;
    }

    public void setEggPacketSimpleDTO(EggPacketSimpleDTO eggPacketSimpleDTO) {
        this.eggPacketSimpleDTO = eggPacketSimpleDTO;
    }

    public UserEquityDTO getEquityDTO() {
        return equityDTO;
    }

    public void setEquityDTO(UserEquityDTO equityDTO) {
        this.equityDTO = equityDTO;
    }

    public EggUserRoleDTO getEggUserRoleDTO() {
        return eggUserRoleDTO;
    }

    public void setEggUserRoleDTO(EggUserRoleDTO eggUserRoleDTO) {
        this.eggUserRoleDTO = eggUserRoleDTO;
    }

}
