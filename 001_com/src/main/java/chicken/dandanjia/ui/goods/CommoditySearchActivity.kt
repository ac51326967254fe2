/*
 * Drives a product search screen where typed text asks the presenter for suggestions, and the
 * screen switches between a suggestion list and idle sections for video, history and hot tags.
 * Results come back through the public on...Success callbacks, which fill the tag adapters and
 * decide what is visible. Searches from suggestions, history tags, the keyboard action or hot tags
 * whose url holds the goods search route all go through searchCommodityName. Other hot tags open a
 * web page through H5Service. initView must run before initEvent uses the adapter it builds.
 */
package chicken.dandanjia.ui.goods

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import chicken.dandanjia.R

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.AssociateSearch
import com.melnonex.framework.ext.dpToPixel
import com.melnonex.framework.ext.expandIf
import com.zennerix.framework.utils.KeyboardUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import config.H5JointSuffixUrl

import h5.H5Service
import h5.H5Utils

import kotlin.math.min

import kotlinx.android.synthetic.main.activity_commodity_search.*
import kotlinx.android.synthetic.main.commodity_search.*
import kotlinx.android.synthetic.main.commodity_search_history.*
import kotlinx.android.synthetic.main.commodity_search_hot.*
import kotlinx.android.synthetic.main.commodity_search_video.*

import mvp.ActivityMvpBase

import pojo.AdvertDTO

import simplifyspan.ToolSpan

import utils.EditTextWatcher

/**
 * Screen whose presenter reports back through the public callbacks below.
 */
class CommoditySearchActivity : ActivityMvpBase<CommodityPresenter>() {

    override var layoutId: Int = R.layout.activity_commodity_search

    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))
        if (intent.hasExtra("keyword")) {
            val keyword = intent.getStringExtra("keyword")
            // Used as the hint only, so an empty search can fall back to it at the keyboard search
            // action.
            et_search.hint = keyword
        }
        initAssociation()
    }

    /**
     * Created in initAssociation; each item is a list whose first element is the suggestion text.
     */
    var mAssociationAdapter: BaseQuickAdapter<List<String>?, BaseViewHolder>? = null

    private fun initAssociation() {
        mAssociationAdapter = object :
            BaseQuickAdapter<List<String>?, BaseViewHolder>(R.layout.association_item, null) {
            override fun convert(helper: BaseViewHolder, item: List<String>?) {
                // Read at bind time, so the highlighted part always matches the current query, not
                // the one that fetched the data.
                val searchKeyword = et_search.text.toString()
                val title = item?.get(0) ?: ""
                helper.setText(
                    R.id.tv_name,
                    ToolSpan.getSpColor(title, searchKeyword, Color.parseColor("#999999"))
                )
            }
        }
        rv_association.adapter = mAssociationAdapter
        mAssociationAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Takes the same first element that convert shows, so the search matches the
                // tapped row.
                val keyword = mAssociationAdapter?.getItem(i)?.get(0)
                keyword?.let { searchCommodityName(it) }
            }
        })
    }

    private fun searchCommodityName(keyWord: String) {
        // Empty keywords are dropped here, which also covers a blank hint or empty hot tag
        // content.
        if (TextUtils.isEmpty(keyWord)) {
            return
        }
        ARouter.getInstance().build("/goods/goodsSearch")
            .withSerializable("keyword", keyWord).navigation()
    }

    override fun initEvent() {
        super.initEvent()
        registerClicks(iv_clear, tv_cancel, iv_clear_history, iv_video)
        flow_layout_history.setOnTagClickListener { view, i, _ ->
            val keyword = flow_layout_history.adapter.getItem(i) as String
            searchCommodityName(keyword)
            true
        }
        flow_layout_hot.setOnTagClickListener { view, i, _ ->
            val advertInfo = flow_layout_hot.adapter.getItem(i) as AdvertDTO
            val openUrl = advertInfo.url
            // For example, a tag with a search-route url and empty followContent searches its
            // materialContent instead.
            if (openUrl.contains("/goods/goodsSearch")) {
                val searchKeyword =
                    if (TextUtils.isEmpty(advertInfo.followContent)) advertInfo.materialContent else advertInfo.followContent
                searchCommodityName(searchKeyword)
            } else {
                ARouter.getInstance().navigation(H5Service::class.java)
                    .startH5(this, advertInfo.url)
            }
            true
        }

        et_search.addTextChangedListener(object : EditTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                iv_clear.expandIf(!TextUtils.isEmpty(s))
                // Fires on every edit, including the programmatic clear in clickView, so an empty
                // query is also requested.
                presenter.requestAssociateSearch(s.toString())
            }

        })
        et_search.setOnEditorActionListener { _, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = et_search.text.toString().trim()
                // Consumes the action without searching when there is no text and the hint is
                // still the fixed placeholder string; a hint set from the keyword extra is
                // searched instead.
                if (TextUtils.isEmpty(keyword) && et_search.hint.toString() == "搜索商品名或粘贴宝贝标题") {
                    return@setOnEditorActionListener true
                }
                searchCommodityName(if (TextUtils.isEmpty(keyword)) et_search.hint.toString() else keyword)
                KeyboardUtils.hideSoftInput()
                return@setOnEditorActionListener true
            }
            // Returning false leaves other editor actions to the default handling.
            return@setOnEditorActionListener false
        }
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        if (view == iv_clear) {
            et_search.setText("")
            // Shows the idle sections right away instead of waiting for the suggestion reply to
            // the empty query.
            isVisibleAssociate(false)
        } else if (view == tv_cancel) {
            finish()
        } else if (view == iv_clear_history) {
            presenter.deleteSearchHistory()
        } else if (view == iv_video) {
            ARouter.getInstance().navigation(H5Service::class.java)
                .startH5(this, H5Utils.checkReplaceUrl(H5JointSuffixUrl.MONEY_SAVING_COURSE))
        }
    }

    fun isVisibleAssociate(visible: Boolean) {
        rv_association.expandIf(visible)
        rl_video.expandIf(!visible)
        // History and hot sections appear only outside suggestion mode and when their adapter
        // holds at least one tag.
        rl_history.expandIf(!visible && (flow_layout_history?.adapter?.count ?: 0) > 0)
        rl_hot.expandIf(!visible && (flow_layout_hot?.adapter?.count ?: 0) > 0)
    }

    fun onAssociateSearchSuccess(associateSearch: AssociateSearch) {
        // Keeps the old list when the result is empty, since it is hidden in that case anyway.
        if (!associateSearch.result.isNullOrEmpty()) {
            mAssociationAdapter?.setNewData(associateSearch.result)
        }
        // A null or empty result hides the suggestions, shows video, and shows history and hot if
        // they have tags.
        isVisibleAssociate(!associateSearch.result.isNullOrEmpty())
    }

    /**
     * Leaves the current visibility as it is when suggestions fail.
     */
    fun onAssociateSearchFailure() {}

    fun onSearchHistorySuccess(result: ArrayList<String>?) {
        // A null or empty result leaves the history section as it was.
        if (!result.isNullOrEmpty()) {
            rl_history.expandIf(true)
            initHistory(result)
        }
    }

    private fun initHistory(result: ArrayList<String>?) {
        flow_layout_history.adapter = object : TagAdapter<String>(result) {
            override fun getView(parent: FlowLayout?, position: Int, advertInfo: String?): View {
                val inflater = LayoutInflater.from(parent!!.context)
                val rlRoot = inflater.inflate(R.layout.item_hot_flow_layout_tv, parent, false) as LinearLayout
                val tvText = rlRoot.findViewById<TextView>(R.id.flow_text)
                val ivHot = rlRoot.findViewById<ImageView>(R.id.iv_hot_label)
                // History tags never show the hot icon, even though they reuse the hot tag layout.
                ivHot.expandIf(false)
                tvText.text = advertInfo
                return rlRoot
            }
        }
        // Limit the tag area height to 5dp * 37 once it has been measured
        flow_layout_history.post {
            val maxHeight = 5.dpToPixel(this) * 37f
            // With density 3, the cap is 15px times 37, which is 555px; a measured height of 800px
            // becomes 555, and 300px stays 300.
            flow_layout_history.layoutParams.height = min(maxHeight, flow_layout_history.measuredHeight.toFloat()).toInt()
            // Assigning the params back makes the view take the new height and lay out again.
            flow_layout_history.layoutParams = flow_layout_history.layoutParams
        }
    }

    fun deleteSearchHistorySuccess() {
        // An empty adapter brings the count to zero, so isVisibleAssociate(false) keeps the
        // history section hidden until new history loads.
        flow_layout_history.adapter = object : TagAdapter<String>(ArrayList<String>()) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View = View(parent!!.context)
        }
        // Clears tag views that are already drawn, so none are left behind.
        flow_layout_history.removeAllViews()
        rl_history.expandIf(false)
        showToast("删除成功")
    }

    fun onHotSuccess(result: List<AdvertDTO>) {
        // An empty list leaves the hot section as it was.
        if (result.isNotEmpty()) {
            rl_hot.expandIf(true)
            initHot(result)
        }
    }

    private fun initHot(result: List<AdvertDTO>) {
        flow_layout_hot.adapter = object : TagAdapter<AdvertDTO>(result) {
            override fun getView(parent: FlowLayout?, position: Int, advertInfo: AdvertDTO?): View {
                val inflater = LayoutInflater.from(parent!!.context)
                val rlRoot = inflater.inflate(R.layout.item_hot_flow_layout_tv, parent, false) as LinearLayout
                val tvText = rlRoot.findViewById<TextView>(R.id.flow_text)
                val ivHot = rlRoot.findViewById<ImageView>(R.id.iv_hot_label)
                // Hot icon only for entries whose hotWords equals 1.
                ivHot.expandIf(advertInfo?.hotWords == 1)
                tvText.text = advertInfo?.materialContent
                return rlRoot
            }
        }
        flow_layout_hot.post {
            val maxHeight = 5.dpToPixel(this) * 37f
            // Same height cap as the history tags, applied after measurement.
            flow_layout_hot.layoutParams.height = min(maxHeight, flow_layout_hot.measuredHeight.toFloat()).toInt()
            flow_layout_hot.layoutParams = flow_layout_hot.layoutParams
        }
    }
}
