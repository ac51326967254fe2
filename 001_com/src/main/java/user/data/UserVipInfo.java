/*
 * Holds a user's VIP activation state, laid out like the key-value sample in the field comment,
 * plus notice, WeChat profile and helper-friend entries as nested beans. The outer class and all
 * three nested classes implement Serializable. Java serialization needs this for every non-null
 * object reachable from an instance, including the list given to setHelpFriendList; otherwise
 * writing fails with NotSerializableException. Fields are stored and returned as given, with no
 * checks or copies.
 */
package user.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UserVipInfo implements Serializable {
    /**
     * A fixed id keeps streams written by one build readable by another while the fields stay
     * compatible. Changing it makes existing serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1263170935738765935L;
    /**
     * activationStatus : 2
     * activationVip : 1
     * applyArea : p,110000
     * areaName : 北京
     * invitedCount : 10
     * notice : {"name":"美人儿","popup":true}
     * remainDay : 6
     * reductionAmount : 1960
     * showGuide : 1
     * showLayer : 1
     * source : 1
     * helpFriendList :
     */

    private int activationStatus;
    /**
     * BigDecimal keeps the amount exact, whether it is 1960 or a fraction, with no binary
     * rounding. It is null when never set. Compare values with compareTo, because equals also
     * checks scale.
     */
    private BigDecimal reductionAmount;
    private int activationVip;
    /**
     * Kept as one unsplit string, like the comma-separated sample above; nothing here parses it.
     */
    private String applyArea;
    private String areaName;
    private int invitedCount;
    private NoticeBean notice;
    /**
     * A String, not a number, and absent from the sample, so it stays null unless set.
     */
    private String num;
    private int remainDay;
    private int showGuide;
    private int showLayer;
    private int source;
    private WechatUserInfoDTOBean wechatUserInfoDTO;
    /**
     * The sample shows this key empty, and an unset list stays null, so readers meet both null and
     * empty.
     */
    private List<HelpFriendListBean> helpFriendList;

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public BigDecimal getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(BigDecimal reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public int getActivationVip() {
        return activationVip;
    }

    public void setActivationVip(int activationVip) {
        this.activationVip = activationVip;
    }

    public String getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public int getShowGuide() {
        return showGuide;
    }

    public void setShowGuide(int showGuide) {
        this.showGuide = showGuide;
    }

    public int getShowLayer() {
        return showLayer;
    }

    public void setShowLayer(int showLayer) {
        this.showLayer = showLayer;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public WechatUserInfoDTOBean getWechatUserInfoDTO() {
        return wechatUserInfoDTO;
    }

    public void setWechatUserInfoDTO(WechatUserInfoDTOBean wechatUserInfoDTO) {
        this.wechatUserInfoDTO = wechatUserInfoDTO;
    }

    public List<HelpFriendListBean> getHelpFriendList() {
        return helpFriendList;
    }

    public void setHelpFriendList(List<HelpFriendListBean> helpFriendList) {
        this.helpFriendList = helpFriendList;
    }

    /**
     * Static, so it can be created without an outer instance; name and popup map directly onto the
     * notice object in the sample.
     */
    public static class NoticeBean implements Serializable {
        /**
         * name : 美人儿
         * popup : true
         */

        private String name;
        private boolean popup;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Uses the is prefix for a boolean, so bean tools see a property named popup.
         */
        public boolean isPopup() {
            return popup;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }
    }

    public static class WechatUserInfoDTOBean implements Serializable {

        private String wechatImg;
        private String wechatName;

        public String getWechatImg() {
            return wechatImg;
        }

        public void setWechatImg(String wechatImg) {
            this.wechatImg = wechatImg;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }
    }

    /**
     * Has the same two fields as WechatUserInfoDTOBean but is a separate type, so a value of one
     * cannot be assigned to the other without copying each field.
     */
    public static class HelpFriendListBean implements Serializable{

        /**
         * wechatName : ok
         * wechatImg : http://www.baidu.com
         */

        private String wechatName;
        private String wechatImg;

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getWechatImg() {
            return wechatImg;
        }

        public void setWechatImg(String wechatImg) {
            this.wechatImg = wechatImg;
        }
    }
}
