/*
 * Shows a complaint form whose typePage extra chooses between a group complaint ("group") and a
 * user report. That choice sets the title and decides which presenter call sends the trimmed text.
 * A text watcher caps input at 300 characters, keeps the counter in step and enables submit only
 * for non-empty text. complainSuccess shows the matching toast and closes the screen.
 */
package com.zennerix.module_im.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.utils.ToastUtil
import com.example.module_im.R
import com.example.module_im.databinding.ActivityComplaintFeedbackBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

import mvp.ActivityMvpBase

import tool.statusBarMode

import utils.EditTextWatcher

@Route(path = "/complaint/feedback")
class ActivityComplaintFeedback : ActivityMvpBase<ComplainFeedbackPresenter>() {

    val binding by ActivityViewBinding(ActivityComplaintFeedbackBinding::class.java, this)

    //群id
    @JvmField
    var groupId: String? = null

    //用户iD
    @JvmField
    var targetUserId: String? = null

    //"group" 为群投诉，其他为举报用户
    @JvmField
    var typePage: String? = null

    override var layoutId: Int = R.layout.activity_complaint_feedback

    override fun initView() {
        ARouter.getInstance().inject(this)
        statusBarMode(this)
        registerClicks(binding.tvComplain)
        binding.etFeedback.addTextChangedListener(textWatcher)
        // Any other value, including null, gets the report title.
        if ("group" == typePage) {
            binding.titleBar.setTitle("投诉反馈")
        } else {
            binding.titleBar.setTitle("举报")
        }
    }

    override fun clickView(view: View) {
        super.clickView(view)
        when (view) {
            binding.tvComplain -> {
                val complainInfo = binding.etFeedback.text.toString().trim()
                if ("group" == typePage) {
                    presenter.complain(groupId ?: "", complainInfo)
                } else {
                    // Reports use targetUserId, with an empty string when the extra was missing.
                    presenter.privateComplain(targetUserId ?: "", complainInfo)
                }
            }
            else -> {

            }
        }
    }

    var textWatcher: EditTextWatcher = object : EditTextWatcher() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(content: Editable?) {
            val contentInfo = content.toString()
            val length = content?.length
            binding.tvWordsQuantity.text = "$length/300"
            // Example: pasting up to 305 characters cuts the text to its first 300, shows
            // "300/300" and moves the cursor to the end. The setText call fires this watcher again
            // with length 300, which fails the check, so it does not loop.
            if (length!! > 300) {
                binding.etFeedback.setText(contentInfo.substring(0, 300))
                val len: Int = binding.etFeedback.text.toString().length
                binding.tvWordsQuantity.text = "$len/300"
                binding.etFeedback.setSelection(len)
            }
            // Uses the length before truncation, which is still above zero whenever truncation
            // happened.
            binding.tvComplain.isEnabled = length > 0
        }

    }

    fun complainSuccess(type: Int) {
        // A type of 0 means a complaint; any other value means a report.
        if (type == 0) {
            ToastUtil.showToast("投诉成功")
        } else {
            ToastUtil.showToast("举报成功")
        }
        finish()
    }
}
