package pojo;

import java.io.Serializable;
import java.util.List;

public class GoodDetailBean implements Serializable {
    private Long goodsId;
    private int source;
    private int type;
    private int validStatus;
    private String commodityTitle;
    private int commodityType;
    private String commodityPrice;
    private String reservePrice;
    private String discountPrice;
    private String commissionPrice;
    private Double couponPrice;
    private Double vipCommissionPrice;
    private Double extraCommissionPrice;
    private Double favourablePrice;
    private Double shareMoney;
    private String couponUrl;
    private List<String> labelUrl;
    private String headImg;
    private String recommendContent;
    private String shopName;
    private int shopType;
    private String shopUrl;
    private String commodityScore;
    private String logisticsScore;
    private String sellerScore;
    private List<String> imgUrlList;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(int validStatus) {
        this.validStatus = validStatus;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Double getVipCommissionPrice() {
        return vipCommissionPrice;
    }

    public void setVipCommissionPrice(Double vipCommissionPrice) {
        this.vipCommissionPrice = vipCommissionPrice;
    }

    public Double getExtraCommissionPrice() {
        return extraCommissionPrice;
    }

    public void setExtraCommissionPrice(Double extraCommissionPrice) {
        this.extraCommissionPrice = extraCommissionPrice;
    }

    public Double getFavourablePrice() {
        return favourablePrice;
    }

    public void setFavourablePrice(Double favourablePrice) {
        this.favourablePrice = favourablePrice;
    }

    public Double getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(Double shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public List<String> getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(List<String> labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getCommodityScore() {
        return commodityScore;
    }

    public void setCommodityScore(String commodityScore) {
        this.commodityScore = commodityScore;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public String getSellerScore() {
        return sellerScore;
    }

    public void setSellerScore(String sellerScore) {
        this.sellerScore = sellerScore;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
