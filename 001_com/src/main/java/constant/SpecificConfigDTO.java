package constant;

import java.io.Serializable;

public class SpecificConfigDTO implements Serializable {
    private String homepageBackgroundUrl;
    private String indexPageTitle;
    private String outsidePostTop;
    private String toFarmUrl;
    private String eggTicketUrl;
    private String eggCardTicketUrl;
    private String eggAccountUrl;
    private String eggWithdrawUrl;
    private String eggRechargeUrl;
    private String eggShoppingCartUrl;
    private String eggOrderUrl;
    private String eggReceivingAddressUrl;
    private String eggConsultUrl;
    private String eggAssociateApplyUrl;
    private String eggMyAgentUrl;
    private String eggLockingDeviceUrl;
    private String eggAssociateAdminUrl;
    private String eggPurchaseUrl;
    private String eggShopUrl;
    private String eggH5BaseUrl;
    private String scanCodeReceiveEggUrl;
    private String scanCodePickUpUrl;
    private String parityShopUrl;
    private String writeOffLogUrl;
    private String privacyAgreementUrl;
    private String userAgreementUrl;
    private String aboutUsUrl;
    private String equipmentListUrl;
    private String newPeopleGuideUrl;
    private String toFriendsFarmUrl;
    private String inviteFriendsUrl;

    public String getHomepageBackgroundUrl() {
        return homepageBackgroundUrl;
    }

    public void setHomepageBackgroundUrl(String homepageBackgroundUrl) {
        this.homepageBackgroundUrl = homepageBackgroundUrl;
    }

    public String getIndexPageTitle() {
        return indexPageTitle;
    }

    public void setIndexPageTitle(String indexPageTitle) {
        this.indexPageTitle = indexPageTitle;
    }

    public String getOutsidePostTop() {
        return outsidePostTop;
    }

    public void setOutsidePostTop(String outsidePostTop) {
        this.outsidePostTop = outsidePostTop;
    }

    public String getToFarmUrl() {
        return toFarmUrl;
    }

    public void setToFarmUrl(String toFarmUrl) {
        this.toFarmUrl = toFarmUrl;
    }

    public String getEggTicketUrl() {
        return eggTicketUrl;
    }

    public void setEggTicketUrl(String eggTicketUrl) {
        this.eggTicketUrl = eggTicketUrl;
    }

    public String getEggCardTicketUrl() {
        return eggCardTicketUrl;
    }

    public void setEggCardTicketUrl(String eggCardTicketUrl) {
        this.eggCardTicketUrl = eggCardTicketUrl;
    }

    public String getEggAccountUrl() {
        return eggAccountUrl;
    }

    public void setEggAccountUrl(String eggAccountUrl) {
        this.eggAccountUrl = eggAccountUrl;
    }

    public String getEggWithdrawUrl() {
        return eggWithdrawUrl;
    }

    public void setEggWithdrawUrl(String eggWithdrawUrl) {
        this.eggWithdrawUrl = eggWithdrawUrl;
    }

    public String getEggRechargeUrl() {
        return eggRechargeUrl;
    }

    public void setEggRechargeUrl(String eggRechargeUrl) {
        this.eggRechargeUrl = eggRechargeUrl;
    }

    public String getEggShoppingCartUrl() {
        return eggShoppingCartUrl;
    }

    public void setEggShoppingCartUrl(String eggShoppingCartUrl) {
        this.eggShoppingCartUrl = eggShoppingCartUrl;
    }

    public String getEggOrderUrl() {
        return eggOrderUrl;
    }

    public void setEggOrderUrl(String eggOrderUrl) {
        this.eggOrderUrl = eggOrderUrl;
    }

    public String getEggReceivingAddressUrl() {
        return eggReceivingAddressUrl;
    }

    public void setEggReceivingAddressUrl(String eggReceivingAddressUrl) {
        this.eggReceivingAddressUrl = eggReceivingAddressUrl;
    }

    public String getEggConsultUrl() {
        return eggConsultUrl;
    }

    public void setEggConsultUrl(String eggConsultUrl) {
        this.eggConsultUrl = eggConsultUrl;
    }

    public String getEggAssociateApplyUrl() {
        return eggAssociateApplyUrl;
    }

    public void setEggAssociateApplyUrl(String eggAssociateApplyUrl) {
        this.eggAssociateApplyUrl = eggAssociateApplyUrl;
    }

    public String getEggMyAgentUrl() {
        return eggMyAgentUrl;
    }

    public void setEggMyAgentUrl(String eggMyAgentUrl) {
        this.eggMyAgentUrl = eggMyAgentUrl;
    }

    public String getEggLockingDeviceUrl() {
        return eggLockingDeviceUrl;
    }

    public void setEggLockingDeviceUrl(String eggLockingDeviceUrl) {
        this.eggLockingDeviceUrl = eggLockingDeviceUrl;
    }

    public String getEggAssociateAdminUrl() {
        return eggAssociateAdminUrl;
    }

    public void setEggAssociateAdminUrl(String eggAssociateAdminUrl) {
        this.eggAssociateAdminUrl = eggAssociateAdminUrl;
    }

    public String getEggPurchaseUrl() {
        return eggPurchaseUrl;
    }

    public void setEggPurchaseUrl(String eggPurchaseUrl) {
        this.eggPurchaseUrl = eggPurchaseUrl;
    }

    public String getEggShopUrl() {
        return eggShopUrl;
    }

    public void setEggShopUrl(String eggShopUrl) {
        this.eggShopUrl = eggShopUrl;
    }

    public String getEggH5BaseUrl() {
        return eggH5BaseUrl;
    }

    public void setEggH5BaseUrl(String eggH5BaseUrl) {
        this.eggH5BaseUrl = eggH5BaseUrl;
    }

    public String getScanCodeReceiveEggUrl() {
        return scanCodeReceiveEggUrl;
    }

    public void setScanCodeReceiveEggUrl(String scanCodeReceiveEggUrl) {
        this.scanCodeReceiveEggUrl = scanCodeReceiveEggUrl;
    }

    public String getScanCodePickUpUrl() {
        return scanCodePickUpUrl;
    }

    public void setScanCodePickUpUrl(String scanCodePickUpUrl) {
        this.scanCodePickUpUrl = scanCodePickUpUrl;
    }

    public String getParityShopUrl() {
        return parityShopUrl;
    }

    public void setParityShopUrl(String parityShopUrl) {
        this.parityShopUrl = parityShopUrl;
    }

    public String getWriteOffLogUrl() {
        return writeOffLogUrl;
    }

    public void setWriteOffLogUrl(String writeOffLogUrl) {
        this.writeOffLogUrl = writeOffLogUrl;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public void setPrivacyAgreementUrl(String privacyAgreementUrl) {
        this.privacyAgreementUrl = privacyAgreementUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public String getEquipmentListUrl() {
        return equipmentListUrl;
    }

    public void setEquipmentListUrl(String equipmentListUrl) {
        this.equipmentListUrl = equipmentListUrl;
    }

    public String getNewPeopleGuideUrl() {
        return newPeopleGuideUrl;
    }

    public void setNewPeopleGuideUrl(String newPeopleGuideUrl) {
        this.newPeopleGuideUrl = newPeopleGuideUrl;
    }

    public String getToFriendsFarmUrl() {
        return toFriendsFarmUrl;
    }

    public void setToFriendsFarmUrl(String toFriendsFarmUrl) {
        this.toFriendsFarmUrl = toFriendsFarmUrl;
    }

    public String getInviteFriendsUrl() {
        return inviteFriendsUrl;
    }

    public void setInviteFriendsUrl(String inviteFriendsUrl) {
        this.inviteFriendsUrl = inviteFriendsUrl;
    }
}
