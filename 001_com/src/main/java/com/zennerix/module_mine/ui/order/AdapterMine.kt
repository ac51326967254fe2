/*
 * Binds one order record to a row in a RecyclerView list of the user's orders. It chooses, by
 * platform order type and numeric status, which buttons and labels appear, what status text and
 * color to use, and how the paid amount and commission are laid out. convert looks up the row's
 * views into the adapter's fields, normalizes the commission text and resets the optional views.
 * It then fills local variables in a when on orderType and writes them all to the holder in one
 * chain. wstPayPriceSpan builds the colored amount text for the WANSHITONG_ONE and WST_ONE_COMMI
 * branches.
 */
package com.zennerix.module_mine.ui.order

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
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

import utils.StringUtils

/**
 * Rows are inflated from item_recycle_order_mine, and the adapter starts with no data list of its
 * own, so orders must be supplied afterwards.
 */
class AdapterMine : BaseQuickAdapter<OrderUserBean, BaseViewHolder>(R.layout.item_recycle_order_mine, null) {
    /**
     * These view fields are shared by every row and reassigned on each convert call, so code
     * outside convert that reads them gets the views of whichever row was bound last.
     */
    lateinit var orderLogo: ImageView          //头图
    lateinit var goodsImg: ImageView           //商品
    lateinit var todayLabel: ImageView             //今日
    lateinit var btn: TextView
    lateinit var orderStatusTv: TextView
    lateinit var descTv: TextView                  //细节
    lateinit var refundTv: TextView                //二个按钮
    lateinit var tv_count: TextView
    /**
     * When item is null, only the view lookups, the reset and the click registration run, and the
     * row's text views are not written.
     */
    override fun convert(helper: BaseViewHolder, item: OrderUserBean?) {
        orderLogo = helper.getView(R.id.iv_order_type_logo)
        goodsImg = helper.getView(R.id.iv_img)
        todayLabel = helper.getView(R.id.iv_today)
        btn = helper.getView(R.id.tv_btn)
        orderStatusTv = helper.getView(R.id.tv_order_status)
        descTv = helper.getView(R.id.tv_desc)
        refundTv = helper.getView(R.id.tv_refund)
        tv_count = helper.getView(R.id.tv_count)

        //获取返佣
        item?.orderTypeName = if (TextUtils.isEmpty(item?.orderTypeName)) "自购" else item?.orderTypeName!!
        item?.commission = if (TextUtils.isEmpty(item?.commission)) "0.00" else item?.commission!!
        // remain holds the commission split at the decimal point, so "3.50" gives ["3", "50"].
        // Those two parts are later passed to ToolSpan.getSpSize1 with sizes 16f and 12f for the
        // status label.
        var remain: List<String>? = null

        if (!TextUtils.isEmpty(item?.commission)) {
            item?.commission = StringUtils.remainTwo(item?.commission!!.toDouble())
            remain = item?.commission?.split(".")

        }

        //重置
        ToolViews.expandIf(btn, false)
        // Every optional view gets false here before the branches, and each branch passes true
        // only for the views its type and status use. This matters because RecyclerView reuses
        // rows, which would otherwise keep the previous order's buttons.
        ToolViews.expandIf(descTv, false)
        ToolViews.expandIf(refundTv, false)
        ToolViews.expandIf(todayLabel, false)

        if (item != null) {
            //订单状态
            var str = ""
            //非空时直接显示，为空时显示结算状态加佣金
            var status = ""
            var settleStatus = ""
            // Default color for the status label; branches override it, for example status 1
            // (settled) gives c_3DB824 and expired or finished states give color_999.
            var colorRes = R.color.c_FF6A36
            var payment: SpannableStringBuilder? = null
            var redPackets: SpannableStringBuilder? = null
            // A friend's order with type 1 is masked: a fixed privacy picture replaces the goods
            // image, and a fixed notice replaces the goods name further down.
            val isPrivacy = item?.friendOrder == 1 && item.type == 1
            if (isPrivacy) {
                goodsImg.setImageResource(R.drawable.img_privacy_protection)
            } else {
                ToolImageLoader.loadWithCorners(goodsImg, item?.goodsFirstImg,
                        ToolCommon.dp2px(4f))
            }
            //红包
            if (!TextUtils.isEmpty(item?.coupon) && item?.coupon!!.toDouble() > 0) {
                // Only a positive coupon amount produces the red-packet text, built from
                // couponDesc and the amount, with the "¥ amount" part passed along with color
                // #FF6A36. A coupon of "0" leaves redPackets null, which hides that view.
                redPackets = ToolSpan.getSpColor("${item.couponDesc}: ¥ ${item.coupon}", "¥ ${item.coupon}", Color.parseColor("#FF6A36"))
            }
            tv_count.text="数量: ${item?.num}"
            // str is the plain payment line "type name | 付款 ¥ price". A non-empty status replaces
            // the commission-based label, while settleStatus is shown only together with the
            // commission. The commission-style types (the TAOBAO group, ELE/MEITUAN,
            // WST_ONE_COMMI) set settleStatus, and the service-order types set status.
            when (item?.orderType) {
                "TAOBAO", "JUHUASUAN", "TMALL" -> {
                    str = "${item?.orderTypeName} | 付款 ¥ ${item?.payPrice}"

                    when (item?.orderStatus) {
                        0 -> {
                            settleStatus = "待结算"
                            colorRes = R.color.c_FF6A36
                            //描述信息
                            ToolViews.expandIf(descTv, true)
                            // The confirm-receipt button appears only while the order awaits
                            // settlement and confirmReceived is false.
                            ToolViews.expandIf(btn, !item.confirmReceived)
                            btn.text = "确认收货"
                        }
                        1 -> {
                            settleStatus = "已结算"
                            colorRes = R.color.c_3DB824
                        }
                        2 -> {
                            settleStatus = "已失效"
                            colorRes = R.color.color_999

                        }
                    }


                }
                "OIL_GROUP" -> {
                    str = "${item?.orderTypeName} | 付款 ¥ ${item?.payPrice}"
                    ToolViews.expandIf(btn, true)
                    btn.text = "查看订单"
                    when (item?.orderStatus) {
                        7 -> {
                            status = "已完成"
                            colorRes = R.color.color_999
                        }
                        8, 9 -> {
                            status = "退款/售后"
                            colorRes = R.color.c_FF6A36
                        }
                    }
                }
                "WANSHITONG_ONE" -> {

                    // payment is set for each listed status, but str stays empty for this type. An
                    // unlisted status therefore leaves the payment line blank and, with status "",
                    // falls back to the commission label.
                    when (item.orderStatus) {
                        3 -> {
                            //待付款
                            status = "待付款"
                            colorRes = R.color.c_FF6A36
                            ToolViews.expandIf(btn, true)
                            ToolViews.expandIf(refundTv, true)
                            refundTv.text = "取消"
                            btn.text = "去付款"
                            // Passing an empty name makes wstPayPriceSpan use the "实际金额:" prefix
                            // instead of the type name.
                            payment = wstPayPriceSpan("", item.payPrice)
                        }
                        4, 5 -> {
                            //已取消
                            payment = wstPayPriceSpan("", item.payPrice)
                            status = "已取消"
                            colorRes = R.color.color_999
                        }
                        6, 10 -> {
                            payment = wstPayPriceSpan("", item.payPrice)
                            //待核销
                            status = "待使用"
                            colorRes = R.color.c_FF6A36
                            ToolViews.expandIf(btn, true)
                            btn.text = "到店使用"
                            ToolViews.expandIf(refundTv, true)
                            refundTv.text = "再次购买"
                        }
                        7 -> {
                            //已完成
                            status = "已完成"
                            payment = wstPayPriceSpan("", item.payPrice)
                            colorRes = R.color.color_999
                        }
                        8 -> {
                            //退款售后
                            status = "退款中"
                            payment = wstPayPriceSpan("", item.payPrice)
                            colorRes = R.color.c_FF6A36
                            ToolViews.expandIf(btn, true)
                            btn.text = "退款售后"
                        }
                        9 -> {
                            //退款售后
                            payment = wstPayPriceSpan("", item.payPrice)
                            status = "退款成功"
                            colorRes = R.color.color_999
                        }
                        else -> {
                            status = ""
                        }

                    }

                }


                "ELE", "MEITUAN" -> {
                    str = "${item?.orderTypeName} | 付款 ¥ ${item?.payPrice}"
                    when (item?.orderStatus) {
                        0 -> {
                            settleStatus = "待结算"
                            colorRes = R.color.c_FF6A36
                            ToolViews.expandIf(descTv, true)
                        }
                        1 -> {
                            settleStatus = "已结算"
                            colorRes = R.color.c_3DB824
                        }
                        2 -> {
                            settleStatus = "已失效"
                            colorRes = R.color.color_999
                        }
                    }

                }
                "QIANZHU_KFC" -> {
                    // colorRes is set before the when, so statuses 5 and 6 keep the orange color;
                    // only 7 switches to grey.
                    str = "${item?.orderTypeName} | 付款 ¥ ${item?.payPrice}"
                    colorRes = R.color.c_FF6A36
                    ToolViews.expandIf(btn, true)
                    btn.text = "查看订单"

                    when (item.orderStatus) {
                        5 -> {
                            status = "退款/售后"

                        }
                        6 -> {
                            status = "待使用"
                        }

                        7 -> {
                            status = "已完成"
                            colorRes = R.color.color_999
                        }
                        else -> { status = ""}

                    }

                }
                "TAOQUAN365" -> {
                    str = "${item?.orderTypeName} | 付款 ¥ ${item?.payPrice}"
                    ToolViews.expandIf(btn, true)
                    btn.text = "查看卡券"
                    status = ""
                    colorRes = R.color.c_FF6A36
                    when (item.orderStatus) {
                        6 -> {
                            status = "待使用"

                        }
                        7 -> {
                            status = "已完成"
                            colorRes = R.color.color_999
                        }
                        8, 9 -> {
                            status = "退款/售后"
                        }
                        else -> { status = ""}

                    }

                }
                "WST_ONE_COMMI" -> {
                    // str stays empty here, so in the three listed statuses the payment line
                    // carries the type name, for example "X | 金额: ¥ 9.90".
                    when (item?.orderStatus) {
                        0 -> {
                            settleStatus = "待结算"
                            payment =wstPayPriceSpan(item.orderTypeName,item.payPrice)
                            colorRes = R.color.c_FF6A36
                            //描述信息
                            ToolViews.expandIf(descTv, true)
                        }
                        1 -> {
                            settleStatus = "已结算"
                            payment =wstPayPriceSpan(item.orderTypeName,item.payPrice)
                            colorRes = R.color.c_3DB824
                        }
                        2 -> {
                            settleStatus = "已失效"
                            payment =wstPayPriceSpan(item.orderTypeName,item.payPrice)
                            colorRes = R.color.color_999
                        }
                    }
                }

                else -> {
                    // Unknown order types show an empty payment line and fall back to the
                    // commission label.
                    str = ""
                }
            }

            if (!TextUtils.isEmpty(item?.sourceOrderCreateTime)) {
                // Slashes are turned into dashes before parsing, so slash-separated times are read
                // like dash-separated ones. The today badge gets true only when
                // TimeUtils.timeIsToday accepts that time.
                val date = TimeUtils.getDatrByStrTime(item?.sourceOrderCreateTime?.replace("/", "-"))
                val timeIsToday = TimeUtils.timeIsToday(date.time)
                ToolViews.expandIf(todayLabel, timeIsToday)
            }
            ToolImageLoader.loadCircle(orderLogo, item?.logoUrl)

            // This view's visibility is set directly rather than through expandIf, following
            // whether redPackets was built above.
            val tvRP = helper.getView<TextView>(R.id.tv_red_packets)
            tvRP.visibility = if (redPackets == null) View.GONE else View.VISIBLE

            // A non-empty status is shown as it is. Otherwise the label is settleStatus plus the
            // commission, for example "待结算  ¥3.50" with remain parts "3" and "50" at sizes 16f and
            // 12f. The color resolved from colorRes is applied in either case.
            helper.setText(R.id.tv__order_type_text, item?.orderTitle)
                    .setText(R.id.tv_name, if (isPrivacy) "【订单隐私】好友开启订单隐私" else item?.goodsName)
                    .setText(R.id.tv_order_num, "订单号：${item?.orderSn}")
                    .setText(R.id.tv_date, "下单时间: ${item?.sourceOrderCreateTime}")
                    .setText(R.id.tv_payment, payment ?: str)
                    .setText(R.id.tv_red_packets, redPackets ?: "")
                    .setText(R.id.tv_desc, item?.expectSettlementTime)
                    .setText(R.id.tv_order_status, if (TextUtils.isEmpty(status)) ToolSpan.getSpSize1(orderStatusTv,
                            "$settleStatus  ¥${item?.commission}", "${remain?.get(0)}",
                            16f, "${remain?.get(1)}", 12f) else status)
                    .setTextColor(R.id.tv_order_status, ContextCompat.getColor(descTv.context, colorRes))
        }
        // These are registered on every bind, even with a null item, so the adapter's child-click
        // listener receives taps on both buttons and the copy view. That listener must tell them
        // apart by view id.
        helper.addOnClickListener(R.id.tv_btn, R.id.tv_refund, R.id.tv_copy)
    }

    /**
     * Builds "prefix ¥ price" and passes the "¥ price" part to ToolSpan.getSpColor with color
     * #FF6A36.
     */
    private fun wstPayPriceSpan(orderTypeName: String?, payPrice: String?): SpannableStringBuilder {
        // The template gives "" for an empty name and "name | " otherwise. takeIf keeps only the
        // empty result, which let turns into "实际金额:", while a non-empty name makes the chain null
        // and the elvis yields "name | 金额:". For example, name "X" and price "9.90" give "X | 金额:
        // ¥ 9.90", and a null name gives "实际金额: ¥ 9.90".
        val str ="${if (TextUtils.isEmpty(orderTypeName)) "" else "$orderTypeName | " }".takeIf {
            TextUtils.isEmpty(it)
        }?.let { "实际金额:" }?:  "${orderTypeName} | 金额:"
        return ToolSpan.getSpColor("$str ¥ $payPrice",  "¥ ${payPrice}", Color.parseColor("#FF6A36"))
    }
}
