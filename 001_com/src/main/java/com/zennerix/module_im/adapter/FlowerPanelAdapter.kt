/*
 * Binds each FlowerPanel to an item_flower_panel row, showing its count with a 朵 suffix and its
 * icon resource, while BaseQuickAdapter handles the data list and view holders.
 */
package com.zennerix.module_im.adapter

import com.zennerix.module_im.viewmodel.FlowerPanel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_im.R

class FlowerPanelAdapter(data: List<FlowerPanel>) : BaseQuickAdapter<FlowerPanel, BaseViewHolder>(R.layout.item_flower_panel, data) {
    override fun convert(helper: BaseViewHolder, item: FlowerPanel) {
        // For num 3 the label reads "3朵".
        helper.setText(R.id.flowerNumTv, "${item.num}朵")
                .setImageResource(R.id.flowerIv, item.icon)
    }
}
