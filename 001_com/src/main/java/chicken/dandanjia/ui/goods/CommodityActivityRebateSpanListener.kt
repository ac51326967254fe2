/*
 * Handles taps on the rebate-tips span built in CommodityActivity. It opens RebateTipsDialog with
 * the bean's discount and commission prices, each passed through removeEndZero, or null when
 * absent.
 */
package chicken.dandanjia.ui.goods

import android.widget.TextView

import com.melnonex.framework.ext.removeEndZero

import dialog.RebateTipsDialog

import pojo.GoodDetailBean

import simplifyspan.customspan.CustomClickableSpan
import simplifyspan.other.OnClickableSpanListener

class CommodityActivityRebateSpanListener(private val bean: GoodDetailBean) :
    OnClickableSpanListener {
    override fun onClick(tv: TextView, clickableSpan: CustomClickableSpan) {
        RebateTipsDialog.showDialog(
            bean.discountPrice?.let {
                removeEndZero(it)
            },
            bean.commissionPrice?.let {
                removeEndZero(it)
            }
        )
    }
}
