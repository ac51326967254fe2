/*
 * Binds each reply row to an editable text field and a delete button, and keeps the adapter's data
 * list in step with what is typed. Because a header view sits at adapter position 0, every row
 * maps to data index adapterPosition - 1. Each bind first detaches the watcher left on a recycled
 * field, then fills the field, then attaches a fresh watcher. That watcher is stored in the
 * field's tag so the next bind can remove it.
 */
package com.zennerix.module_community.commentedit

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.module_community.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import single_click.annotations.SingleClick

class ReplayAdapter : BaseQuickAdapter<ReplyContent, BaseViewHolder>(R.layout.item_comment_manage) {
    /**
     * Overwritten on every bind, so these hold only the most recently bound row's views.
     */
    lateinit var et_comment_manage_input: EditText
    lateinit var btn_comment_manage_del: ImageButton
    override fun convert(helper: BaseViewHolder, item: ReplyContent?) {
        et_comment_manage_input = helper.getView(R.id.et_comment_manage_input) as EditText
        //TODO: 解决adapter滑动后错位，addtextchange会保留item的回调引用，导致position的错乱。
        btn_comment_manage_del = helper.getView(R.id.btn_comment_manage_del) as ImageButton

        if (et_comment_manage_input.tag is TextWatcher) {
            et_comment_manage_input.removeTextChangedListener(et_comment_manage_input.tag as TextWatcher)
        }

        btn_comment_manage_del.setOnClickListener(object : OnViewClickListener() {
            @SingleClick
            override fun onViewClick(v: View?) {
                // For example, adapter position 3 removes mData[2]; the header (0) and a detached
                // holder (-1) give negative indexes and are skipped.
                if (helper.adapterPosition - 1 >= 0 && helper.adapterPosition - 1 < mData.size) {
                    remove(helper.adapterPosition - 1)
                }
            }

        })

        // Runs before the new watcher is attached, so filling the field does not write into the item.
        et_comment_manage_input.setText(item?.content)
        if (!TextUtils.isEmpty(item?.content))
            // Puts the caret at the end of the restored text.
            et_comment_manage_input.setSelection(item?.content!!.length)


        val mCommentEditTextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = ReplyContent("")
                content.content = s.toString().trim()

                //TODO:使用此处index,会遇到问题，onTextChange会在holder被回收后调用,导致position已经改变
                val index = helper.getAdapterPosition() - 1
                if (index >= 0 && index < mData.size) {
                    // The element is replaced with a new object holding the trimmed text.
                    mData[index] = content
                }


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        et_comment_manage_input.addTextChangedListener(mCommentEditTextWatcher)
        et_comment_manage_input.tag = mCommentEditTextWatcher
    }

}
