/*
 * Renders red-envelope chat messages for the RongCloud IM kit and lets a tap claim or inspect
 * them. newView inflates a fixed-size bubble and stores its views in a ViewHolder tag. bindView
 * reads a status cached in SharedUtils under the packet id and picks the background and label from
 * it. A tap inside an ImChatRoomActivity shows a loading state, fetches the status for the packet
 * and current user, caches it shifted by one and redraws the row. It then opens the detail screen
 * or shows a dialog whose result is cached and redrawn the same way.
 */
package com.zennerix.module_im.message

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.pojo.RedPackageStatusDto
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.module_im.ImChatRoomActivity
import com.zennerix.module_im.RedDetailActivity
import com.zennerix.module_im.RedEnvelopeDialogFragment
import com.zennerix.module_im.type.WstRedEnvelopeStatus
import com.example.module_im.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import net.CommonHttpResponse
import net.NetManage

import user.UserManage

@ProviderTag(messageContent = WstRedEnvelopeMessage::class)
class WstRedEnvelopeMessageProvider : IContainerItemProvider.MessageProvider<WstRedEnvelopeMessage>() {

    inner class ViewHolder {
        var markTv: TextView? = null
        var statusTv: TextView? = null
        var contentLayout: LinearLayout? = null
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wstredenvelope_message, null)

        // The row gets a fixed 235.5 by 80.5 dp size, converted to pixels for the device density.
        view.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(context, 235.5f), DensityUtil.dp2px(context, 80.5f))

        val holder = ViewHolder()
        holder.markTv = view.findViewById<View>(R.id.markTv) as TextView?
        holder.contentLayout = view.findViewById<View>(R.id.contentLayout) as LinearLayout?
        holder.statusTv = view.findViewById<View>(R.id.statusTv) as TextView?
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, wstRedEnvelopeMessage: WstRedEnvelopeMessage, uiMessage: UIMessage) {
        val holder = view.tag as ViewHolder
        // The last known status is cached locally under the red packet id
        wstRedEnvelopeMessage.status = SharedUtils.getInstance().getValue(wstRedEnvelopeMessage.redPacketId.toString(), 0) as Int
        // Values 0 and 2 keep the normal bubble; any other value, including 1 and 3, gets the
        // pressed bubble.
        if (wstRedEnvelopeMessage.status == 0 || wstRedEnvelopeMessage.status == 2) {
            holder.contentLayout?.setBackgroundResource(R.drawable.red_bubble_left)
        } else {
            holder.contentLayout?.setBackgroundResource(R.drawable.red_bubble_left_press)
        }
        holder.markTv?.text = wstRedEnvelopeMessage.name
        // Only 1 and 3 show a label. Every other value hides the status text, so a recycled row
        // drops an old label.
        if (wstRedEnvelopeMessage.status == 1) {
            holder.statusTv?.text = "不可领取"
            holder.statusTv?.visibility = View.VISIBLE
        } else if (wstRedEnvelopeMessage.status == 3) {
            holder.statusTv?.text = "已领取"
            holder.statusTv?.visibility = View.VISIBLE
        } else {
            holder.statusTv?.visibility = View.GONE
        }
    }

    override fun onItemClick(view: View, position: Int, wstRedEnvelopeMessage: WstRedEnvelopeMessage, uiMessage: UIMessage) {
        val context = view.context
        if (context is ImChatRoomActivity) {
            val activity: ImChatRoomActivity = context
            // Loading is shown before the request and dismissed in both onSuccessed and
            // onApiError.
            activity.showLoading()
            val redId = wstRedEnvelopeMessage.redPacketId
            NetManage.getInstance().getApiServer(ImApi7Server::class.java).getRedPackageStatus(redId, UserManage.getInstance().userId).enqueue(object : CommonHttpResponse<RedPackageStatusDto>() {
                override fun onSuccessed(response: CommonResult<RedPackageStatusDto>) {
                    val bean = response.result
                    // The cached status is the server value plus one, matching the values bindView
                    // checks: server 2 becomes 3, which shows the second label and the pressed
                    // bubble.
                    wstRedEnvelopeMessage.status = bean.status + 1
                    // Saving must come before bindView, because bindView reloads the status from
                    // the cache and would otherwise redraw the old value.
                    SharedUtils.getInstance().saveValue(redId, wstRedEnvelopeMessage.status)
                    // When the server reports 1 (cached as 2), the row is not redrawn here.
                    if(bean.status != 1) bindView(view, position, wstRedEnvelopeMessage, uiMessage)
                    // This compares the raw server status, not the shifted cached value.
                    if (bean.status == WstRedEnvelopeStatus.COLLECTED.type) {
                        RedDetailActivity.start(context, redId)
                    } else {
                        val redDialog = RedEnvelopeDialogFragment.newInstance(bean)
                        // The dialog reports a new server status, which is shifted and cached like
                        // the fetched one before the row is redrawn.
                        redDialog.openResult {
                            wstRedEnvelopeMessage.status = it + 1
                            SharedUtils.getInstance().saveValue(redId, wstRedEnvelopeMessage.status)
                            bindView(view, position, wstRedEnvelopeMessage, uiMessage)
                        }
                        redDialog.show(activity.supportFragmentManager, "red")
                    }
                    activity.dismissLoading()
                }

                override fun onApiError(result: CommonResult<RedPackageStatusDto>) {
                    activity.dismissLoading()
                }
            })
        }
    }

    override fun getPushContent(context: Context, message: UIMessage): String {
        return super.getPushContent(context, message)
    }

    override fun getContentSummary(data: WstRedEnvelopeMessage): Spannable {
        // Returns the same fixed text whatever the message holds.
        return SpannableString("这是一条自定义消息CustomizeMessage")
    }
}
