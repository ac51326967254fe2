/*
 * Binds advert items into tiles whose size comes from the screen width on every bind. It then
 * loads the advert's logo and, when extra data exists, a corner-rounded image.
 */
package com.zennerix.module_news.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.zennerix.module_news.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import pojo.AdvertDTO

import tool.ToolCommon
import tool.ToolImageLoader

import utils.ScreenUtils

class WindowsAdapter : BaseQuickAdapter<AdvertDTO, BaseViewHolder>(R.layout.item_recycle_window, null) {
    override fun convert(helper: BaseViewHolder, item: AdvertDTO?) {
        val iv_logo = helper.getView<ImageView>(R.id.iv_logo)
        val iv_img = helper.getView<ImageView>(R.id.iv_img)
        // three items per row, after 32dp of outer margin and two 11dp gaps
        val width = (ScreenUtils.getScreenWidth(iv_logo.context) - ToolCommon.dp2px(32f) - ToolCommon.dp2px(11f * 2)) / 3
        // The cast needs itemView to already have layout params. For example, with a 1080 px
        // screen where the dp values come to 96 and 66 px, the width is (1080-96-66)/3 = 306 and
        // the height is 306*90/107 = 257 after integer division.
        val layoutParams = helper.itemView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = width
        layoutParams.height = width * 90 / 107
        helper.itemView.layoutParams = layoutParams
        // iv_img must sit in a RelativeLayout for this cast, and its height is 80/107 of the
        // width, so 306 gives 228.
        var rlb = iv_img.layoutParams as RelativeLayout.LayoutParams
        rlb.width = width
        rlb.height = width * 80 / 107
        iv_img.layoutParams = rlb
        item?.run {
            ToolImageLoader.load(iv_logo, item.imgUrl, R.color.transparent)
            // Without ad extra data the image view is cleared, so a recycled holder shows no
            // picture.
            if (item.adExtData != null) {
                ToolImageLoader.loadWithCorners(iv_img, item.adExtData.img, ToolCommon.dp2px(4f))
            } else {
                iv_img.setImageDrawable(null)
            }
        }
    }
}
