/*
 * Hosts the account chooser fragment behind the "/account/accountManage" route. initView sets up
 * the dark status bar and places the fragment in its container. It also makes the title bar's
 * right button open a search dialog, and closing that dialog refreshes the fragment's data.
 */
package chicken.dandanjia.ui.account

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View

import base.ActivitySimpleBase

import chicken.dandanjia.R

import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.StatusBarUtil

import views.TitleBar

/**
 * 账号管理
 */
@Route(path = "/account/accountManage")
class AccountManagerActivity : ActivitySimpleBase() {

    /**
     * A single instance is created with the activity, so the refresh after the dialog closes
     * reaches the fragment being shown.
     */
    var accountChooseFragment  = AccountChooseFragment();
    override fun layoutId()=R.layout.activity_account_manage
    override fun initView() {
        super.initView()
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))
        initFragment()
        findViewById<TitleBar>(R.id.title_bar).setRightClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                var  accountSearchDialog =AccountSearchDialog(mActivity);
                accountSearchDialog.show()
                // The listener runs on any dismissal of the dialog, so the list is reloaded even
                // if no search was made.
                accountSearchDialog.setOnDismissListener{
                    accountChooseFragment.refreshData()
                }
            }

        })
    }
    fun initFragment(){
        var supportFM=supportFragmentManager.beginTransaction();
        // Replace swaps out any fragment already in the container.
        supportFM.replace(R.id.fragment_account_manage,accountChooseFragment)
        supportFM.commit();
    }
}
