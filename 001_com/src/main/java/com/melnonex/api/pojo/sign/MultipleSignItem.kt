/*
 * Tags a list row with an integer view type that a multi-item adapter reads through getItemType to
 * pick its layout; the constructor accepts any Int, not only SIGN or SIGN_PACKAGE.
 */
package com.melnonex.api.pojo.sign

import com.chad.library.adapter.base.entity.MultiItemEntity

open class MultipleSignItem(private var itemType: Int) : MultiItemEntity {
    companion object {
        const val SIGN = 1
        const val SIGN_PACKAGE= 2
    }

    override fun getItemType(): Int {
        return itemType
    }
}
