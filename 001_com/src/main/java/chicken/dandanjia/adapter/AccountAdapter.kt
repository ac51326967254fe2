/*
 * Binds one row per virtual account, showing its nickname, a circular avatar (with a default
 * image) and a switch button. The button's text, colours, background and enabled state depend on
 * whether the row's virtualId equals the logged-in userId. Taps on the button go to the host's
 * child-click listener.
 */
package chicken.dandanjia.adapter

import android.widget.ImageView
import android.widget.TextView

import chicken.dandanjia.R

import com.zennerix.module_mine.pojo.AdminVirtual
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import glide.ImageLoader

import user.UserManage

class AccountAdapter :
    BaseQuickAdapter<AdminVirtual, BaseViewHolder>(R.layout.item_account_choose) {

    override fun convert(helper: BaseViewHolder, item: AdminVirtual?) {
        helper.setText(R.id.tv_item_account_nickname, item?.virtualNickName)
        val changeBtn = helper.getView<TextView>(R.id.tv_item_account_change)
        // A null item gives a null virtualId, so the row takes the enabled "切换账号" branch unless
        // userId is also null. The matching row gets a grey "当前登录" button that is disabled, so the
        // current account cannot be tapped.
        if (item?.virtualId == UserManage.getInstance().userId) {
            changeBtn.text = "当前登录"
            changeBtn.setTextColor(changeBtn.context.resources.getColor(R.color.color_gray_9B9B9B))
            changeBtn.setBackgroundResource(R.drawable.bg_f1f1f1_20)
            changeBtn.isEnabled = false
        } else {
            changeBtn.text = "切换账号"
            changeBtn.setTextColor(changeBtn.context.resources.getColor(R.color.cp_colorPrimary))
            changeBtn.setBackgroundResource(R.drawable.bg_orange_19_stroke)
            changeBtn.isEnabled = true
        }
        ImageLoader.loadCircle(
            helper.getView<ImageView>(R.id.iv_item_account_avatar),
            item?.virtualHeadImg,
            R.drawable.icon_user_default
        )
        // The button is registered on every bind, so the host's child-click listener receives its
        // taps whichever branch ran above.
        helper.addOnClickListener(R.id.tv_item_account_change)
    }
}
