/*
 * Builds and installs two JVerification one-tap screen configurations: a phone-number login page
 * and a phone-binding page. Each function creates extra Android views from the ContextHolder
 * context, a list of PrivacyBean agreement links, and a JVerifyUIConfig.Builder chain, then passes
 * the built config to JVerificationInterface.setCustomUIWithConfig. Both functions use that same
 * setter, so the config passed last is the one handed over most recently. Click handlers on the
 * custom views check flags held by JpushLogin before they navigate through ToolNavigator.
 */
package jpush.login

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.zennerix.framework.R
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.ToastUtil

import constant.SpecificConfig

import java.util.ArrayList

import tool.ToolCommon
import tool.ToolNavigator

/**
 * 登录界面的各个组件配置
 */
object LoginUIConfig {
    /**
     * 初始化登录界面
     */
    fun initLoginUI() {
        // 返回按钮图片
        val backImgView = ImageView(ContextHolder.getContext()).apply {
            // CENTER scale type draws the icon at its own size inside the 44 by 44 square instead
            // of stretching it, so the area you can tap can be bigger than the icon.
            setImageResource(R.drawable.ic_back_black)
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = RelativeLayout.LayoutParams(ToolCommon.dp2px(44f), ToolCommon.dp2px(44f))
        }

        // 一键登录按钮下面的文字
        val tvOtherAccountLogin = TextView(ContextHolder.getContext()).apply {
            text = "其他账号登录"
            setTextColor(Color.parseColor("#425D8A"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // This fixed top margin is the only thing that places the link, so it has to stay
                // in step with the builder's login button offset of 310 and height of 49 and the
                // privacy offset of 375 further down, or the views will overlap.
                setMargins(0, ToolCommon.dp2px(450f), 0, 0)
            }
        }

        // 微信登录文字
        val tvWechatLogin = TextView(ContextHolder.getContext()).apply {
            text = "微信登录"
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            // setCompoundDrawables draws a drawable using the bounds it already has, so the
            // setBounds call on the next line is needed or the icon would not show.
            val drawable = ContextHolder.getContext().resources.getDrawable(R.drawable.ic_weixin)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(null, drawable, null, null)
            compoundDrawablePadding = ToolCommon.dp2px(6f)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // Anchoring to the parent bottom with a 24 bottom margin keeps this link a fixed
                // distance from the bottom edge, whatever the screen height.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                setMargins(0, 0, 0, ToolCommon.dp2px(24f))
            }
        }

        // 设置协议
        val appPrivacy1 = PrivacyBean(
            "《用户协议》",
            SpecificConfig.userAgreementUrl,
            "、",
            "及"
        )
        // This bean comes last in the list, so its two trailing string arguments are empty and
        // nothing is added after it.
        val appPrivacy2 = PrivacyBean(
            "《隐私保护申明》",
            SpecificConfig.privacyAgreementUrl,
            "",
            ""
        )
        // Beans are added in the order they should appear after the privacy prefix text: the first
        // agreement, then the second.
        val appPrivacyList: MutableList<PrivacyBean> = ArrayList()
        appPrivacyList.add(appPrivacy1)
        appPrivacyList.add(appPrivacy2)

        // 登录页返回按钮
        val backButtomImgView = ImageView(ContextHolder.getContext()).apply {
            setImageResource(R.drawable.ic_back_black)
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = RelativeLayout.LayoutParams(ToolCommon.dp2px(44f), ToolCommon.dp2px(44f))
        }

        // The image path strings in this chain are resource names, not R ids, so renaming a
        // drawable is not caught at compile time.
        val uiConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("bg_rec_gray")   // 授权登录页面背景图资源名
            .setStatusBarDarkMode(true)  // 状态栏深色模式
            .setStatusBarTransparent(true)  // 状态栏透明
            .setNavHidden(true)  // 隐藏导航栏

            .setLogoWidth(97)
            .setLogoHeight(97)
            .setLogoOffsetY(120)
            .setLogoImgPath("ic_jpush_login_logo")

            .setNumberColor(Color.parseColor("#222222"))
            .setNumberSize(27)
            .setNumFieldOffsetY(240)
            .setNumberTextBold(true)

            .setSloganHidden(true)// 隐藏 sdk 系统自带的文本

            .setLogBtnText("本机号码一键安全登录")
            .setLogBtnTextSize(18)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnWidth(330)
            .setLogBtnHeight(49)
            .setLogBtnImgPath("bg_round_corner_orange_4")
            .setLogBtnOffsetY(310)

            .setUncheckedImgPath("ic_check_white")
            .setCheckedImgPath("icon_item_selected")
            .setPrivacyState(false)
            .setPrivacyWithBookTitleMark(true)
            .enableHintToast(true, null)
            .setPrivacyCheckboxSize(18)
            .setPrivacyNameAndUrlBeanList(appPrivacyList)
            .setPrivacyTopOffsetY(375)
            .setPrivacyOffsetX(12)
            .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#1677FF"))
            .setPrivacyText("我已阅读并同意蛋蛋佳", "")
            .setPrivacyTextSize(12)

            .setPrivacyNavColor(Color.WHITE)  // 隐私页导航栏颜色
            .setPrivacyNavTitleTextColor(Color.BLACK) // 隐私页导航栏标题文字颜色
            .setPrivacyNavTitleTextSize(18)  // 隐私页导航栏标题文字大小
            .setPrivacyNavReturnBtn(backButtomImgView) // 隐私页导航栏设置自定义返回按钮
            .setPrivacyStatusBarColorWithNav(true)  // 隐私页状态栏颜色是否跟随导航栏背景色
            .setPrivacyStatusBarDarkMode(true) // 隐私页状态栏是否深色模式
            .setPrivacyNavTitleTextBold(true)

            // 一键登录按钮文字下面的文字：主动切换其他登录方式
            .addCustomView(tvOtherAccountLogin, false) { _, _ ->
                ToolNavigator.go("/login/LoginCode")
            }

            // 微信登录
            .addCustomView(tvWechatLogin, false) { _, _ ->
                if (!JpushLogin.checkBoxSelected) {
                    // If the login checkbox flag is false, a toast is shown and the handler
                    // returns before it navigates.
                    ToastUtil.showToast("请先同意用户协议")
                    return@addCustomView
                }
                // This line is reached only when JpushLogin.checkBoxSelected is true.
                ToolNavigator.go("/wechat/login")
            }

            // 添加一个返回按钮
            .addCustomView(backImgView, true) { _, _ ->
            }
            .build()
        // Hands the finished login config to the SDK. initBindUI makes the same call, so running
        // that function afterwards passes the bind layout instead.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
    }

    /**
     * 初始化绑定手机界面
     */
    fun initBindUI() {
        // 顶部文字
        val tvTopText = TextView(ContextHolder.getContext()).apply {
            text = "绑定手机号"
            // This top title has no margin and no vertical rule, so it sits at the top of the
            // custom-view container, centered horizontally.
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // 绑定手机号码到文字
        val tvBindPhone = TextView(ContextHolder.getContext()).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // The embedded newline splits the notice into two lines, and horizontal center gravity
            // centers each line within the fixed width.
            text = "应互联网管理规则，需要绑定您的手机号码\n蛋蛋佳会保护你的隐私安全"
            setTextColor(Color.parseColor("#9B9B9B"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // The width is fixed at 228 instead of wrap content, so text that is longer than a
            // line wraps inside that width rather than stretching across the screen.
            layoutParams = RelativeLayout.LayoutParams(
                ToolCommon.dp2px(228f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The margin of 359 puts this notice above the builder's number field at offset
                // 416 and the bind button at 495, below the logo that starts at 137 and is 135
                // tall.
                setMargins(0, ToolCommon.dp2px(359f), 0, 0)
            }
        }

        val tvChooseOtherPhone = TextView(ContextHolder.getContext()).apply {
            text = "绑定其他手机号"
            setTextColor(Color.parseColor("#425D8A"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The margin of 575 places this link below the bind button, which sits at offset
                // 495 and is 49 tall.
                setMargins(0, ToolCommon.dp2px(575f), 0, 0)
            }
        }

        // 设置协议
        val appPrivacy1 = PrivacyBean(
            "《用户服务协议》",
            SpecificConfig.userAgreementUrl,
            "、",
            ""
        )
        // Unlike the login page, only one agreement is listed here, so its last string argument is
        // empty.
        val appPrivacyList: MutableList<PrivacyBean> = ArrayList()
        appPrivacyList.add(appPrivacy1)

        // 登录页返回按钮
        val backButtomImgView = ImageView(ContextHolder.getContext()).apply {
            setImageResource(R.drawable.ic_back_black)
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = RelativeLayout.LayoutParams(ToolCommon.dp2px(44f), ToolCommon.dp2px(44f))
        }

        // This chain reuses the login page's background, status bar, button and checkbox settings.
        // It differs in the logo, the number position, the button text and offset, and the privacy
        // text, and it sets the privacy row with setPrivacyOffsetY instead of
        // setPrivacyTopOffsetY.
        val uiConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("bg_rec_gray")   // 授权登录页面背景图资源名
            .setStatusBarDarkMode(true)  // 状态栏深色模式
            .setStatusBarTransparent(true)  // 状态栏透明
            .setNavHidden(true)  // 隐藏导航栏

            .setLogoWidth(183)
            .setLogoHeight(135)
            .setLogoOffsetY(137)
            .setLogoImgPath("ic_bind_phone_logo")

            .setNumberColor(Color.parseColor("#222222"))
            .setNumberSize(22)
            .setNumFieldOffsetY(416)
            .setNumberTextBold(true)

            .setSloganHidden(true)// 隐藏 sdk 系统自带的文本

            .setLogBtnText("本机号码一键绑定")
            .setLogBtnTextSize(18)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnWidth(330)
            .setLogBtnHeight(49)
            .setLogBtnImgPath("bg_round_corner_orange_4")
            .setLogBtnOffsetY(495)

            .setUncheckedImgPath("ic_check_white")
            .setCheckedImgPath("icon_item_selected")
            .setPrivacyState(false)
            .enableHintToast(true, null)
            .setPrivacyCheckboxSize(18)
            .setPrivacyCheckboxHidden(false)
            .setPrivacyWithBookTitleMark(true)
            .enableHintToast(true, null)
            .setPrivacyCheckboxSize(18)
            .setPrivacyNameAndUrlBeanList(appPrivacyList)
            .setPrivacyOffsetY(17)
            .setPrivacyOffsetX(12)
            .setAppPrivacyColor(Color.parseColor("#D6D6D6"), Color.parseColor("#1677FF"))
            .setPrivacyText("登录代表已阅读并同意", "")
            .setPrivacyTextSize(12)

            .setPrivacyNavColor(Color.WHITE)  // 隐私页导航栏颜色
            .setPrivacyNavTitleTextColor(Color.BLACK) // 隐私页导航栏标题文字颜色
            .setPrivacyNavTitleTextSize(18)  // 隐私页导航栏标题文字大小
            .setPrivacyNavReturnBtn(backButtomImgView) // 隐私页导航栏设置自定义返回按钮
            .setPrivacyStatusBarColorWithNav(true)  // 隐私页状态栏颜色是否跟随导航栏背景色
            .setPrivacyStatusBarDarkMode(true) // 隐私页状态栏是否深色模式
            .setPrivacyNavTitleTextBold(true)

            .addCustomView(tvTopText, false, null)
            .addCustomView(tvBindPhone, false, null)
            .addCustomView(tvChooseOtherPhone, false) { _, _ ->
                if (!JpushLogin.checkBoxSelectedBindPhone) {
                    // This handler checks checkBoxSelectedBindPhone, not the login page's flag, so
                    // the two pages keep separate agreement state.
                    ToastUtil.showToast("请先同意用户协议")
                    return@addCustomView
                }
                // Goes to the phone-binding route only after the bind checkbox flag is true.
                ToolNavigator.go("/bind/phone")
            }

            .build()
        // Passes the bind config to the same SDK setter used by initLoginUI, so it is now the
        // config passed most recently.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
    }

}
