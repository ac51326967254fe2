/*
 * Binds each OrderUserBean into an item_recycle_order_team row of a list. convert reads the item's
 * privacy flags, coupon, status, commission and create time. It then writes text, the image, badge
 * visibility and a status colour into the row's views through the holder. For a null item, the
 * views keep whatever the recycled row last showed, and only the copy click is registered.
 */
package com.zennerix.module_mine.ui.order

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnonex.api.pojo.OrderUserBean
import com.melnonex.framework.ext.ToolViews
import com.zennerix.framework.utils.TimeUtils
import com.zennerix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import simplifyspan.ToolSpan
import tool.ToolCommon
import tool.ToolImageLoader

class AdapterTeam :
    BaseQuickAdapter<OrderUserBean, BaseViewHolder>(R.layout.item_recycle_order_team, null) {

    override fun convert(helper: BaseViewHolder, item: OrderUserBean?) {
        val img = helper.getView<ImageView>(R.id.iv_img)
        val desc = helper.getView<TextView>(R.id.tv_desc)
        val orderStatusTv = helper.getView<TextView>(R.id.tv_order_status)
        val today = helper.getView<ImageView>(R.id.iv_today)
        item?.let {
            var statez = ""
            // 好友开启了订单隐私时不展示商品信息
            val friendOrder = it.friendOrder == 1 && it.type == 1
            var status = R.color.c_FF6A36
            // The description view shows the expected settlement time and is visible only for
            // unsettled orders. It is set before the status branch so that settled and invalid
            // rows hide a view left visible by a recycled row.
            ToolViews.expandIf(desc,it.orderStatus == ORDER_STATUS_UNSETTLED)

            var stringLast: SpannableStringBuilder? = null
            // Coupon text appears only when coupon parses above zero. For example, coupon "5"
            // gives "| " + couponDesc + "￥5" with "￥5" coloured orange. Otherwise stringLast stays
            // null and the row shows empty text.
            if (!TextUtils.isEmpty(it.coupon) && it.coupon.toDouble() > 0) {
                stringLast = ToolSpan.getSpColor(
                    "| " + it.couponDesc + "￥${it.coupon}",
                    "￥" + it.coupon,
                    Color.parseColor("#FF6A36")
                )
            }

            // Only statuses 0 to 2 are handled here. Any other code leaves the label empty and the
            // colour at its default orange.
            when (it.orderStatus) {
                ORDER_STATUS_UNSETTLED -> {//待结算
                    status = R.color.c_FF6A36
                    ToolViews.expandIf(desc, true)
                    statez = "待结算"
                }
                ORDER_STATUS_SETTLED -> {//已结算
                    status = R.color.c_3DB824
                    statez = "已结算"
                }
                ORDER_STATUS_INVALID -> {//已失效
                    status = R.color.color_999
                    statez = "已失效"
                }
            }

            // Privacy rows get a fixed placeholder image and label. Other rows load goodsFirstImg
            // with corners of ToolCommon.dp2px(4f) and show goodsName.
            val goodsName = if (friendOrder) {
                img.setImageResource(R.drawable.img_privacy_protection)
                "【订单隐私】好友开启订单隐私"
            } else {
                ToolImageLoader.loadWithCorners(
                    img,
                    it.goodsFirstImg,
                    ToolCommon.dp2px(4f)
                )
                it.goodsName
            }

            // Splits "12.34" into "12" and "34" to size the whole and fraction parts apart; with
            // no dot, the fraction part is null; an empty commission gives null and the text "null".
            val split: List<String>? = if (!TextUtils.isEmpty(it.commission)) it.commission.split(".") else null
            if (!TextUtils.isEmpty(it.sourceOrderCreateTime)) {
                // Slashes are turned into dashes before parsing, so both separators reach
                // TimeUtils in one form.
                val orderTiem = TimeUtils.getDatrByStrTime(it.sourceOrderCreateTime!!.replace("/","-"))
                val timeIsToday = TimeUtils.timeIsToday(orderTiem.time)
                // The today badge shows only for an order created today; without a time it is
                // hidden.
                ToolViews.expandIf(today, timeIsToday)
            } else {
                ToolViews.expandIf(today, false)
            }

            // The status text joins the label and the commission. For example, an unsettled order
            // with commission "12.34" gives "待结算  ¥12.34", with "12" sized 16f and "34" sized 12f.
            // The colour chosen above is resolved through the context of desc.
            helper.setText(R.id.tv_apprentice_level, it.orderTitle)
                .setText(R.id.tv_name, goodsName)
                .setText(R.id.tv_order_num, "订单号：${it.orderSn}")
                .setText(R.id.tv_date, it.sourceOrderCreateTime)
                .setText(
                    R.id.tv_payment, "${it.orderTypeName}"+" | 付款:¥" +
                            it.payPrice
                )
                .setText(R.id.tv_red_packets, stringLast ?: "")
                .setText(R.id.tv_desc, it.expectSettlementTime)
                .setText(
                    R.id.tv_order_status, ToolSpan.getSpSize1(
                        orderStatusTv,
                        statez + "  ¥" + it.commission,
                        split?.get(0).toString(),
                        16f,
                        split?.getOrNull(1).toString(),
                        12f
                    )
                ).setTextColor(
                    R.id.tv_order_status,
                    ContextCompat.getColor(
                        desc.context,
                        status
                    )
                )
        }
        //复制订单编号
        helper.addOnClickListener(R.id.tv_copy)
    }
}
