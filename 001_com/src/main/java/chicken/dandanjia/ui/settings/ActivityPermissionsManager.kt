/*
 * Settings screen that shows whether the app currently holds four permissions: location, camera,
 * microphone and storage reading. initView checks each permission and styles its label through
 * setTvStyle. Tapping any of the four rows opens the system app-details settings page with request
 * code 606. When that page returns, onActivityResult runs initView again, so the labels show
 * whatever the user changed there. This screen never requests a permission itself.
 */
package chicken.dandanjia.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import base.ActivitySimpleBase

import chicken.dandanjia.R
import chicken.dandanjia.app.WSTApplication

import com.zennerix.framework.utils.StatusBarUtil

import tool.ToolView

import views.TitleBar

@Route(path = ActivityPermissionsManager.TARGET)
class ActivityPermissionsManager : ActivitySimpleBase() {
    companion object{
        const val TARGET = "/setting/permissionsManager"
    }

    override fun initConfig() {
        // The title bar gets a margin for the status bar before the status bar's colour mode is
        // set.
        StatusBarUtil.setMargin(this, findViewById<TitleBar>(R.id.titlebar))
        StatusBarUtil.darkMode(this, Color.WHITE, 1f)
    }
    
    override fun initView() {
        // lacksPermissions answers true for a granted permission, so true here selects the granted
        // text. Location is judged by the coarse permission alone.
        setTvStyle(findViewById<TextView>(R.id.tv_location), lacksPermissions(Manifest.permission.ACCESS_COARSE_LOCATION))
        setTvStyle(findViewById<TextView>(R.id.tv_camera), lacksPermissions(Manifest.permission.CAMERA))
        setTvStyle(findViewById<TextView>(R.id.tv_mic), lacksPermissions(Manifest.permission.RECORD_AUDIO))
        setTvStyle(findViewById<TextView>(R.id.tv_read), lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    override fun initEvent() {
        ToolView.setOnClickListener(this,
            findViewById<ConstraintLayout>(R.id.cl_location), findViewById<ConstraintLayout>(R.id.cl_camera),
            findViewById<ConstraintLayout>(R.id.cl_mic), findViewById<ConstraintLayout>(R.id.cl_read)
        )
    }

    override fun clickView(v: View?) {
        // All four rows share one branch, so every row opens the same app-wide settings page, not
        // a page for one permission.
        when (v?.id) {
            findViewById<ConstraintLayout>(R.id.cl_location).id,
            findViewById<ConstraintLayout>(R.id.cl_camera).id,
            findViewById<ConstraintLayout>(R.id.cl_mic).id,
            findViewById<ConstraintLayout>(R.id.cl_read).id -> {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // The URI names this app's own package, so the settings page opens on this app's
                // details.
                val uri = Uri.fromParts("package", WSTApplication.getApp().getPackageName(), null)
                intent.data = uri
                startActivityForResult(intent, 606)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // The result code is not checked, so the labels are rebuilt however the user left the
        // settings page.
        if (requestCode == 606) {
            initView()
        }
    }

    // Returns true when the permission is granted
    private fun lacksPermissions(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun setTvStyle(tv: TextView, flag: Boolean){
        // A true flag gives the granted string in color_999; false gives the denied string in
        // c_1677ff.
        tv.text = getString(if(flag) R.string.permission_granted else R.string.permission_denied)
        tv.setTextColor(ContextCompat.getColor(this, if(flag) R.color.color_999 else R.color.c_1677ff))
    }

    override fun layoutId(): Int {
        return R.layout.activity_permissions_manager
    }
}
