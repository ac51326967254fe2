/*
 * Shows a full-screen, bottom-anchored search dialog that pages through accounts matching the
 * typed nickname and lets the user add one to the current admin account. Construction sets up the
 * window and views, wires the listeners, and starts a page-1 request with whatever the search box
 * holds. Typing, pull-to-refresh and load-more all call requestVirtualList, which shares the
 * pageNum field and the single adapter with them. Page 1 replaces the adapter's rows and later
 * pages append to them. Tapping an item's button sends its ids to addVirtualToAdminAccount, and
 * the dialog closes when the server reports success.
 */
package chicken.dandanjia.ui.account

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chicken.dandanjia.R
import com.melnonex.api.apiserver.UserAccountApi9Server
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.framework.views.ClearableEditText
import com.zennerix.module_mine.pojo.AdminVirtual
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import glide.ImageLoader
import net.NetManage
import user.UserManage

class AccountSearchDialog @JvmOverloads constructor(
    activity: Activity,
    themeResId: Int = R.style.FullScreenInputDialog
) :
    Dialog(activity, themeResId) {

    /**
     * Page the list is on. Text changes and refresh reset it to 1, load-more increments it, and a
     * failed load-more decrements it. requestVirtualList's own pageNum parameter shadows this
     * field.
     */
    var pageNum = 1
    /**
     * Rows asked for per request. The server decides how many come back, and a short page is not
     * treated as the end.
     */
    var pageSize = 10

    /**
     * The only adapter for the result list. requestVirtualList swaps or extends its data, and its
     * child-click listener reads rows back from it.
     */
    var adapter = AccountSearchAdapter()

    init {
        setContentView(R.layout.dialog_account_search)

        // Window setup runs before the dialog is shown, so the size, background, gravity and
        // animation apply to its first appearance.
        window?.run {
            this.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )

            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT

            // The display-cutout mode field only exists from API 28. The check keeps older devices
            // from touching it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }

            this.setAttributes(params)
            this.setBackgroundDrawable(ColorDrawable(this@AccountSearchDialog.context.resources.getColor(R.color.c_f5f5f5)))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        // Status bar styling targets the host activity. The status_bar view inside the dialog gets
        // the status bar's height as padding, so the content starts below it.
        StatusBarUtil.darkMode(activity)
        StatusBarUtil.setHeightAndPadding(activity, findViewById(R.id.status_bar))
        findViewById<RecyclerView>(R.id.rv_account_search).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@AccountSearchDialog.adapter
        }

        // A cancelable dialog closes on Back as well as through the close icon.
        this.setCancelable(true)
        findViewById<ImageView>(R.id.iv_account_close).setOnClickListener {
            dismiss()
        }

        findViewById<ClearableEditText>(R.id.cp_search_box).run {
            addTextChangedListener(object : TextWatcher {
                // Every keystroke starts a new page-1 search and resets paging; a reply for
                // earlier text that arrives after it only ends its spinner.
                override fun afterTextChanged(s: Editable?) {
                    val content = findViewById<ClearableEditText>(R.id.cp_search_box)
                        .text.toString()
                    pageNum = 1
                    requestVirtualList(
                        pageNum,
                        pageSize,
                        UserManage.getInstance().virtualAdminId,
                        content
                    )
                    LogUtil.d("+++++++++++++++$content")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })
            // hideSoftKeyBoardDialog always returns true, so every editor action (for example the
            // IME search key) is consumed after hiding the keyboard.
            setOnEditorActionListener { v, actionId, event ->
                hideSoftKeyBoardDialog(activity)
            }
        }
        // Only the tv_item_account_change button reaches this listener, because convert registers
        // only that id. The row's ids and the signed-in admin's virtualAdminId form the three-key
        // request body.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val virtual = baseAdapter?.data?.get(position) as AdminVirtual
            when (view.id) {
                R.id.tv_item_account_change -> {
                    val map: HashMap<String, String> = HashMap()
                    map["userId"] = virtual.userId
                    map["virtualId"] = virtual.virtualId
                    map["virtualAdminId"] = UserManage.getInstance().virtualAdminId
                    addVirtualToAdminAccount(map)
                }
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    val content = findViewById<ClearableEditText>(R.id.cp_search_box)
                        .text.toString()
                    requestVirtualList(
                        pageNum, pageSize,
                        UserManage.getInstance().virtualAdminId,
                        content
                    )
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    val content = findViewById<ClearableEditText>(R.id.cp_search_box)
                        .text.toString()
                    // The field is bumped before the request and is not rolled back when the page
                    // comes back empty; a failed request sets it back.
                    pageNum++
                    requestVirtualList(
                        pageNum, pageSize,
                        UserManage.getInstance().virtualAdminId,
                        content
                    )
                }
            })
        }

        // Uses the box's current text, normally empty when the dialog is built, and pageNum 1 to
        // load the first page before any input.
        val content = findViewById<ClearableEditText>(R.id.cp_search_box)
            .text.toString()
        requestVirtualList(
            pageNum, pageSize,
            UserManage.getInstance().virtualAdminId,
            content
        )
    }

    /**
     * HIDE_NOT_ALWAYS hides only a keyboard that was not forced open. Any exception is swallowed,
     * and the true result is returned either way.
     */
    fun hideSoftKeyBoardDialog(activity: Activity): Boolean {
        try {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(
                InputMethodManager.HIDE_NOT_ALWAYS,
                0
            )
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * The callbacks use the requested page captured here, not the shared field, to choose between
     * ending a refresh and ending a load-more. The field is written only when a load-more fails.
     */
    fun requestVirtualList(
        pageNum: Int,
        pageSize: Int = 10,
        virtualAdminId: String,
        virtualNickName: String
    ) {
        // The API interface is fetched from NetManage on every call and not cached on the dialog.
        val servers = NetManage.getInstance().getApiServer(UserAccountApi9Server::class.java)
        servers.getVirtualList(pageNum, pageSize, virtualAdminId, virtualNickName)
            .enqueue(object : CommonCallBack<List<AdminVirtual>>() {
                override fun onSuccess(data: List<AdminVirtual>?) {
                    // A reply for text no longer in the search box only ends its spinner, so it
                    // never replaces the results of the current text.
                    val current = virtualNickName == findViewById<ClearableEditText>(R.id.cp_search_box).text.toString()
                    // An empty or null page on page 1 empties the list, as no account matches the
                    // text; on later pages it just ends the load-more spinner.
                    if (data == null || data.size == 0 || !current) {
                        if (pageNum == 1) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                            if (current) adapter.setNewData(data)
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        }
                        return
                    }
                    // Example: page 1 returns 10 rows and replaces the list. Page 2 returns 10
                    // more, which are appended, giving 20 rows.
                    if (pageNum == 1) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        adapter.setNewData(data)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        adapter.addData(data)
                    }
                }

                // A failed page ends its spinner, and a failed load-more gives its page back.
                override fun onFailed(code: Int, throwable: Throwable) {
                    super.onFailed(code, throwable)
                    if (pageNum == 1) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    } else {
                        // Example: load-more moved the field from 2 to 3, and page 3 failed. The
                        // field becomes 3 - 1 = 2, so the next load-more asks for page 3 again. A
                        // failed page-1 request leaves the field unchanged.
                        this@AccountSearchDialog.pageNum = pageNum - 1
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }
            })
    }

    /**
     * Posts the three ids built in the item-click listener. Only success is handled here, where a
     * toast is shown and the dialog closed. A failure falls back to CommonCallBack's own handling,
     * and the dialog stays open.
     */
    fun addVirtualToAdminAccount(adminVirtual: HashMap<String, String>) {
        val service = NetManage.getInstance().getApiServer(UserAccountApi9Server::class.java)
        service.addVirtualToAdminAccount(adminVirtual).enqueue(object : CommonCallBack<String>() {
            override fun onSuccess(data: String?) {
                ToastUtil.showToast("账号添加成功")
                dismiss()
            }
        })
    }

    /**
     * Binds each AdminVirtual to an item_account_choose row with its nickname, round avatar and an
     * add button.
     */
    class AccountSearchAdapter : BaseQuickAdapter<AdminVirtual, BaseViewHolder>
        (R.layout.item_account_choose) {
        /**
         * Button text, color, background and enabled state are set on every bind, so a reused row
         * always shows the same enabled add button. Every call is null-safe, so a null holder
         * binds nothing.
         */
        override fun convert(helper: BaseViewHolder?, item: AdminVirtual?) {
            helper?.setText(R.id.tv_item_account_nickname, item?.virtualNickName)
            val textView = helper?.getView<TextView>(R.id.tv_item_account_change)
            textView?.text = "添加"
            textView?.setTextColor(textView.context.resources.getColor(R.color.cp_colorPrimary))
            textView?.setBackgroundResource(R.drawable.bg_orange_19_stroke)
            textView?.isEnabled = true
            val imageView = helper?.getView<ImageView>(R.id.iv_item_account_avatar)
            if (imageView != null) {
                // The avatar is loaded as a circle from virtualHeadImg, with icon_user_default
                // passed as the drawable for the load. The null check only skips the load when the
                // view is missing.
                ImageLoader.loadCircle(imageView, item?.virtualHeadImg, R.drawable.icon_user_default)
            }
            // Registering the button as a child-click target is what routes its taps to the
            // dialog's setOnItemChildClickListener handler.
            helper?.addOnClickListener(R.id.tv_item_account_change)
        }
    }
}
