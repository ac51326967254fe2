/*
 * Draws coupon messages as a card 80% of the screen width and lets the user claim them. newView
 * inflates the layout and stores its child views in a ViewHolder on the view's tag. bindView reads
 * that holder, fills in the texts, and picks the button style and label from a status saved in
 * SharedUtils under the coupon id. A click on a coupon with status 0 calls the coupon API and, on
 * success, saves status 3 and rebinds the row. Any other status opens a coupon web page instead.
 */
package com.zennerix.module_im.message

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.melnonex.api.server.getCollectionApi
import com.zennerix.framework.common.Status
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_im.ImActivity
import com.example.module_im.R
import com.google.gson.Gson

import h5.OpenH5PageUtils

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import net.CommonHttpResponse

import tool.ToolNavigator

import user.UserManage

@ProviderTag(messageContent = WstCouponMessage::class)
class WstCouponMessageProvider : IContainerItemProvider.MessageProvider<WstCouponMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wstcoupon_message, null)
        val viewHolder = ViewHolder()
        viewHolder.tv_message_store = view.findViewById(R.id.tv_message_store)
        viewHolder.tv_coupon_amount = view.findViewById(R.id.tv_coupon_amount)
        viewHolder.tv_coupon_limit = view.findViewById(R.id.tv_coupon_limit)
        viewHolder.tv_coupon_date = view.findViewById(R.id.tv_coupon_date)
        viewHolder.tv_coupon_btn = view.findViewById(R.id.tv_coupon_btn)
        viewHolder.fly_message = view.findViewById(R.id.fly_message)
        // the coupon card takes 80% of the screen width
        val realWidth: Int = (DensityUtil.getScreenWidth(context) * 0.8).toInt()
        // fly_message gets new params that replace whatever the layout set: a width of 80% of the
        // screen and a height that wraps its content.
        viewHolder.fly_message!!.layoutParams = ViewGroup.LayoutParams(realWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // bindView and the click callback both reach the holder through this tag, so their casts
        // depend on views made here.
        view.tag = viewHolder
        return view
    }

    override fun bindView(view: View, position: Int, wstCouponMessage: WstCouponMessage, uiMessage: UIMessage) {
        val viewHolder = view.tag as ViewHolder
        // Recording the bound message lets the asynchronous claim callback check whether this
        // reused row still shows the same message.
        viewHolder.boundMessage = uiMessage
        viewHolder.tv_coupon_amount!!.text = "" + wstCouponMessage.amount
        viewHolder.tv_coupon_date!!.text = wstCouponMessage.date
        viewHolder.tv_coupon_limit!!.text = wstCouponMessage.limit
        viewHolder.tv_message_store!!.text = wstCouponMessage.store
        // The saved value overrides whatever status the message arrived with. With nothing saved,
        // the default 0 is used, so a coupon never claimed on this device gets the claim-now style
        // and label.
        wstCouponMessage.status = SharedUtils.getInstance().getValue(wstCouponMessage.couponId, 0) as Int

        // Statuses 0 and 2 get the white button with orange text. Any other value, such as 3 after
        // a successful claim, gets the translucent background with white text.
        if (wstCouponMessage.status == 0 || wstCouponMessage.status == 2) {
            viewHolder.tv_coupon_btn!!.setBackgroundResource(R.drawable.bg_white_corner14)
            viewHolder.tv_coupon_btn!!.setTextColor(viewHolder.tv_coupon_btn!!.context.getResources().getColor(R.color.c_FF6A36))
        } else {
            viewHolder.tv_coupon_btn!!.setBackgroundResource(R.drawable.bg_white_corner14_a30)
            viewHolder.tv_coupon_btn!!.setTextColor(viewHolder.tv_coupon_btn!!.context.getResources().getColor(R.color.white))
        }
        // Only status 0 shows the claim-now label. Status 2 shares the first style but shows the
        // claimed label.
        if (wstCouponMessage.status == 0) {
            viewHolder.tv_coupon_btn!!.text = "立即领取"
        } else {
            viewHolder.tv_coupon_btn!!.text = "已领取"
        }
    }


    override fun getContentSummary(data: WstCouponMessage): Spannable {
        // The conversation summary is the coupon tag followed by the store name.
        return SpannableString("[优惠券]" + data.store)
    }

    override fun getPushContent(context: Context, message: UIMessage): String {
        return super.getPushContent(context, message)
    }

    override fun onItemClick(view: View, position: Int, wstCouponMessage: WstCouponMessage, uiMessage: UIMessage) {
        LogUtil.e("wstCouponMessage:" + Gson().toJson(wstCouponMessage))
        // Clicks from a row in any other host context are ignored entirely.
        val context = view.context
        if (context !is ImActivity) {
            return
        }
        val activity: ImActivity = context
        if (wstCouponMessage.status == 0) {
            // The request carries the coupon id, a follow flag set to true and the current user's
            // id.
            val params: HashMap<String?,Any?> = HashMap()
            params["couponId"] = wstCouponMessage.couponId
            params["follow"] = true
            params["userId"] = UserManage.getInstance().userId
            getCollectionApi().getCouponPackageStatus(params).enqueue (object : CommonHttpResponse<Boolean>(){
                override fun onSuccessed(response: CommonResult<Boolean>) {
                    val aBoolean = response.result
                    // The response value is not checked, so any successful response sets status 3.
                    // Saving it under the coupon id makes every later bind of this coupon read 3.
                    wstCouponMessage.status = 3
                    SharedUtils.getInstance().saveValue(wstCouponMessage.couponId, wstCouponMessage.status)
                    // Rebinding refreshes the button in place so the new status shows at once,
                    // provided the row still shows this message.
                    if ((view.tag as? ViewHolder)?.boundMessage === uiMessage) {
                        bindView(view, position, wstCouponMessage, uiMessage)
                    }
                    ToastUtil.showToast("领取成功，已存入您的红包卡券")
                }

                override fun onFailed(status: Status?, msg: String?) {
                    // On failure the status stays 0, so the coupon keeps its claim-now look and a
                    // later tap sends the request again.
                    super.onFailed(status, msg)
                    LogUtil.d("---------"+msg)
                }
            })
        } else {
            // Any status other than 0 opens the coupon page through the activity confirmed above.
            ToolNavigator.goH5(activity, OpenH5PageUtils.getRedCouponPageUrl())
        }
    }

    /**
     * The fields stay null until newView fills them, which is why bindView uses !! on them.
     */
    inner class ViewHolder {
        var fly_message: LinearLayout? = null
        var tv_coupon_amount: TextView? = null
        var tv_coupon_limit: TextView? = null
        var tv_coupon_btn: TextView? = null
        var tv_coupon_date: TextView? = null
        var tv_message_store: TextView? = null
        var boundMessage: UIMessage? = null
    }
}
