package chicken.dandanjia.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RadioButton
import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivityMainWstBinding
import chicken.dandanjia.ui.main.vip.FragmentVip
import chicken.dandanjia.ui.mine.MineFregmentNew
import chicken.dandanjia.utils.TabManager
import h5.H5Service
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_notice.data.MsgTypeBen
import com.example.module_notice.net.NoticeApiServer
import com.example.module_notice.fragment.NoticeFragment
import com.melnonex.module_natives.ui.NativesFragment
import com.zennerix.framework.base.ActivityBase
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.utils.ToastUtil
import location.LocationManage
import net.NetManage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pojo.Events
import user.UserManage

/**
 * 主页面: the bottom tabs switch the module screens in one container. Opened with the String extras
 * `tabName` (news/home, local, circle, vip, message, mine, my_account, native) or `index` (a bottom tab's position).
 */
@Route(path = "/app/WSTMainActivity")
class WSTMainActivity : ActivityBase() {
    val dialogHelper = MainDialogHelper()

    /** From the right screen edge to the middle of the VIP tab, for the guides that point at it; 0 before layout. */
    var saveMoneyRightMargin = 0

    /** From the left screen edge to the middle of the local tab; 0 before layout. */
    var localLeftMargin = 0

    private lateinit var binding: ActivityMainWstBinding
    private lateinit var tabManager: TabManager
    private val tabs by lazy {
        linkedMapOf(
            binding.rbtnNews to "home", binding.rbtnLocal to "local", binding.rbtnCircle to "circle",
            binding.rbtnNatives to "native", binding.rbtnVip to "vip", binding.rbtnMessage to "message",
            binding.rbtnMine to "mine", binding.rbtnMyAccount to "my_account"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainWstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabManager = TabManager(R.id.content, supportFragmentManager)
        tabManager.addFragment("home", chicken.dandanjia.ui.main.home.FragmentHome::class.java)
        tabManager.addFragment("local", chicken.dandanjia.ui.main.local.FragmentLocal::class.java)
        tabManager.addFragment("circle", com.zennerix.module_community.fragment.PostPageIndexFragment::class.java)
        tabManager.addFragment("native", NativesFragment::class.java)
        tabManager.addFragment("vip", FragmentVip::class.java)
        tabManager.addFragment("message", NoticeFragment::class.java)
        tabManager.addFragment("mine", MineFregmentNew::class.java)
        tabManager.addFragment("my_account", MineFragment::class.java)
        binding.bottomRbtns.setOnCheckedChangeListener { group, checkedId ->
            tabs[group.findViewById<RadioButton>(checkedId)]?.let { tabManager.setTab(it) }
        }
        binding.bottomRbtns.post {
            val width = binding.root.width
            saveMoneyRightMargin = width - (binding.rbtnVip.left + binding.rbtnVip.right) / 2
            localLeftMargin = (binding.rbtnLocal.left + binding.rbtnLocal.right) / 2
            binding.tvNoticeNum.x = binding.rbtnMessage.x + binding.rbtnMessage.width / 2f
        }
        EventBus.getDefault().register(this)
        selectTab(intent)
        dialogHelper.getHomeDialog(this, 1)
        FirstFragmentPresenter().run {
            auditStatus()
            getHomeConfig()
        }
        // A user without a chosen city gets the city of the device's last fix.
        if (LocationManage.getInstance().selectCityCode.isNullOrEmpty()) LocationManage.getInstance().reportLocation()
        openDeepLink()
    }

    /** Opens the page of the link the app was started with (kept by the splash), once. */
    private fun openDeepLink() {
        val link = constant.AppConfig.deepLink ?: return
        constant.AppConfig.deepLink = null
        // SplashHelper keeps an enjoysixdan link whole; the page to open is the one that its url= names.
        val url = if (link.startsWith("enjoysixdan")) Uri.parse(link).getQueryParameter("url") else Uri.decode(link)
        ARouter.getInstance().navigation(H5Service::class.java).startH5(this, url)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent)
    }

    private fun selectTab(intent: Intent?) {
        val visible = tabs.keys.filter { it.visibility == android.view.View.VISIBLE }
        val index = intent?.getStringExtra("index")?.toIntOrNull()
        val tab = when (val name = intent?.getStringExtra("tabName")) {
            null, "news" -> "home"
            else -> name
        }
        val button = if (index != null && index in visible.indices) visible[index]
        else tabs.entries.firstOrNull { it.value == tab }?.key ?: visible.first()
        if (button.isChecked) tabManager.setTab(tabs.getValue(button)) else button.isChecked = true
    }

    /** The VIP tab changes its look while the VIP page is scrolled down. */
    fun setChangeTabVip(changed: Boolean) {
        binding.rbtnVip.isSelected = changed
    }

    fun refreshCoummityTab() {
        tabManager.getFragmentByTag("circle")?.reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoPostIndex(event: Events.GotoPostIndex) {
        binding.rbtnCircle.isChecked = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshToast(event: Events.RefreshToast) {
        ToastUtil.showToast(event.msg)
    }

    /** The message tab's badge: the unread notices of the message centre, handed on to the tabs that show it too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkUnReadMsg(event: Events.CheckUnReadMsg) {
        NetManage.getInstance().getApiServer(NoticeApiServer::class.java)
            .getMsgTypesNew(LocationManage.getInstance().selectCityCode, UserManage.getInstance().userId)
            .enqueue(object : CommonCallBack<MsgTypeBen>() {
                override fun onSuccess(data: MsgTypeBen?) {
                    val num = (data?.topMessageTypes?.sumOf { it.unreadNum } ?: 0) +
                        (data?.messageTypes?.sumOf { it.unreadNum } ?: 0)
                    binding.tvNoticeNum.text = if (num > 99) "99+" else num.toString()
                    binding.tvNoticeNum.visibility = if (num > 0) android.view.View.VISIBLE else android.view.View.GONE
                    EventBus.getDefault().post(Events.RefreshNoticeNum().apply { noticeNum = num })
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkShowDialog(event: Events.CheckShowDialog) {
        dialogHelper.getHomeDialog(this, 1)
    }

    /** The shown tab handles a key first (the news list leaves a full-screen video on back). */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        tabManager.currentFragment?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
