/*
 * Runs the sign-in page: it requests sign info, gift info and banner ads when binding, and reloads
 * the mission task list on every resume. The public update methods take those results, fill the
 * views and keep signInfoBean and giftInfoBean, which the click handlers read later. Until sign
 * info arrives, signing, make-up signing and gift taps do nothing. The reminder switch never
 * toggles by touch; it only reflects confirmed results, and a trip to the system notification
 * settings is finished in onResume through notificationClickTag. Both the title-bar back and the
 * hardware back key go through isSign, which may offer to sign before the page closes.
 */
package chicken.dandanjia.ui.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chicken.dandanjia.R
import chicken.dandanjia.adapter.mine.MissionAdapter
import chicken.dandanjia.ui.mine.adapter.SignAdapter

import com.melnonex.api.pojo.sign.GiftInfoBean
import com.melnonex.api.pojo.sign.SignHandleBean
import com.melnonex.api.pojo.sign.SignInfoBean
import com.melnonex.api.pojo.sign.SignRecordBean
import com.melnonex.api.pojo.sign.SignRecordWrapBean
import com.melnonex.framework.ext.ToolViews
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.NotificationUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.views.ScrollRecyclerView
import com.zennerix.module_mine.pojo.MissionBean

import dialog.sign.DialogSignCloseNotification
import dialog.sign.DialogSignFlowersCard
import dialog.sign.DialogSignOpenNotification
import dialog.sign.DialogSignRewardFlowers
import dialog.sign.DialogUnSignTips
import dialog.sign.DialogVideoRetroactive

import mvp.ActivityMvpBase

import pojo.AdvertDTO

import simplifyspan.ToolSpan

import tool.ToolCommon
import tool.ToolDialog
import tool.ToolImageLoader
import tool.ToolNavigator

import views.TitleBar

@Route(path = "/signIn/signInPage")
class ActivitySign : ActivityMvpBase<PresenterSign>() {
    /**
     * Replaced with a new adapter on every updateDailyTaskView call.
     */
    private var adapterTaskDaily: MissionAdapter? = null
    override var layoutId: Int = R.layout.activity_sign
    /**
     * Null until updateSignInfo stores a result; a null result also clears it, which disables the
     * sign, make-up sign and gift paths again.
     */
    private var signInfoBean: SignInfoBean? = null
    private var giftInfoBean: GiftInfoBean? = null
    private var signAdapter: SignAdapter? = null
    /**
     * Set only when the user is sent to the system notification settings, so onResume knows to
     * enable the reminder on return.
     */
    private var notificationClickTag = false
    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))
        // Horizontal scrolling is turned off, so the sign-date row stays fixed and shows only what
        // fits.
        val layoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                // 直接禁止水平滑动
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_sign_date)!!.layoutManager = layoutManager
        signAdapter = SignAdapter()
        findViewById<RecyclerView>(R.id.rv_sign_date)!!.adapter = signAdapter
    }

    override fun onResume() {
        super.onResume()
        // When the user comes back from settings with notifications now allowed, the reminder is
        // turned on. The flag is cleared so later resumes do not send the request again.
        if (notificationClickTag && NotificationUtils.notificationIsOpen(this)) {
            presenter.signRemind(1)
            notificationClickTag = false
        }
        presenter.getMissionTask()
    }

    override fun initEvent() {
        registerClicks(*arrayOf(
                findViewById(R.id.tv_flowers_count),
                findViewById(R.id.tv_go_shop),
                findViewById(R.id.rl_rank),
                findViewById(R.id.tv_retroactive),
                findViewById(R.id.ll_sign_btn)
        ))
        findViewById<TitleBar>(R.id.toolBar)!!.setBackClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                isSign()
            }
        })
        // Every touch event is consumed. A down event runs signRemindSwitch, so the switch never
        // flips itself and changes only through isChecked in updateSignInfo or updateSignSwitch.
        findViewById<SwitchCompat>(R.id.switch_notice)!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    return signRemindSwitch()
                }
                return true
            }
        })
        signAdapter?.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.iv_red_envelope) {
                // The tapped row's own record decides whether its red envelope acts at all.
                val enableGift = signAdapter?.data?.get(i)?.signRecordBean?.enableGift!!
                if (enableGift) {
                    // With no sign info loaded, the elvis return drops the tap. With it loaded,
                    // enableReceive chooses between the receive dialog and the instructions
                    // dialog.
                    if (signInfoBean?.enableReceive ?: return@setOnItemChildClickListener) {
                        // A card dialog is shown only when gift info has loaded and its
                        // signGiftType is anything other than 0; type 0 or no info shows nothing.
                        if (giftInfoBean != null && giftInfoBean!!.signGiftType != 0) {
                            DialogSignFlowersCard.setDialogListener(object : DialogSignFlowersCard.DialogListener {
                                override fun onCallBack() {
                                    // Confirming the card dialog claims the gift with type 1 and
                                    // the loaded gold amount.
                                    presenter.receiveGift(1, giftInfoBean?.signGiftGoldNum!!)
                                }
                            }).showDialog(this, giftInfoBean?.signGiftGoldNum!!)
                        }
                    } else {
                        // When a gift cannot be received yet, the instructions dialog shows how
                        // many continuous sign days the award needs, once gift info has loaded.
                        giftInfoBean?.let { ToolDialog.giftInstructionsDialog(this, it.signDayContinueForAward) }
                    }
                }
            }
        }
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        // Each branch compares by identity against the view registered in initEvent.
        if (view === findViewById<View>(R.id.tv_flowers_count)) {
            val params = HashMap<String, String>()
            params["gold_income_type"] = "my_income"
            ToolNavigator.goParams("/mine/flowerRecord", params)
        } else if (view === findViewById<View>(R.id.tv_go_shop)) {
            ToolNavigator.goH5(this, signInfoBean?.snatchTreasuresLinkUrl)
        } else if (view === findViewById<View>(R.id.rl_rank)) {
            ToolNavigator.goH5(this, signInfoBean?.signBoardLinkUrl)
        } else if (view === findViewById<View>(R.id.tv_retroactive)) {
            signRetroactive()
        } else if (view === findViewById<View>(R.id.ll_sign_btn)) {
            // The check passes only when todaySignState is exactly false. Null info gives null,
            // which is not false, so the tap is ignored; already signed (true) is ignored too.
            if (signInfoBean?.todaySignState != false) {
                return
            }
            presenter.signHandle()
        }
    }

    override fun bindData() {
        presenter.signInfo() // 签到信息
        presenter.giftInfo() // 签到有礼
        presenter.getBannerAd() // banner广告
    }

    private fun signRetroactive() {
        // Yesterday state 1 offers a video make-up sign that shows the continuous count; state 2
        // shows only instructions; any other value does nothing. Value 0 also hides the button
        // (see updateSignInfo).
        if (signInfoBean != null && signInfoBean?.yesterdaySignState == 1) {
            DialogVideoRetroactive.setDialogListener(object : DialogVideoRetroactive.DialogListener {
                override fun onCallBack() {
                    presenter.retroactive()
                }
            }).showDialog(this, signInfoBean?.countContinue)
        } else if (signInfoBean != null && signInfoBean?.yesterdaySignState == 2) {
            ToolDialog.retroactiveInstructionsDialog(this)
        }
    }

    /****
     * 是否签到
     */
    private fun isSign() {
        // If info has loaded and today is unsigned, a reminder dialog offers to sign; dismissing
        // it closes the page. In every other case, including info not yet loaded, the page closes
        // at once.
        if (signInfoBean != null && !signInfoBean!!.todaySignState) {
            DialogUnSignTips.setDialogListener(object : DialogUnSignTips.DialogListener {
                override fun onCallBack() {
                    presenter.signHandle()
                }

                override fun onDismissDialog() {
                    finish()
                }
            }).showDialog(this, signInfoBean?.goldNum!!)
        } else {
            finish()
        }
    }

    private fun signRemindSwitch(): Boolean {
        val toggleButton = findViewById<SwitchCompat>(R.id.switch_notice)
        // The current checked state chooses the action: checked asks for confirmation before
        // sending 0; unchecked sends 1, or first routes through system settings if notifications
        // are blocked.
        if (toggleButton!!.isChecked) {
            //要关闭提醒,弹出取消提醒对话框
            DialogSignCloseNotification.setDialogListener(object : DialogSignCloseNotification.DialogListener {
                override fun onCallBack() {
                    presenter.signRemind(0)
                }
            }).showDialog(this)
        } else {
            //当前没有打开通知。弹窗提示打开通知
            if (!NotificationUtils.notificationIsOpen(this)) {
                DialogSignOpenNotification.setDialogListener(object : DialogSignOpenNotification.DialogListener {
                    override fun onCallBack() {
                        // The flag is set before leaving, so onResume can finish enabling once the
                        // user returns.
                        notificationClickTag = true
                        NotificationUtils.startNotificationSetting(this@ActivitySign)
                    }
                }).showDialog(this)
            } else {
                presenter.signRemind(1)
            }
        }
        // Always true, so the touch is consumed and the switch does not toggle by itself.
        return true
    }

    @SuppressLint("SetTextI18n")
    fun updateSignInfo(result: SignInfoBean?) {
        // Stored before the null check, so a null result also wipes the earlier info.
        this.signInfoBean = result
        if (result == null) return
        ToolViews.expandIf(findViewById(R.id.ll_sign_btn), true)
        ToolViews.underline(findViewById<TextView?>(R.id.tv_go_shop)!!)
        // Only the count substring is colored; count 5 gives the text 已连续签到 5 天 with "5" in
        // orange.
        findViewById<TextView>(R.id.tv_continuous_sign_day)?.text = ToolSpan.getSpColor(
                "已连续签到 ${result.count} 天",
                "${result.count}",
                Color.parseColor("#FF6A36"))
        findViewById<TextView>(R.id.tv_flowers_count)?.text = "${result.totalGold}"
        findViewById<TextView>(R.id.tv_go_shop)?.text = result.linkText
        ToolViews.expandIf(findViewById(R.id.rl_rank), result.enableSignBoard)
        // A rank of 0 hides the rank label, though its text is still set.
        ToolViews.expandIf(findViewById(R.id.tv_rank), result.rank != 0)
        findViewById<TextView>(R.id.tv_rank)?.text = "我的排名：" + result.rank
        ToolViews.expandIf(findViewById(R.id.tv_retroactive), result.yesterdaySignState != 0)
        val toggleButton = findViewById<SwitchCompat>(R.id.switch_notice)
        toggleButton?.isChecked = result.enableOpenSignWarning
        // The button background and label both follow todaySignState: gray and already-signed text
        // when true, orange gradient and sign-now text when false.
        findViewById<LinearLayout>(R.id.ll_sign_btn)?.setBackgroundResource(if (result.todaySignState) R.drawable.bg_round_gray_24 else R.drawable.bg_round_orange_gradient_24)
        findViewById<TextView>(R.id.tv_sign_state)?.text = if (result.todaySignState) "今日已签到" else "立即签到"
        findViewById<TextView>(R.id.tv_subTitle)?.text = result.signButtonSubtitle
        ToolViews.expandIf(findViewById<TextView>(R.id.tv_subTitle), !TextUtils.isEmpty(result.signButtonSubtitle))
    }

    fun giftInfo(result: GiftInfoBean?) {
        giftInfoBean = result
    }

    fun updateSignSwitch(result: Boolean?, remindSwitch: Int) {
        if (result != null) {
            val toggleButton = findViewById<SwitchCompat>(R.id.switch_notice)
            // A null result leaves the switch as it is; otherwise the switch shows the state that
            // was requested, where 0 means off.
            toggleButton?.isChecked = remindSwitch != 0
        }
    }

    fun signHandle(result: SignHandleBean?) {
        // A reward dialog is built only from a non-null result, but sign info is refreshed either
        // way so the page shows the new state.
        var sign: DialogSignRewardFlowers.DialogSign? = null
        if (result != null) {
            sign = DialogSignRewardFlowers.DialogSign(result.goldNum, result.tomorrowFlowers, "watch_video_dialog")
        }
        presenter.signInfo()
        signSuccessDialog(sign)
    }

    private fun signSuccessDialog(model: DialogSignRewardFlowers.DialogSign?) {
        if (model != null) {
            DialogSignRewardFlowers.setDialogListener(object : DialogSignRewardFlowers.DialogListener {
                override fun onWatch() {
                    // The same model object is changed to the gift type and shown again through
                    // selectGiftFlowers.
                    model.dialogType = "gift_dialog"
                    selectGiftFlowers(model)
                }
            }).showDialog(this, model)
        }
    }

    private fun selectGiftFlowers(model: DialogSignRewardFlowers.DialogSign?) {
        if (model != null) {
            DialogSignRewardFlowers.setDialogListener(object : DialogSignRewardFlowers.DialogListener {
                override fun onDoubleFlowers() {
                    // Taking the doubled reward refreshes sign info so the flower total updates.
                    presenter.signInfo()
                }
            }).showDialog(this, model)
        }
    }

    fun signRecordList(result: List<SignRecordBean>) {
        if (result.isNotEmpty()) {
            val list: MutableList<SignRecordWrapBean> = ArrayList()
            for (signRecordBean in result) {
                // Rows with a gift use type 2 and plain rows use type 1.
                val type: Int = if (signRecordBean.enableGift) 2 else 1
                list.add(SignRecordWrapBean(type, signRecordBean))
                // Written on each pass, so it ends up holding the last record's enableGift.
                signAdapter?.hasRedPackage = signRecordBean.enableGift
            }
            // An empty list skips this, leaving the previous rows in place.
            signAdapter?.setNewData(list)
        }
    }

    fun updateDailyTaskView(bean: MissionBean) {
        // The title shows only when the daily list is non-null and non-empty.
        ToolViews.expandIf(findViewById(R.id.tv_task_title), bean.dailyTaskList != null && !bean.dailyTaskList.isEmpty())

        findViewById<ScrollRecyclerView>(R.id.rv_task_daily)!!.isFocusableInTouchMode = false
        adapterTaskDaily = MissionAdapter(this)
        findViewById<ScrollRecyclerView>(R.id.rv_task_daily)!!.adapter = adapterTaskDaily
        findViewById<ScrollRecyclerView>(R.id.rv_task_daily)!!.isNestedScrollingEnabled = false
        // The daily tasks are appended onto the bean's own newbie list, so newbie tasks come
        // first. That same list then becomes the adapter data.
        val value = bean.newbieTaskList
        value.addAll(bean.dailyTaskList)
        adapterTaskDaily?.setData(value)
    }

    /*banner广告*/
    fun updateBannerView(data: List<AdvertDTO>) {
        if (data.isNotEmpty()) {
            ToolViews.expandIf(findViewById<LinearLayout>(R.id.ll_banner), true)
            // Each image gets zero width with weight 1, so all banners share the row equally at
            // 80dp high.
            for (i in data.indices) {
                val advert: AdvertDTO = data[i]
                val params = LinearLayout.LayoutParams(0, ToolCommon.dp2px(80F).toInt(), 1F)
                // Only the last item gets a 16dp end margin. The first gets a 16dp start margin
                // and the rest get 10dp. For three ads, starts are 16, 10, 10 and ends are 0, 0,
                // 16.
                params.marginEnd = if (i == data.size - 1) ToolCommon.dp2px(16F).toInt() else ToolCommon.dp2px(0F).toInt()
                params.marginStart = if (i == 0) ToolCommon.dp2px(16F).toInt() else ToolCommon.dp2px(10F).toInt()
                val image = ImageView(this)
                image.scaleType = ImageView.ScaleType.FIT_XY
                image.layoutParams = params
                findViewById<LinearLayout>(R.id.ll_banner).addView(image)
                ToolImageLoader.loadWithCorners(image, advert.imgUrl, ToolCommon.dp2px(8F).toInt())
                // Each click listener captures its own advert, so a tap opens that banner's URL.
                image.setOnClickListener {
                    ToolNavigator.goH5(this@ActivitySign, advert.url)
                }
            }
        } else {
            ToolViews.expandIf(findViewById<LinearLayout>(R.id.ll_banner), false)
        }

    }

    /**
     * 重写物理返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here; isSign decides whether to close the page or show
        // the sign reminder first.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            isSign()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
