package chicken.dandanjia.ui.goods

import android.graphics.Bitmap

import chicken.dandanjia.R

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

import pojo.GoodDetailBean

import views.SelfBanner

class CommodityActivityGoodDataLambda3(private val bean: GoodDetailBean,
                                       private val activity: CommodityActivity,
                                       private val bitmapList: List<Bitmap>) :
    CBViewHolderCreator<CommodityActivity.BannerViewHolder> {
    /**
     * Each holder gets the whole image list and the banner view; which picture to show comes from
     * UpdateUI's data argument.
     */
    override fun createHolder(): CommodityActivity.BannerViewHolder {
        return CommodityActivity.BannerViewHolder(
                bean.imgUrlList as List<String>,
                activity.findViewById<SelfBanner>(R.id.banner_commodity_pic)
        )
    }
}
