/*
 * Shows a paged list of virtual accounts with pull-to-refresh and load-more, and lets the user log
 * in as another account from the list. Every list request sends pageNum, pageSize, the current
 * userId and the virtualAdminId to the presenter. showAccountList either replaces the rows or
 * appends them, depending on isRefresh. After a switch, onSuccessSwitchCity chooses how to settle
 * the city from switchType, and most of its paths end in checkBindPone. finishLogin broadcasts
 * refresh events and closes the host activity.
 */
package chicken.dandanjia.ui.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import chicken.dandanjia.R
import chicken.dandanjia.adapter.AccountAdapter
import chicken.dandanjia.databinding.FragmentAccountChooseBinding

import city.CityChangeManager

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertType

import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.views.citypicker.adapter.OnHomeTownChangeListener
import com.zennerix.framework.views.citypicker.model.City
import com.zennerix.module_mine.pojo.AdminVirtual
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import constant.RouteConstant

import location.LocationManage
import location.data.ToggleCityBean

import mvp.FragmentMvpLazyBase

import org.greenrobot.eventbus.EventBus

import pojo.Events

import user.UserManage
import user.data.UserInfo

class AccountChooseFragment : FragmentMvpLazyBase<AccountChoosePresent>() {

    /**
     * The view binding is created through a delegate tied to this fragment, and onCreateView
     * returns its root as the fragment's view.
     */
    val binding: FragmentAccountChooseBinding by FragmentViewBinding(
        FragmentAccountChooseBinding::class.java,
        this
    )

    lateinit var adapter: AccountAdapter

    /**
     * Page index starts at 1. A refresh resets it to 1 and each load-more adds one, so after two
     * load-mores the next request asks for page 3.
     */
    var pageNum = 1
    /**
     * Fixed page size sent with every list request.
     */
    var pageSize = 10

    /**
     * The first load uses the current pageNum, which is 1 unless a refresh or load-more has
     * already changed it.
     */
    override fun lazyLoad() {
        getPresenter().requestAccountList(
            pageNum, pageSize, UserManage.getInstance().userId,
            UserManage.getInstance().virtualAdminId
        )
    }

    override fun layoutId(): Int = R.layout.fragment_account_choose


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun initView() {
        super.initView()
        adapter = AccountAdapter()
        binding.rvAccountChoose.layoutManager = LinearLayoutManager(mActivity)
        binding.rvAccountChoose.adapter = adapter
        // Only child views registered by the adapter reach this listener, and the current
        // account's button is disabled, so only other accounts trigger a switch.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter?.data?.get(position) as AdminVirtual
            when (view.id) {
                R.id.tv_item_account_change -> {
                    showLoading("登录中...")
                    // The login request names the current user, the admin that owns the virtual
                    // accounts, and the target account from the tapped row.
                    val params = HashMap<String, String>()
                    params["currentUserId"] = UserManage.getInstance().userId
                    params["virtualAdminId"] = UserManage.getInstance().virtualAdminId
                    params["targetUserId"] = item.virtualId
                    getPresenter().requestAccountLogin(params)
                }
            }
        }

        // Both callbacks send the same request and differ only in how they change pageNum.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtil.d("=========================onRefresh")
                // Resetting to 1 makes the response replace the list rather than append to it.
                pageNum = 1
                getPresenter().requestAccountList(
                    pageNum, pageSize,
                    UserManage.getInstance().userId, UserManage.getInstance().virtualAdminId
                )
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                LogUtil.d("=========================onLoadMore")
                // pageNum is incremented before the response; the presenter sets it back when the
                // load-more fails.
                pageNum++
                getPresenter().requestAccountList(
                    pageNum, pageSize,
                    UserManage.getInstance().userId, UserManage.getInstance().virtualAdminId
                )
            }
        })

    }

    fun refreshData() {
        pageNum = 1
        getPresenter().requestAccountList(
            pageNum, pageSize,
            UserManage.getInstance().userId, UserManage.getInstance().virtualAdminId
        )
    }

    /**
     * With isRefresh true, the refresh animation stops and the rows are replaced. Otherwise the
     * load-more animation stops and the rows are appended: 10 rows plus a second page of 10 gives
     * 20.
     */
    fun showAccountList(data: MutableList<AdminVirtual>, isRefresh: Boolean) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
            adapter.setNewData(data)
        } else {
            binding.refreshLayout.finishLoadMore()
            adapter.addData(data)
        }
    }

    fun onSuccessSwitchCity(bean: ToggleCityBean, user: UserInfo) {
        // Values other than 0, 1 and 2 fall through and do nothing, so checkBindPone is not
        // reached.
        when (bean.switchType) {
            0 -> showCityDialog(user)
            1 -> {
                // Only the area code is copied into the new City before it is applied. This branch
                // passes true to setUpLocationData without asking the user.
                var city = City()
                city.code = bean.areaInfo.code
                CityChangeManager.setUpLocationData(city, true)
                getPresenter().checkBindPone(user)
            }
            2 -> {
                // The confirm button reads "切换" and applies the city, and the cancel button reads
                // "取消" and keeps the current one. Both paths then continue to
                // checkBindPone.
                val alertDialog =
                    SweetAlertDialog(mActivity, SweetAlertType.NORMAL_TYPE).setTitleText("温馨提示")
                        .setContentText(
                            "当前位置已经切换到${bean.areaInfo.name}"
                        ).setConfirmText("切换")
                        .setCancelText("取消")
                        .setConfirmClickListener {
                            var city = City()
                            city.code = bean.areaInfo.code
                            // This path passes false to setUpLocationData, unlike the silent case
                            // above.
                            CityChangeManager.setUpLocationData(city, false)
                            getPresenter().checkBindPone(user)
                            it.dismiss()
                        }.setCancelClickListener {
                            it.dismiss()
                            getPresenter().checkBindPone(user)
                        }
                // The dialog cannot be dismissed by Back or an outside touch, so one of the two
                // buttons, and therefore checkBindPone, must run.
                alertDialog.setCancelable(false)
                // A transparent window background and a wrap-content layout let the dialog's own
                // drawable show without the default frame.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // If mActivity is null or finishing, the dialog is never shown and checkBindPone
                // is not called on this path.
                mActivity?.apply {
                    if (!this.isFinishing) {
                        alertDialog.show()
                    }
                }

            }
        }
    }

    /**
     * 切换城市
     */
    private fun showCityDialog(user: UserInfo) {
        // Opens the city picker in the home-town mode, seeded with the last known latitude and
        // longitude.
        CityChangeManager.getCityList(mActivity,
            fragmentManager, false,
            RouteConstant.LOCATION_HOME_TOWN,
            LocationManage.getInstance().aMapLat,
            LocationManage.getInstance().aMapLng,
            object : OnHomeTownChangeListener {
                override fun onPick(city: City?) {
                    // A null pick leaves the location unchanged and skips checkBindPone.
                    if (city == null) return
                    CityChangeManager.setUpLocationData(city, false)
                    getPresenter().checkBindPone(user)
                }
            })
    }

    /**
     * The login, Mine web view, news and login-state events are all posted before the activity
     * closes, so their subscribers hear of the new account.
     */
    fun finishLogin() {
        EventBus.getDefault().post(Events.LoginSuccess())
        EventBus.getDefault().post(Events.RefreshMineWebView())
        EventBus.getDefault().post(Events.RefreshNews())
        EventBus.getDefault().post(Events.RefreshLogin(true))
        mActivity?.finish()
    }


}
