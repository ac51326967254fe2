/*
 * Settings screen that shows the signed-in user's ID and lists account actions. initView fills the
 * ID label, and initEvent sends clicks from five rows to this activity. clickView then picks the
 * action by comparing the clicked view's id with each row's id. Only the account-info and
 * change-password rows open another page; the other three rows show a "not supported yet" toast.
 */
package chicken.dandanjia.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import base.ActivitySimpleBase

import business.BusinessUser

import chicken.dandanjia.R

import com.melnonex.framework.ext.toast
import com.zennerix.framework.utils.StatusBarUtil

import tool.ToolNavigator
import tool.ToolView

import user.UserManage

import views.TitleBar

@Route(path = ActivityAccountManager.TARGET)
class ActivityAccountManager : ActivitySimpleBase() {

    companion object{
        const val TARGET = "/setting/accountManager"
    }

    override fun initView() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById<TitleBar>(R.id.titlebar));
        // The ID from UserManage is added after a fixed label prefix. It is set once, when the
        // view is built, and is not updated while the screen stays open.
        findViewById<TextView>(R.id.tv_userId).text = "用户ID:"+UserManage.getInstance().getUserId()
    }

    override fun initEvent() {
        // Only the views passed here send their clicks to clickView. A row left out of this call
        // never reaches the when below.
        ToolView.setOnClickListener(this,
            findViewById<TextView>(R.id.tv_account_info), findViewById<TextView>(R.id.tv_change_phone),
            findViewById<TextView>(R.id.tv_change_password), findViewById<TextView>(R.id.tv_change_payword),
            findViewById<LinearLayout>(R.id.ll_account_cancellation)
        )
    }

    override fun clickView(v: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        when (v?.id) {
            findViewById<TextView>(R.id.tv_account_info).id -> {
                ToolNavigator.go("/mine/personalCenter")
            }

            findViewById<TextView>(R.id.tv_change_phone).id -> {
                val userInfo = BusinessUser.getUserInfo()
                userInfo.getPhone()
                toast("暂不支持");
            }

            findViewById<LinearLayout>(R.id.ll_account_cancellation).id -> {
                //注销
                toast("暂不支持");
            }

            findViewById<TextView>(R.id.tv_change_password).id -> {
                //更换密码
                val params = HashMap<String, String>()
                // Reuses the forgot-password route and passes type=change_password as its only
                // parameter.
                params["type"] = "change_password"
                ToolNavigator.goParams("/pass/forget", params)
            }
            
            findViewById<TextView>(R.id.tv_change_payword).id -> {
                //更换支付密码
                toast("暂不支持");
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_account_manager
    }
}
