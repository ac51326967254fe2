/*
 * Wraps one commodity as a MultipleItem, passing itemType to the superclass and optionally
 * carrying two string lists.
 */
package com.melnonex.api.pojo

import pojo.CommodityList

class SearchSubTypeBean : MultipleItem {

    /**
     * Stays null unless the four-argument constructor supplies it; topGoodsList behaves the same.
     */
    var hotLists: List<String>? = null
    /**
     * Both constructors assign it, so it is non-null after construction despite its nullable type.
     */
    var commodityBean: CommodityList.Commodity?
    var topGoodsList: List<String>? = null

    constructor(itemType: Int, commodityBean: CommodityList.Commodity) : super(itemType) {
        this.commodityBean = commodityBean
    }

    constructor(
        itemType: Int,
        commodityBean: CommodityList.Commodity,
        hotLists: List<String>,
        topGoodsList: List<String>
    ) : this(itemType, commodityBean) {
        this.commodityBean = commodityBean
        this.hotLists = hotLists
        this.topGoodsList = topGoodsList
    }
}
