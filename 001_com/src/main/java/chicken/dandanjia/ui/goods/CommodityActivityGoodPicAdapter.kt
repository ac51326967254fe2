/*
 * Binds each detail picture's url into the item's iv_img. The id resolves through the imported
 * video module's R, while the drawable passed as the third argument comes from the app's own R.
 */
package chicken.dandanjia.ui.goods

import android.view.View
import android.widget.ImageView

import com.zennerix.video.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import glide.ImageLoader

import pojo.GoodPicBean

class CommodityActivityGoodPicAdapter :
    BaseQuickAdapter<GoodPicBean, BaseViewHolder> {
    constructor(i: Int, list: List<GoodPicBean>?) : super(i, list)

    override fun convert(helper: BaseViewHolder, item: GoodPicBean?) {
        val iv_img = helper.getView<View>(R.id.iv_img) as ImageView
        ImageLoader.loadImgNormal(iv_img, item?.url, chicken.dandanjia.R.drawable.bg_news_list_small_image)
    }
}
