package chicken.dandanjia.ui.common

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import chicken.dandanjia.R

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.framework.ext.IntentExtraBoolean
import com.melnonex.framework.ext.IntentExtraString
import com.melnonex.framework.ext.no
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.StatusBarUtil

import h5.H5Service

import kotlinx.android.synthetic.main.activity_h5_taobao.*

import mvp.ActivityMvpBase

import org.greenrobot.eventbus.EventBus

import pojo.Events

@Route(path = "/web/webDetail")
class TaoBaoActivity : ActivityMvpBase<TaoBaoH5Presenter>(){

    companion object {
        /**
         * Extension properties backed by intent extras; launch writes them, and initView reads url
         * and isclearCache back from the received intent.
         */
        var Intent.url: String by IntentExtraString()
        var Intent.title: String by IntentExtraString()
        var Intent.isclearCache: Boolean by IntentExtraBoolean()

        fun launch(context: Context, url: String, title: String = "", isclearCache:Boolean = false) {
            val intent = Intent(context, TaoBaoActivity::class.java)
            intent.url = url
            intent.title = title
            intent.isclearCache = isclearCache
            context.startActivity(intent)
        }
    }

    override var layoutId: Int = R.layout.activity_h5_taobao
    var myWebViewClient: MyWebViewClient? = null
    var myWebChromeClient: MyWebChromeClient? = null
    private val FILE_CHOOSER_RESULT_CODE = 10000
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    var url: String = ""
    var title: String = ""
    var isclearCache: Boolean = false

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this,status_bar)
        // Read before initWebView because the cache mode chosen there depends on it; reading it
        // afterwards would leave the default false in effect.
        isclearCache = intent.isclearCache
        initWebView()
        url = intent.url
        webview?.loadUrl(url)
        LogUtil.d("H5Activity", "url========>$url")
    }

    private fun initWebView() {
        webview?.settings?.let {
            settings -> with(settings){
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                domStorageEnabled = true
                builtInZoomControls = false
                displayZoomControls = false
                layoutAlgorithm =  WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                supportMultipleWindows()
                // With isclearCache set, the page is fetched without using the cache; otherwise
                // normal cache rules apply.
                cacheMode = if(isclearCache) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
                allowFileAccess = true
                setNeedInitialFocus(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                // Appends an app marker to the existing agent string rather than replacing it.
                userAgentString+="AppVersion/2.3.4 BXMQTJ"
            }
        }

        myWebViewClient = MyWebViewClient()
        myWebChromeClient = MyWebChromeClient()
        webview?.webViewClient = myWebViewClient
        webview?.webChromeClient = myWebChromeClient
    }

    /**
     * The back key walks the WebView history first, and only when there is no earlier page does
     * the activity's default handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(webview?.canGoBack() == true) {
                webview?.goBack()
                return  true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Routes the picker result to whichever callback is waiting. The array callback from
     * onShowFileChooser takes precedence; otherwise the single-Uri callback gets the picked Uri,
     * or null when cancelled or without data. Each callback is cleared after use so a later result
     * cannot reach it again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == this.uploadMessage && null == this.uploadMessageAboveL) return
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (this.uploadMessage != null) {
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    inner class MyWebViewClient : WebViewClient() {

        /**
         * Returning true stops the WebView from loading the URL itself; both intercepted cases
         * hand the work to the presenter, and every other URL falls through to default loading.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Logs only the part before access_token=, so the token value is not written to the
            // log.
            LogUtil.d("WebView", "===============${url?.substringBefore("access_token=")}")
            //隐藏悬浮赚佣金
            ll_find_commission.visibility = View.GONE
            if (!TextUtils.isEmpty(url) && url!!.contains("egg://webProtocol/relationId")) {
                presenter.requestCheckBindTaobaoRelation(url)
                return true
            }

            // Example: for ...#access_token=abc&expires_in=7, tokenPart starts at access_token=,
            // end is the index of & (16), and substring(13, 16) gives abc; with no &, the token
            // runs to the end of the URL. An empty token skips the upload, but the redirect is
            // still consumed.
            if(!TextUtils.isEmpty(url) && url!!.startsWith("https://oauth.taobao.com/oauth2")
                && url.contains("access_token=")){//淘宝登录成功
                val tokenPart = url!!.substring(url.indexOf("access_token="))
                val end = tokenPart.indexOf("&").let { if (it < 0) tokenPart.length else it }
                val access_token = tokenPart.substring(tokenPart.indexOf("access_token=")+"access_token=".length,
                    end)
                if(!TextUtils.isEmpty(access_token)){
                    presenter.requestTaobaoTokenUpload(access_token)
                }
                return true
            }

            return super.shouldOverrideUrlLoading(view, url)
        }


        override fun onReceivedHttpError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceResponse: WebResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if(!TextUtils.isEmpty(url) && url!!.contains("detail.m.tmall.com") && url.contains("id=")){
                val subStr = url!!.substring(url.indexOf("id="))
                val end = subStr.indexOf("&").let { if (it < 0) subStr.length else it }
                val id = subStr.substring(subStr.indexOf("id=")+"id=".length,
                    end)
            }
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {


        override fun onReceivedTitle(view: WebView?, title: String?) {
            title.isNullOrEmpty().no {
                titleBar.setTitle(title)
            }
        }

        // Legacy single-file chooser hook
        fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
            // Kept until onActivityResult delivers the picked Uri; only one pending request of
            // each kind is tracked at a time.
            uploadMessage = uploadMsg
            openImageChooserActivity()
        }

        override fun onShowFileChooser(mWebView: WebView?,
                                       filePathCallback: ValueCallback<Array<Uri>>?,
                                       fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            // Returning true tells the WebView that this activity will invoke filePathCallback,
            // which is answered later in onActivityResultAboveL.
            uploadMessageAboveL = filePathCallback
            openImageChooserActivity()
            return true
        }
    }

    /**
     * Builds the Uri array for the multi-file callback. It is empty when cancelled or without
     * data, holds one Uri per clip item for multi-select, and holds a single Uri from dataString
     * when present, which replaces any clip items. Past the guard, the callback is invoked even
     * with an empty array and then cleared.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int,
                                       intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return

        var results: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) {
                        clipData.getItemAt(it).uri
                    }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }

        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Opens a system chooser limited to openable images; its result returns through
     * onActivityResult under FILE_CHOOSER_RESULT_CODE.
     */
    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "选择图片"), FILE_CHOOSER_RESULT_CODE)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ll_find_commission.visibility = View.GONE
    }

    /**
     * Posts EventAuthTaoBao(true) to EventBus subscribers, then closes this page.
     */
    fun requestTokenUploadSuccess(){//保存淘宝口令成功
        EventBus.getDefault().post(Events.EventAuthTaoBao(true))
        loginTaobao()
        finish()
    }

    /**
     * Posts the same event with false and closes the page without further navigation.
     */
    fun requestTokenUploadFail(){//保存淘宝口令失败
        EventBus.getDefault().post(Events.EventAuthTaoBao(false))
        finish()
    }

    private fun loginTaobao() {
    }

    /**
     * When bound, the originally intercepted URL opens in a new H5 page; otherwise the Taobao
     * authorization page opens. This activity is not finished in either case.
     */
    fun requestCheckBindTaobaoSuccess(isBind: Boolean, url: String) {//检查淘宝绑定结果
        if(isBind) {
            //打开目标页面
            ARouter.getInstance().navigation(H5Service::class.java).startH5(this,url)
        }else{//进入淘宝授权页面
            ARouter.getInstance().navigation(H5Service::class.java).startH5(this,"egg://profession/taobaoAuthorization")
        }
    }

    fun requestCouponInfosFail() {
        ll_find_commission.visibility = View.GONE
    }


}
