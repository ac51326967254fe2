package pojo;

import java.io.Serializable;
import java.util.List;

public class CommodityList implements Serializable {
    private boolean isLastPage;
    private List<Commodity> list;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<Commodity> getList() {
        return list;
    }

    public void setList(List<Commodity> list) {
        this.list = list;
    }

    public static class Commodity implements Serializable {
        private String goodsId;
        private String commodityTitle;
        private String commodityPrice;
        private String reservePrice;
        private String couponPrice;
        private String commissionPrice;
        private String vipCommissionPrice;
        private String discountRateStr;
        private List<String> labelUrl;
        private int commodityType;
        private int shopType;
        private String shopName;
        private Long monthSales;
        private boolean specialCommissionFlag;
        private String imgUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCommodityTitle() {
            return commodityTitle;
        }

        public void setCommodityTitle(String commodityTitle) {
            this.commodityTitle = commodityTitle;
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

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCommissionPrice() {
            return commissionPrice;
        }

        public void setCommissionPrice(String commissionPrice) {
            this.commissionPrice = commissionPrice;
        }

        public String getVipCommissionPrice() {
            return vipCommissionPrice;
        }

        public void setVipCommissionPrice(String vipCommissionPrice) {
            this.vipCommissionPrice = vipCommissionPrice;
        }

        public String getDiscountRateStr() {
            return discountRateStr;
        }

        public void setDiscountRateStr(String discountRateStr) {
            this.discountRateStr = discountRateStr;
        }

        public List<String> getLabelUrl() {
            return labelUrl;
        }

        public void setLabelUrl(List<String> labelUrl) {
            this.labelUrl = labelUrl;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(int commodityType) {
            this.commodityType = commodityType;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public Long getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(Long monthSales) {
            this.monthSales = monthSales;
        }

        public boolean isSpecialCommissionFlag() {
            return specialCommissionFlag;
        }

        public void setSpecialCommissionFlag(boolean specialCommissionFlag) {
            this.specialCommissionFlag = specialCommissionFlag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
