/*
 * Shows a row of shop tabs above a two-column grid of shop goods, loading the tabs first and then
 * the goods for the selected tab through FragmentHomeShopPresenter. initView builds the grid and
 * asks the presenter for tabs. The presenter hands the result, or null on failure, to
 * processTabView, which picks a tab type and requests the goods page. processShopView then
 * replaces the grid contents on page 1 or appends them on later pages. The fields pageNum,
 * currentTab and currentTabType are shared between tab clicks, load-more, refreshData and these
 * callbacks.
 */
package chicken.dandanjia.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import chicken.dandanjia.R
import chicken.dandanjia.databinding.FragmentHomeShopBinding
import chicken.dandanjia.ui.main.home.common.AdapterHomeEggShop
import com.melnonex.api.pojo.home.BaseTabBean
import com.melnonex.api.pojo.merchant.EggShopGoodsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import business.BusinessUser
import jpush.login.JpushLogin
import mvp.FragmentMvpBase4Main
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pojo.Events
import tool.ToolView

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"

class FragmentHomeShop : FragmentMvpBase4Main<FragmentHomeShopPresenter>() {
    private var param1: Int? = null
    /**
     * Index of the highlighted tab, compared with each row's adapterPosition when tabs are drawn.
     */
    var currentTab = 0
    /**
     * Page 1 means the next goods result replaces the list, and higher pages append to it.
     * Load-more increments it, while tab clicks and refreshData reset it to 1.
     */
    var pageNum = 1
    /**
     * Tab type sent with every goods request; it is 0 when there are no tabs.
     */
    var currentTabType = 0
    var eggShopAdapter: AdapterHomeEggShop? = null
    lateinit var binding:FragmentHomeShopBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHomeShopBinding.inflate(inflater)
        return binding.root
    }

    override fun layoutId(): Int = R.layout.fragment_home_shop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomePage(page: Events.refreshHomePage) {
        val param = HashMap<String, String>()
        param["hideTitle"] = "true"

    }

    override fun initView(view: View) {
        eggShopAdapter = AdapterHomeEggShop()
        // Two columns, scrolling vertically.
        binding.rvHomeShop.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvHomeShop.adapter = eggShopAdapter
        presenter.querryShopTab()
        // Registration here is balanced by unregister in onDestroy, so refreshHomePage gets
        // main-thread events only after the view exists.
        EventBus.getDefault().register(this)
    }
    override fun initData() {

    }

    override fun initEvent() {
        // Pull-to-refresh is off, so only load-more triggers paging here.
        binding.refreshLayout.setEnableRefresh(false)
        // For example, pageNum 1 becomes 2, and page 2 of the current tab type is requested.
        binding.refreshLayout.setOnLoadMoreListener { _: RefreshLayout? ->
            pageNum++
            presenter.querryShopData(pageNum, currentTabType)
        }
    }

    override fun lazyLoad() {}
    fun refreshData() {
        // The reset is needed because processTabView's tab branch requests with the current
        // pageNum and does not reset it itself.
        pageNum = 1
        presenter.querryShopTab()
    }
    fun processTabView(list: List<BaseTabBean>?) {
        // A non-empty list always starts on the first tab and requests goods for its type.
        if (list != null && !list.isEmpty()) {
            currentTab = 0
            currentTabType = list[0].type
            presenter.querryShopData(pageNum, currentTabType)
            val tabAdapter: BaseQuickAdapter<BaseTabBean, BaseViewHolder> =
                object : BaseQuickAdapter<BaseTabBean, BaseViewHolder>(R.layout.item_tab_shop, list) {
                    override fun convert(helper: BaseViewHolder, item: BaseTabBean?) {
                        val view = helper.getView<TextView>(R.id.tv_tab_title)
                        if (currentTab == helper.adapterPosition) {
                            view.setTextColor(resources.getColor(R.color.white))
                            view.setBackgroundResource(R.drawable.bg_yellow_r20)
                        } else {
                            view.setTextColor(resources.getColor(R.color.c_333333))
                            view.setBackgroundResource(R.drawable.bg_eaeaea_r20)
                        }
                        helper.setText(R.id.tv_tab_title, item?.typeName)
                    }
                }
            binding.tvTabTitle.adapter = tabAdapter
            // Tapping the selected tab does nothing. Tapping index 2 sets currentTab to 2, takes
            // list[2].type, resets to page 1, refetches, and redraws every row to move the
            // highlight.
            tabAdapter.setOnItemClickListener { _, _, i ->
                if (i != currentTab) {
                    currentTab = i
                    currentTabType = list[i].type
                    pageNum = 1
                    presenter.querryShopData(pageNum, currentTabType)
                    tabAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // A null or empty list, including the presenter's failure path, hides the tab row and
            // queries type 0 with the current pageNum.
            ToolView.hideView(binding.tvTabTitle)
            currentTab = 0
            currentTabType = 0
            presenter.querryShopData(pageNum, currentTabType)
        }
    }

    fun processShopView(goodsList: List<EggShopGoodsBean>) {
        // The current page decides whether to close the refresh or load-more indicator and whether
        // to replace or append.
        if (pageNum == 1) {
            binding.refreshLayout.finishRefresh()
            eggShopAdapter?.setNewData(goodsList)
        } else {
            binding.refreshLayout.finishLoadMore()
            eggShopAdapter?.addData(goodsList)
        }
        // The listener is set again on every call. A user who is not logged in is sent to
        // JpushLogin.loginAuth(0), and the click goes no further.
        eggShopAdapter?.setOnItemClickListener { adapter, _, i ->
            if (!BusinessUser.isLogin()) {
                JpushLogin.loginAuth(0)
                return@setOnItemClickListener
            }
            val bean = adapter.data[i] as EggShopGoodsBean
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: Int): FragmentHomeShop {
            val fragment = FragmentHomeShop()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
