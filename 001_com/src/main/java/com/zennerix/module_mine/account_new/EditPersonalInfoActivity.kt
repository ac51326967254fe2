/*
 * Lets the user edit one profile text field, chosen by the "edit_key" extra: nickname, profile,
 * custom label or WeChat ID. initView reads the extras, sets the title and tip for that field, and
 * wires the save button and the live length counter. initData then fills the box from the passed
 * content or from the stored user data, and installs the length filter. On save, the text is
 * checked, wrapped in a request for that field and sent through the view model. A nickname edit
 * with enqueue off is instead posted as an event and the screen closes.
 */
package com.zennerix.module_mine.account_new

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import basenew.BaseViewModelActivity

import business.BusinessUser

import com.melnonex.framework.ext.emojiRealSize
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_mine.R
import com.zennerix.module_mine.net.Injection

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.greenrobot.eventbus.EventBus

import pojo.Events
import pojo.UpdateUserInfoReq
import pojo.request.ReqAddWechat
import pojo.request.ReqIntroduction
import pojo.request.ReqLable
import pojo.request.ReqNikeName

import user.UserManage

import utils.MyCharFilter
import utils.StringUtils

import views.TitleBar

/**
 * Opened by route path; the behaviour depends entirely on the intent extras, and intent.extras!!
 * throws if the activity is started without any.
 */
@Route(path = "/mineactivity/profileedit")
class EditPersonalInfoActivity : BaseViewModelActivity<AccountViewModelNew>() {
    /**
     * Field key that selects the branch in every method; it stays empty until initView reads it,
     * so initData must run after initView.
     */
    private var param = ""
    /**
     * Only the nickname branch reads this: false skips the server call and hands the new name back
     * via EventBus.
     */
    private var enqueue: Boolean = true
    /**
     * Text passed in by the caller; when non-empty it takes priority over the stored user values
     * in initData.
     */
    private var contentStr: String? = null
    /**
     * Bundle.getInt gives 0 when "edit_key_maxlenth" is absent, so then every non-blank entry
     * fails the save check and the counter reads "n/0".
     */
    private var maxLenth: Int = 0
    private lateinit var title_bar: TitleBar
    private lateinit var et_login_profile: EditText
    private lateinit var tv_tips: TextView
    private lateinit var tv_count: TextView
    override fun layoutId(): Int {
        return R.layout.activity_profile_edit
    }

    override fun initView() {
        intent.extras!!.let {
            param = it.getString("edit_key", "nickname")
            if (it.containsKey("edit_key_enqueue")) {
                enqueue = it.getBoolean("edit_key_enqueue")
            }

            if (it.containsKey("edit_conten")) {
                contentStr = it.getString("edit_conten", "")
            }

            // URLEncoder leaves letters, digits and underscore unchanged, so the four known keys
            // still match the comparisons below after encoding.
            try {
                param = URLEncoder.encode(it.getString("edit_key", "nickname"), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            maxLenth = it.getInt("edit_key_maxlenth")

        }
        title_bar = findViewById(R.id.title_bar)
        et_login_profile = findViewById(R.id.et_login_profile)
        tv_tips = findViewById(R.id.tv_tips)
        tv_count = findViewById(R.id.tv_count)

        StatusBarUtil.darkMode(this)
        StatusBarUtil.setPaddingSmart(this, title_bar)

        // A key that matches none of these leaves the default title and tip, and saving then sends
        // nothing.
        if ("nickname" == param) {
            title_bar.setTitle("修改昵称")
            tv_tips.text = "使用真实姓名，方便大家认识你哦！"
        } else if ("profile" == param) {
            title_bar.setTitle("个人简介")
            tv_tips.text = "示例：我是蛋蛋佳客服花花，产品体验问题可以找我哦"
        } else if ("custom_lable" == param) {
            title_bar.setTitle("自定义标签")
            tv_tips.text = "示例：声音控、千杯不醉、有车有房、找男友、麦霸、 摇滚青年"
        } else if ("wechat" == param) {
            title_bar.setTitle("微信号")
            tv_tips.text = "微信号经同意后可与好友交换微信，我们也会严格帮你保密"
        }

        title_bar.setRightClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                et_login_profile?.let {
                    val txt = it.text.toString()
                    // Characters at or below ' ' count as blank, so input made only of spaces,
                    // tabs or newlines is rejected.
                    if (TextUtils.isEmpty(txt.trim { c -> c <= ' ' })) {
                        ToastUtil.showToast("内容不能为空")
                        return
                    }

                    // Length is checked on the trimmed text with emojiRealSize,
                    // the same measure shown in the counter, but the untrimmed text is what gets
                    // sent.
                    if (txt.trim { c -> c <= ' ' }.emojiRealSize() > maxLenth) {
                        ToastUtil.showToast("输入长度超出最大长度")
                        return
                    }

                    // txt is already captured, so clearing the box does not affect what is sent;
                    // only the WeChat field keeps its text on screen during the request.
                    if ("wechat" != param) {
                        it.setText("")
                    }

                    UpdateUserInfoReq()?.personalProfile = txt


                    //修改昵称
                    if ("nickname" == param) {
                        val mrq = ReqNikeName()
                        mrq.nickname = txt
                        mrq.userId = UserManage.getInstance().userId
                        // Only the nickname branch checks enqueue; the other three fields always
                        // go through the view model.
                        if (enqueue) {
                            mViewModel.obtainUserNikeName(mrq, this@EditPersonalInfoActivity)
                        } else {
                            EventBus.getDefault().post(Events.ChangeNickName(txt))
                            finish()
                        }

                        //修改个人简介
                    } else if ("profile" == param) {
                        val mIQ = ReqIntroduction()
                        mIQ.personalProfile = txt
                        mIQ.userId = UserManage.getInstance().userId
                        mViewModel.obtainUserIntroduction(mIQ, this@EditPersonalInfoActivity)

                        //修改自定义标签
                    } else if ("custom_lable" == param) {
                        val mIQ = ReqLable()
                        mIQ.label = txt
                        mIQ.userId = UserManage.getInstance().userId
                        mViewModel.obtainAddCustomLable(mIQ, this@EditPersonalInfoActivity)

                        //修改微信
                    } else if ("wechat" == param) {
                        val mIQ = ReqAddWechat()
                        mIQ.userId = UserManage.getInstance().userId
                        mIQ.wechatId = txt
                        mViewModel.obtainAddWeChat(mIQ, this@EditPersonalInfoActivity)
                    }

                }
            }
        })

        // Runs on every edit, including the setText calls in initData, so the counter follows
        // programmatic changes too.
        et_login_profile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                var txt = et_login_profile.text.toString()
                // With maxLenth 20 and the text "abc", this shows "3/20".
                tv_count.text = txt.emojiRealSize().toString() + "/" + maxLenth
            }
        });
    }

    override fun initEvent() {
    }

    override fun initData() {
        // Passed-in content wins over every per-field default below; the null check is always true
        // for a lateinit view.
        if (!StringUtils.isEmptyStr(contentStr) && null != et_login_profile) {
            et_login_profile.setText(contentStr)
        } else {
            //修改昵称
            if ("nickname" == param) {
                et_login_profile.setText(if (StringUtils.isEmptyStr(UserManage.getInstance().userNickName)) "" else UserManage.getInstance().userNickName)

            } else if ("profile" == param) {
                //修改个人简介
                if (BusinessUser.getUserInfo().isDefaultPersonalProfile) {
                    et_login_profile.hint = "一句话介绍你自己，填写我的服务、需求、兴趣等， 让大家都能认识你"
                } else {
                    et_login_profile.setText(BusinessUser.getUserInfo().personalProfile)
                }


                //修改自定义标签
            } else if ("custom_lable" == param) {
                // Custom labels are never prefilled from stored data; only content passed in
                // appears here.
                et_login_profile.hint = "特长、身份、喜欢的偶像、品牌、食物"


                //修改微信
            } else if ("wechat" == param) {
                if (StringUtils.isEmptyStr(UserManage.getInstance().userInfo.wechatId)) {
                    et_login_profile.hint = "请填写自己的微信号"
                } else {
                    et_login_profile.setText(UserManage.getInstance().userInfo.wechatId)
                }
            }
        }

        val txt = et_login_profile.text.toString()
        // The filter is installed after any setText above, so prefilled text longer than maxLenth
        // is not cut and only later typing is limited.
        et_login_profile.filters = arrayOf<InputFilter>(MyCharFilter(maxLenth))
        // Needed when only a hint was set, because no text change then fired the watcher; an empty
        // box with maxLenth 20 shows "0/20".
        tv_count.text = txt.emojiRealSize().toString() + "/" + maxLenth
    }

    /**
     * Built through Injection rather than a ViewModel factory here; the base class stores the
     * result as mViewModel, which the save handler uses.
     */
    override fun createViewModel(): AccountViewModelNew {
        return Injection.getmViewModel(this)
    }
}
