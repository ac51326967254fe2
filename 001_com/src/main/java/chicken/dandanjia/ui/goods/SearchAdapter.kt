/*
 * Binds search results in a list with two row types. Product rows get cashback text that depends
 * on VIP status and the special-commission flag, a price label, a title with label icons, a
 * thumbnail, a split price, sales, shop and coupon details. Empty-state rows only swallow touches.
 * Label icons load through Glide, one request per URL, and drawableToBitmap turns each into a
 * bitmap. The bitmaps are collected by index, and the title is rebuilt only after every icon has
 * arrived. VIP status is read from UserManage at bind time, so a row reflects it only when it is
 * rebound.
 */
package chicken.dandanjia.ui.goods

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import chicken.dandanjia.R

import com.melnonex.api.pojo.MultipleItem
import com.melnonex.api.pojo.SearchSubTypeBean
import com.melnonex.framework.ext.dpToPixel
import com.melnonex.framework.ext.expandIf
import com.melnonex.framework.ext.removeEndZero
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import glide.ImageLoader

import java.math.BigDecimal

import simplifyspan.ToolSpan

import user.UserManage

class SearchAdapter :
    BaseMultiItemQuickAdapter<SearchSubTypeBean, BaseViewHolder>(null) {

    /**
     * Each bean's item type picks its layout: TEXT rows inflate commodity_item and IMG rows
     * inflate search_empty.
     */
    init {
        addItemType(MultipleItem.TEXT, R.layout.commodity_item)
        addItemType(MultipleItem.IMG, R.layout.search_empty)
    }

    override fun convert(helper: BaseViewHolder, item: SearchSubTypeBean?) {
        when (helper.itemViewType) {
            MultipleItem.TEXT -> {
                // A TEXT row with no commodityBean returns early, so its recycled views keep
                // whatever they last showed.
                val bean = item?.commodityBean ?: return
                helper.getView<TextView>(R.id.tv_money_back).let { moneyBack ->
                    helper.getView<TextView>(R.id.tv_vip_money_back).let { vipBack ->
                        val data=if (bean.commodityType==2) "首单再返" else "再返"
                        // A VIP user sees only vipBack. A non-VIP user always sees moneyBack, and
                        // sees vipBack only when there is no special commission. With a special
                        // commission, both views use commissionPrice rather than
                        // vipCommissionPrice.
                        if (UserManage.getInstance().isVip){
                            moneyBack?.visibility=View.GONE
                            vipBack?.visibility=View.VISIBLE
                            if (bean.isSpecialCommissionFlag) {
                                //展示特殊佣金
                                vipBack?.text=data+bean.commissionPrice?.removeEndZero()

                            } else {
                                // The string template lets removeEndZero run on the string form of
                                // vipCommissionPrice.
                                vipBack?.text=data+"${bean.vipCommissionPrice}".removeEndZero()

                            }
                        }else{
                            moneyBack?.visibility=View.VISIBLE

                            if (bean.isSpecialCommissionFlag){
                                vipBack?.visibility=View.GONE
                                moneyBack?.text=data+bean.commissionPrice?.removeEndZero()

                            }else{
                                vipBack?.visibility=View.VISIBLE
                                moneyBack?.text=data+bean.commissionPrice?.removeEndZero()

                                vipBack?.text=data+"${bean.vipCommissionPrice}".removeEndZero()
                            }
                        }
                        // This call runs after both branches above, so for type 2 expandIf(false)
                        // is the last thing applied to vipBack.
                        if (bean.commodityType == 2) {
                            vipBack.expandIf(false)

                        }
                    }
                }
                val tvDiscount = helper.getView<TextView>(R.id.tv_discount)
                val tvPriceType = helper.getView<ImageView>(R.id.tv_price_type)
                val tvCommodityTitle = helper.getView<TextView>(R.id.tv_commodity_title)
                // The title is kept to one ellipsized line, so the icon spans and the title text
                // share that line.
                tvCommodityTitle.maxLines = 1
                tvCommodityTitle.ellipsize = TextUtils.TruncateAt.END
                // Type 2 shows the first-price label and calls expandIf(false) on the discount.
                // Other types show discountRateStr with a VIP or regular price label.
                if (bean.commodityType == 2) {
                    tvDiscount?.expandIf(false)
                    tvPriceType?.setImageResource(R.drawable.first_price_label)
                } else {
                    tvDiscount?.text = bean.discountRateStr
                    tvDiscount?.expandIf(true)
                    tvPriceType?.setImageResource(
                        if (UserManage.getInstance().isVip
                        ) R.drawable.vip_price_label
                        else R.drawable.price_label
                    )
                }
                // Bitmaps are placed by URL index, so the icons before the title follow the URL
                // order. The title view is tagged with the bound bean, and callbacks from an
                // earlier bind of a recycled holder are ignored.
                val list = ArrayList<android.graphics.Bitmap>()
                // slots has one entry per URL and list counts the arrivals. For example, with 3
                // URLs arriving in the order 2, 0, 1, the title is rebuilt when list reaches size
                // 3, and the slots still give the icons in the order 0, 1, 2.
                val slots = arrayOfNulls<android.graphics.Bitmap>(bean.labelUrl?.size ?: 0)
                // The tag is set before any load starts, so each callback can check by identity
                // that the holder still shows this bean.
                tvCommodityTitle.setTag(R.id.tv_commodity_title, bean)
                // The plain title shows at once and is replaced only once all icons have loaded.
                tvCommodityTitle.text = bean.commodityTitle
                if (bean.labelUrl?.isNotEmpty() == true) {
                    for (i in 0 until bean.labelUrl.size) {
                        Glide.with(tvCommodityTitle!!.context)
                            .load(bean.labelUrl[i])
                            .into(object : SimpleTarget<Drawable>() {

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    // A callback from an earlier bind of a recycled holder finds a
                                    // different bean in the tag and does nothing.
                                    if (tvCommodityTitle.getTag(R.id.tv_commodity_title) !== bean) return
                                    val drawable: Drawable = resource
//                                网络图片解析封装好的bitmap
                                    val bitmap: android.graphics.Bitmap =
                                        drawableToBitmap(drawable)
                                    // The bitmap is stored by URL index so the icon order does not
                                    // depend on arrival order.
                                    slots[i] = bitmap
                                    list.add(bitmap)
                                    // 所有标签图片加载完后再拼接到标题前
                                    if (list.size == bean.labelUrl.size) {
                                        tvCommodityTitle?.text =
                                            ToolSpan.getIconsText(
                                                tvCommodityTitle.context,
                                                bean.commodityTitle,
                                                ArrayList(slots.filterNotNull())
                                            )
                                    }
                                }

                            })
                    }
                } else {
                    // A type-2 row with no label URLs still goes through getIconsText, passing the
                    // empty list.
                    if (bean.commodityType == 2) {
                        tvCommodityTitle?.text =
                            ToolSpan.getIconsText(
                                tvCommodityTitle!!.context,
                                bean.commodityTitle,
                                list
                            )
                    } else {
                        tvCommodityTitle?.text = bean.commodityTitle
                    }
                }
                helper.getView<ImageView>(R.id.iv_commodity_pic)?.let { picImg ->
                    ImageLoader.loadRoundedCornersImg(
                        picImg,
                        bean.imgUrl,
                        4.dpToPixel(picImg.context)
                    )
                }
                val stringBuilder = ArrayList<Any>()
                // commodityPrice must be non-null here, because the !! below throws on a null
                // result.
                val pricePost = bean.commodityPrice?.removeEndZero()?.contains(".")
                // strSole holds the digits after the point, so "12.5" gives "5". A price with no
                // point gives an empty string.
                val strSole =
                    if (pricePost!!) {
                        (bean.commodityPrice?.removeEndZero()?.split(".") as ArrayList<String>)[1]
                    } else {
                        ""
                    }
                // The sales count is hidden when monthSales is zero or null. A shopType of 1 picks
                // the Tmall logo and wording, and any other value picks Taobao.
                helper.setText(R.id.tv_commodity_count, "月销${bean?.monthSales}")
                    ?.setVisible(R.id.tv_commodity_count, (bean?.monthSales ?: 0L) > 0L)
                    ?.setImageResource(
                        R.id.iv_commodity_src,
                        if (bean?.shopType == 1)
                            R.drawable.ic_commodity_tmall_logo
                        else
                            R.drawable.ic_commodity_taobao_logo
                    )
                    ?.setText(
                        R.id.tv_get_money,
                        ToolSpan.getSpSize(
                            "${bean?.commodityPrice?.removeEndZero()}", ".$strSole",
                            14f
                        )
                    )
                    ?.setText(
                        R.id.tv_commodity_money, "¥${bean?.reservePrice?.removeEndZero()} " +
                                (if (1 == bean.shopType) "天猫" else "淘宝") + "商城价"
                    )
                    ?.setText(
                        R.id.ic_coupon,
                        "券减${bean?.couponPrice?.removeEndZero()}"
                    )
                    ?.setText(R.id.tv_commodity_shop, bean.shopName)
                // The coupon views show only when couponPrice is strictly above zero, which is
                // what compareTo == 1 tests. A null price counts as "0", and a non-numeric string
                // makes BigDecimal throw NumberFormatException.
                helper.itemView?.findViewById<TextView>(R.id.tv_coupon_money)
                    ?.expandIf(BigDecimal(
                    bean?.couponPrice ?: "0"
                ).compareTo(
                    BigDecimal(0)
                ) == 1)
                helper.getView<TextView>(R.id.ic_coupon)?.visibility =
                    if (BigDecimal(bean?.couponPrice ?: "0").compareTo(BigDecimal(0)) == 1) View.VISIBLE
                    else View.GONE
            }
            MultipleItem.IMG -> {
                // The listener returns true, so the empty-state layout consumes every touch.
                helper.getView<LinearLayout>(R.id.ll_news)
                    .setOnTouchListener { _, _ -> true }
            }
        }
    }

    private fun drawableToBitmap(drawable: Drawable): android.graphics.Bitmap {
        // A BitmapDrawable that already holds a bitmap returns that same bitmap without drawing.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // The sizes are raised to at least 1 because createBitmap rejects zero or negative
        // dimensions. A drawable with no intrinsic size reports -1, so it becomes a 1x1 bitmap.
        val bitmap = android.graphics.Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bitmap)
        // The bounds are set to the whole canvas so the drawable fills the new bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
