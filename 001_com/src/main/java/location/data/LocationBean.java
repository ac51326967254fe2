/*
 * Holds one location record (code, name, pinyin, coordinates, level, popularity counters, feature
 * switches and money amounts) as a Serializable bean with plain getters and setters. Four setters
 * return the bean so calls can be chained; the rest return nothing. Two beans count as equal when
 * a chosen subset of fields matches, and toString prints most fields for logging.
 */
package location.data;

import java.io.Serializable;
import java.math.BigDecimal;

import utils.Objects;

/**
 * All fields start at Java defaults (0, 0.0f or null) except name, so an unset bean still has a
 * display name.
 */
public class LocationBean implements Serializable{

    private String code;
    private int enableCommunityContent;//0.不显示  1.显示

    private int enableCustomerService;//客服电话 1是  0 不
    private int enableIndexPublish;//发布  1是 0 否
    /**
     * Four setters, from setEnableCommunityContent through setPinyin, return this, so these four
     * can be chained, e.g. new LocationBean().setPinyin(p).setEnableIndexPublish(1).
     */
    private String pinyin;

    public int getPublishPostNum() {
        return publishPostNum;
    }

    public void setPublishPostNum(int publishPostNum) {
        this.publishPostNum = publishPostNum;
    }

    /**
     * Not compared in equals and not printed by toString.
     */
    private int publishPostNum;

    public BigDecimal getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(BigDecimal reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    /**
     * Stays null until set; BigDecimal keeps the exact decimal value rather than a binary float.
     */
    private BigDecimal reductionAmount;

    private int enableVip;
    private int hot;
    private int invitedCount;
    /**
     * Latitude and longitude are kept as text exactly as given; nothing here parses or
     * range-checks them.
     */
    private String lat;
    private int level;
    private String lng;
    /**
     * Fixed placeholder text meaning the location could not be obtained, shown until setName
     * replaces it.
     */
    private String name = "获取定位失败";

    /**
     * Leaves every field at its default, so callers fill the bean through setters.
     */
    public LocationBean() {

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getEnableVip() {
        return enableVip;
    }

    public void setEnableVip(int enableVip) {
        this.enableVip = enableVip;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Equality uses only enableVip, hot, invitedCount, level, code, lat, lng, enablePaidPromote
     * and name. Beans that differ only in pinyin, the other enable flags, publishPostNum,
     * reductionAmount, promoteBounty or newRedPacket compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a plain LocationBean, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        LocationBean that = (LocationBean) o;
        // The int fields are compared first with ==, so the utils.Objects.equals calls on the
        // reference fields run only when all four ints already match.
        return enableVip == that.enableVip &&
                hot == that.hot &&
                invitedCount == that.invitedCount &&
                level == that.level &&
                Objects.equals(code, that.code) &&
                Objects.equals(lat, that.lat) &&
                Objects.equals(lng, that.lng) &&
                Objects.equals(Integer.valueOf(enablePaidPromote), Integer.valueOf(that.enablePaidPromote)) &&
                Objects.equals(name, that.name);
    }

    public float getPromoteBounty() {
        return promoteBounty;
    }

    public void setPromoteBounty(float promoteBounty) {
        this.promoteBounty = promoteBounty;
    }

    /**
     * Float amounts, 0.0f until set.
     */
    private float promoteBounty;

    public float getNewRedPacket() {
        return newRedPacket;
    }

    public void setNewRedPacket(float newRedPacket) {
        this.newRedPacket = newRedPacket;
    }

    private float newRedPacket;

    public int getEnablePaidPromote() {
        return enablePaidPromote;
    }

    public void setEnablePaidPromote(int enablePaidPromote) {
        this.enablePaidPromote = enablePaidPromote;
    }

    /**
     * Part of equals and toString, unlike the other enable flags.
     */
    private int enablePaidPromote;

    public int getEnableCommunityContent() {
        return enableCommunityContent;
    }

    public LocationBean setEnableCommunityContent(int enableCommunityContent) {
        this.enableCommunityContent = enableCommunityContent;
        return this;
    }

    public int getEnableCustomerService() {
        return enableCustomerService;
    }

    public LocationBean setEnableCustomerService(int enableCustomerService) {
        this.enableCustomerService = enableCustomerService;
        return this;
    }

    public int getEnableIndexPublish() {
        return enableIndexPublish;
    }

    public LocationBean setEnableIndexPublish(int enableIndexPublish) {
        this.enableIndexPublish = enableIndexPublish;
        return this;
    }

    public String getPinyin() {
        return pinyin;
    }

    public LocationBean setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    /**
     * Includes every field except publishPostNum; String fields are wrapped in single quotes, so a
     * null shows as 'null'.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "code='" + code + '\'' +
                ", enableVip=" + enableVip +
                ", enableCommunityContent=" + enableCommunityContent +
                ", enableCustomerService=" + enableCustomerService +
                ", enableIndexPublish=" + enableIndexPublish +
                ", pinyin='" + pinyin + '\'' +
                ", hot=" + hot +
                ", invitedCount=" + invitedCount +
                ", lat='" + lat + '\'' +
                ", level=" + level +
                ", lng='" + lng + '\'' +
                ", name='" + name + '\'' +
                ", reductionAmount=" + reductionAmount +
                ", promoteBounty=" + promoteBounty +
                ", newRedPacket=" + newRedPacket +
                ", enablePaidPromote=" + enablePaidPromote +
                '}';
    }
}
