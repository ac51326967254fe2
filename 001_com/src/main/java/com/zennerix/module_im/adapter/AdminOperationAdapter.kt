package com.zennerix.module_im.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_im.R

/** Rows of the admin operation sheet, one label each. */
class AdminOperationAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_admin_operation, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.userNameTv, item)
    }
}
