package chicken.dandanjia.ui.goods

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView

import chicken.dandanjia.R

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import pojo.GoodDetailBean

import simplifyspan.ToolSpan

class CommodityActivityGoodDataLambda1(private val bean: GoodDetailBean,
                                       private val activity: CommodityActivity,
                                       private val bitmapList: MutableList<Bitmap>) : SimpleTarget<Drawable>() {
    /**
     * A BitmapDrawable gives its bitmap; any other drawable type, such as an animated image, is
     * drawn into a new bitmap.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val bitmp = if (resource is BitmapDrawable) resource.bitmap else Bitmap.createBitmap(
                resource.intrinsicWidth.coerceAtLeast(1), resource.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        ).also { resource.setBounds(0, 0, it.width, it.height); resource.draw(android.graphics.Canvas(it)) }
        bitmapList.add(bitmp)
        // The title is only set when the list is one bitmap longer than labelUrl, and the welfare
        // icon is appended only at that point.
        if (bitmapList.size - 1 === bean.labelUrl.size) {
            if (bean.commodityType == 2) {
                val bt = BitmapFactory.decodeResource(
                        activity.resources,
                        R.drawable.first_welfare_label
                )
                bitmapList.add(bt)
            }
            // The view is looked up again, and the safe call skips the update if the layout no
            // longer has the title.
            activity.findViewById<TextView>(R.id.tv_commodity_title)?.text =
                ToolSpan.getIconsText(
                        activity,
                    bean.commodityTitle ?: "",
                    bitmapList
                )
        }
    }
}
