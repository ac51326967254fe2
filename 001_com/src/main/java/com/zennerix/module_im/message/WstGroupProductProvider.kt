/*
 * Renders a product-card chat message for the RongCloud IM kit. newView inflates the row, caches
 * its child views in a ViewHolder stored as the view tag, and caps the bubble width. bindView
 * later reads that tag to fill in the title, a struck-through original price, a bold current
 * price, the image and a tag. A tap logs the message as JSON. Inside an ImActivity with a product
 * id, it then calls the collection API before opening the goods detail page. The conversation
 * summary is a fixed label followed by the title.
 */
package com.zennerix.module_im.message

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melnonex.api.server.getCollectionApi
import com.melnonex.framework.ext.expandIf
import com.bumptech.glide.Glide
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.LogUtil
import com.zennerix.module_im.ImActivity
import com.example.module_im.R
import com.google.gson.Gson

import h5.OpenH5PageUtils

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import net.CommonHttpResponse

@ProviderTag(messageContent = WstGroupProductMessage::class)
class WstGroupProductProvider : IContainerItemProvider.MessageProvider<WstGroupProductMessage>() {

    /**
     * Holds the row's child views, looked up once in newView and kept as the view tag so bindView
     * can skip findViewById. Every field is non-null-asserted later, so the layout must contain
     * each id.
     */
    inner class ViewHolder {
        var tv_im_product_title: TextView? = null
        var tv_im_product_price: TextView? = null
        var tv_im_product_realprice: TextView? = null
        var tv_im_product_tag: TextView? = null
        var fly_message: LinearLayout? = null
        var iv_im_product: ImageView? = null
    }

    override fun newView(context: Context, group: ViewGroup): View {
        // The view is inflated with a null parent, so the root's XML layout params are not
        // applied; the width is set on the bubble below instead.
        val view = LayoutInflater.from(context).inflate(R.layout.item_wstproduct_message, null)
        val holder = ViewHolder()
        holder.tv_im_product_title = view.findViewById<View>(R.id.tv_im_product_title) as TextView?
        holder.tv_im_product_price = view.findViewById<View>(R.id.tv_im_product_price) as TextView?
        holder.tv_im_product_realprice = view.findViewById<View>(R.id.tv_im_product_realprice) as TextView?
        holder.tv_im_product_tag = view.findViewById<View>(R.id.tv_im_product_tag) as TextView?
        holder.iv_im_product = view.findViewById<View>(R.id.iv_im_product) as ImageView?
        holder.fly_message = view.findViewById<View>(R.id.fly_message) as LinearLayout?

        val width = DensityUtil.getScreenWidth(context)
        // The bubble is 80% of the screen width, truncated to an Int: a 1080 px screen gives 864
        // px. Height wraps the content.
        val maxWidth = (width * 0.8).toInt()
        val layoutParams = ViewGroup.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.fly_message!!.layoutParams = layoutParams
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, wstGroupProductMessage: WstGroupProductMessage, uiMessage: UIMessage) {
        val holder = view.tag as ViewHolder
        holder.tv_im_product_title!!.text = wstGroupProductMessage.title

        // The price views are cleared when a value is absent, so a recycled row drops text from
        // an earlier message.
        if (!wstGroupProductMessage.price.isNullOrEmpty()) {
            // The strikethrough covers the whole string, including the fixed prefix: price "99"
            // gives a five-character string struck from index 0 to 5.
            val retailPrice = "${"原价¥"}${wstGroupProductMessage.price}"
            val ssb = SpannableString(retailPrice)
            ssb.setSpan(StrikethroughSpan(), 0, retailPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tv_im_product_price!!.text = ssb
        } else {
            holder.tv_im_product_price!!.text = ""
        }

        if (!wstGroupProductMessage.realPrice.isNullOrEmpty()) {
            val realPrice = "${"现价¥"}${wstGroupProductMessage.realPrice}"
            val ssbb = SpannableString(realPrice)
            // Bold starts after the three-character prefix, so only the number is bold: realPrice
            // "19.9" gives a seven-character string bolded from 3 to 7.
            ssbb.setSpan(StyleSpan(Typeface.BOLD), "现价¥".length, realPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tv_im_product_realprice!!.text = ssbb
        } else {
            holder.tv_im_product_realprice!!.text = ""
        }

        // Glide is tied to the image view, so a later load into the same recycled view replaces
        // the earlier request.
        Glide.with(holder.iv_im_product!!).load(wstGroupProductMessage.imgUrl).into(holder.iv_im_product!!)
        holder.tv_im_product_tag!!.text = if (!wstGroupProductMessage.tag.isNullOrEmpty()) wstGroupProductMessage.tag else ""
        // The text and the expandIf flag share one condition, so a null or empty tag both blanks
        // the text and passes false.
        holder.tv_im_product_tag!!.expandIf(!wstGroupProductMessage.tag.isNullOrEmpty())
    }

    override fun onItemClick(view: View, position: Int, wstGroupProductMessage: WstGroupProductMessage, uiMessage: UIMessage) {
        LogUtil.e("wstGroupProductMessage:${Gson().toJson(wstGroupProductMessage)}")
        // Taps act only when the row's context is an ImActivity; anywhere else they are ignored.
        val context = view.context
        if (context is ImActivity) {
            val activity: ImActivity = context
            // Without a non-empty id nothing happens. The id must also parse as a Long for the
            // detail page call below.
            val productId = wstGroupProductMessage.productId
            if (!productId.isNullOrEmpty()) {
                // The detail page opens only once this call reaches onSuccessed.
                getCollectionApi().judgeGoodsBuy(productId).enqueue(object : CommonHttpResponse<Boolean>() {
                    override fun onSuccessed(response: CommonResult<Boolean>) {
                        OpenH5PageUtils.jumpToGoodsDetail(context, productId.toLong())
                    }
                })
            }
        }
    }

    override fun getPushContent(context: Context, message: UIMessage): String {
        return super.getPushContent(context, message)
    }

    override fun getContentSummary(data: WstGroupProductMessage): Spannable {
        // The title is interpolated directly, so a null title shows as the text null after the
        // fixed prefix.
        return SpannableString("[夺宝]${data.title}")
    }
}
