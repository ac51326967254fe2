/*
 * Tags a list item with a layout type that the adapter library reads through getItemType.
 */
package com.melnonex.api.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

open class MultipleItem(private val itemType:Int):MultiItemEntity{
    override fun getItemType() = itemType
    /**
     * Codes 1 to 9, one per item layout; subclasses pass one to the constructor.
     */
    companion object {
        val TEXT = 1
        val IMG = 2
        val IMG_TEXT = 3
        val TOP_BANENR = 4
        val VIDEO_COUSRSE = 5
        val ICONS_LIST = 6
        val ZERO_SHOP = 7
        val CAPSULE_BANNER = 8
        val WINDOW_LIST = 9
    }

}
