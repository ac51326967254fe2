package dialog

import chicken.dandanjia.R
import com.zennerix.framework.utils.ActivityManager

/** Explains the rebate of a product on the top activity: price after coupon and the rebate returned. */
object RebateTipsDialog {
    fun showDialog(price: String?, rebate: String?) {
        val context = ActivityManager.peek() ?: return
        showTipsDialog(context, context.getString(R.string.views_rebate_title), context.getString(R.string.views_rebate_content, price ?: "", rebate ?: ""),
            context.getString(R.string.views_ok), {})
    }
}
