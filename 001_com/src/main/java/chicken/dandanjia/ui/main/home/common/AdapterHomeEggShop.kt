/*
 * Binds egg-shop goods into fixed-size cards for a BaseQuickAdapter that uses the
 * item_home_egg_shop layout and starts with no data. On each convert, the card and its thumbnail
 * are sized from the screen width first. For a non-null item, the code then fills in the image,
 * the prices, the coupon, the food reward, the sales tip and the name.
 */
package chicken.dandanjia.ui.main.home.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chicken.dandanjia.R

import com.melnonex.api.pojo.merchant.EggShopGoodsBean
import com.melnonex.framework.ext.ToolViews
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import glide.ImageLoader

import tool.ToolCommon

import utils.ScreenUtils

class AdapterHomeEggShop : BaseQuickAdapter<EggShopGoodsBean, BaseViewHolder>(R.layout.item_home_egg_shop, null) {

    /**
     * Sizing runs even when item is null; only the data binding is skipped.
     */
    override fun convert(helper: BaseViewHolder, item: EggShopGoodsBean?) {
        //控件
        val ivThumb = helper.getView<View>(R.id.iv_eggshop_img) as ImageView
        val tvName = helper.getView<View>(R.id.tv_eggshop_title) as TextView
        val tvOriginPrice = helper.getView<View>(R.id.tv_eggshop_origin_price) as TextView
        val tvCoupons = helper.getView<View>(R.id.tv_eggshop_coupons) as TextView
        val tvGrains = helper.getView<View>(R.id.tv_eggshop_grains) as TextView
        val tvPrice = helper.getView<View>(R.id.tv_eggshop_price) as TextView
        val tvNum = helper.getView<View>(R.id.tv_eggshop_sale) as TextView
        //数据绑定
        val spacing = helper.itemView.context.let {
            val width = ScreenUtils.getScreenWidth(it) - ToolCommon.dp2px(12f)
            // Half of the screen width minus 12dp: on a 1080px screen at density 3, 12dp is 36px,
            // giving 522px per card and two cards per row.
            width / 2
        }
        helper.itemView.layoutParams.width = spacing
        // The thumbnail is made square at the card's width, so its height also follows the screen
        // width.
        ivThumb.layoutParams.let {
            it.width = spacing
            it.height = spacing
        }

        item?.let {
            ImageLoader.loadRoundedTopCornersImg(ivThumb, it.goodsImageUrl, ToolCommon.dp2px(6f))

            tvOriginPrice.text = "¥" + it.originPrice
            ToolViews.deleteLine(tvOriginPrice)

            // The current price is shown without the ¥ prefix, unlike the original price and
            // coupon texts.
            tvPrice.text = it.currPrice.toString()

            tvCoupons.text = "¥" + it.couponDiscount + "券"

            tvGrains.text = "送粮" + it.callBackFoods + "g"

            tvNum.text = "销量" + it.salesTip

            tvName.text = it.goodsName
        }
    }
}
