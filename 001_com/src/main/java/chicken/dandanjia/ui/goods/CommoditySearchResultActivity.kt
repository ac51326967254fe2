/*
 * Runs a paged goods search driven by the search box, the sort tabs, a coupon checkbox and a
 * price-filter popup, and shows the results in a list. User actions call searchCommodityName,
 * which resets paging and asks the presenter for page 1; load-more calls searchLoadMore for the
 * next page. The presenter reports back through onSearchCommoditySuccess, onGuessGoodsListSuccess
 * and onAssociateSearchSuccess. When page 1 of a search comes back empty, the screen switches to a
 * recommended-goods feed tracked by pageLikeId. Typing asks for suggestions, which show in
 * rv_association in place of the filter bar.
 */
package chicken.dandanjia.ui.goods

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import chicken.dandanjia.R

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.AssociateSearch
import com.melnonex.api.pojo.MultipleItem
import com.melnonex.api.pojo.SearchSubTypeBean
import com.melnonex.framework.ext.expandIf
import com.zennerix.framework.utils.KeyboardUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import dialog.PriceFilterPop

import kotlinx.android.synthetic.main.activity_commodity_search_result.*
import kotlinx.android.synthetic.main.commodity_search.*
import kotlinx.android.synthetic.main.commodity_search_filter.*

import mvp.ActivityMvpBase

import pojo.CommodityList

import simplifyspan.ToolSpan

import utils.EditTextWatcher

/**
 * ARouter opens this screen by this path; an optional "keyword" string extra starts a search right
 * away.
 */
@Route(path = "/goods/goodsSearch")
class CommoditySearchResultActivity : ActivityMvpBase<CommodityResultPresenter>() {

    /**
     * Page of the keyword search, starting at 1; searchLoadMore raises it by one per load-more.
     */
    private var pageId = 1
    /**
     * Zero means the list shows keyword results; any value above zero means it shows recommended
     * goods, and that value is their current page.
     */
    private var pageLikeId = 0
    /**
     * Set only by the price popup's confirm callback; these stay null until then and are passed to
     * the presenter as they are.
     */
    private var priceLowerLimit: String? = null
    private var priceUpperLimit: String? = null
    var mAssociationAdapter: BaseQuickAdapter<List<String>, BaseViewHolder>? = null
    var searchAdapter: SearchAdapter? = null
    /**
     * "0", "1" or "2", set by checkSort from the three sort tabs and sent with every search
     * request.
     */
    private var sortType: String = "0"
    /**
     * 1 while st_checkbox is checked, otherwise 0; sent with every search request.
     */
    private var couponPriceLowerLimit = 0
    /**
     * Set by the popup's show and dismiss callbacks so a second tap on cktv_filter cannot stack
     * another popup.
     */
    private var isFilterDialogShow = false
    override var layoutId: Int = R.layout.activity_commodity_search_result


    override fun initView() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))
        intent.run {
            // searchCommodityName runs before initAssociation creates searchAdapter, so the
            // adapter reset inside it does nothing here.
            if (hasExtra("keyword")) {
                val search = getStringExtra("keyword")
                et_search.setText(search)
                // Puts the cursor at the end of the text, capped by getSelectionSize.
                et_search.setSelection(getSelectionSize(search))
                searchCommodityName()
            }
        }
        initAssociation()
    }


    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput()
    }

    private fun initAssociation() {
        searchAdapter = SearchAdapter()
        rv_commodity.adapter = searchAdapter
        // A result tap opens the detail route with the tapped row's goodsId, which may be null.
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            val goodsId = searchAdapter?.getItem(position)?.commodityBean?.goodsId
            ARouter.getInstance()
                    .build("/goods/goodsDetail")
                    .withSerializable("goodsId", goodsId)
                    .navigation()
        }

        // Each suggestion is a list whose first element is the text shown; the part matching the
        // current input is coloured through ToolSpan.
        mAssociationAdapter = object : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.association_item, null) {
            override fun convert(helper: BaseViewHolder, item: List<String>?) {
                val shopName = et_search.text.toString()
                val associationName = item?.get(0) ?: ""
                helper.setText(com.zennerix.video.R.id.tv_name, ToolSpan.getSpColor(associationName, shopName, Color.parseColor("#999999")))
            }
        }
        rv_association.adapter = mAssociationAdapter
        // Choosing a suggestion copies it into the box, hides the suggestion list and starts a
        // fresh page-1 search.
        mAssociationAdapter?.setOnItemClickListener { adapter, view, position ->
            val commodityName = mAssociationAdapter?.getItem(position)?.get(0)
            et_search.setText(commodityName)
            et_search.setSelection(getSelectionSize(commodityName))
            rv_association.expandIf(false)
            searchCommodityName()
        }
    }

    override fun initEvent() {
        super.initEvent()
        registerClicks(iv_clear, tv_cancel, et_search, cktv_synthesize, cktv_sale, cktv_commission, cktv_filter)
        // Pull-to-refresh is off, so only load-more reaches the listener; onRefresh is left empty.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                searchLoadMore()
            }
        })
        st_checkbox.setOnCheckedChangeListener { button, isChecked ->
            couponPriceLowerLimit = if (isChecked) 1 else 0
            searchCommodityName()
        }
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key is consumed even when the box is empty; it searches and hides the
                // keyboard only when there is text.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (et_search.text.isNotEmpty()) {
                        searchCommodityName()
                        KeyboardUtils.hideSoftInput()
                    }
                    true
                } else {
                    false
                }
            }
        })
        et_search.addTextChangedListener(object : EditTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Every non-empty edit fires a suggestion request; empty text sends none and
                // leaves the old suggestions as they are.
                if (!TextUtils.isEmpty("$s")) {
                    presenter.requestAssociateSearch(s.toString())
                }
            }
        })
    }


    override fun clickView(v: View?) {
        super.clickView(v)
        when (v) {
            iv_clear -> {
                KeyboardUtils.hideSoftInput()
                finish()
            }
            tv_cancel -> {
                // If the filter bar is showing, cancel leaves the screen; otherwise suggestions
                // are showing, so it brings the filter bar back and hides them.
                if (ll_filter.visibility == View.VISIBLE) {
                    KeyboardUtils.hideSoftInput()
                    finish()
                } else {
                    ll_filter.expandIf(true)
                    rv_association.expandIf(false)
                }
            }
            et_search -> {
                // Tapping the field shows the clear icon and requests suggestions for the trimmed
                // text.
                iv_clear.expandIf(true)
                presenter.requestAssociateSearch(et_search.text.toString().trim())
            }
            cktv_synthesize -> {
                checkSort("0")
                searchCommodityName()
            }
            cktv_sale -> {
                checkSort("1")
                searchCommodityName()
            }
            cktv_commission -> {
                checkSort("2")
                searchCommodityName()
            }
            cktv_filter -> {
                // The filter tab is checked before the popup opens; onDismiss unchecks it again if
                // neither price was entered.
                cktv_filter.isChecked = true
                if (isFilterDialogShow) return
                XPopup.get(this)
                        .asCustom(PriceFilterPop(this)
                                .onSureClick { lowPrice, upPrice ->
                                    priceLowerLimit = lowPrice
                                    priceUpperLimit = upPrice
                                    searchCommodityName()
                                }.setInitData(priceLowerLimit ?: "", priceUpperLimit
                                        ?: ""))
                        .atView(pop_line)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(object : XPopupCallback {
                            override fun onShow() {
                                isFilterDialogShow = true
                            }

                            override fun onDismiss() {
                                isFilterDialogShow = false
                                if (TextUtils.isEmpty(priceLowerLimit) && TextUtils.isEmpty(priceUpperLimit)) {
                                    cktv_filter.isChecked = false
                                }
                            }
                        })
                        .show()
            }
        }
    }

    /**
     * Checks exactly the tab matching type and unchecks the filter tab, though any stored price
     * limits still apply to later searches.
     */
    fun checkSort(type: String) {
        sortType = type
        cktv_synthesize.isChecked = "0" == type
        cktv_sale.isChecked = "1" == type
        cktv_commission.isChecked = "2" == type
        cktv_filter.isChecked = false
    }

    /**
     * Clamps the cursor position to at most 100; for example a 120-character string gives 100, and
     * null gives 0.
     */
    fun getSelectionSize(currentSearch: String?): Int {
        val maxSelection = 100
        return if ((currentSearch?.length ?: 0) > maxSelection) maxSelection else currentSearch?.length ?: 0
    }

    /**
     * The mode is picked by pageLikeId: above zero the next recommendation page is fetched,
     * otherwise the next keyword page with the current filters. Both request 10 items.
     */
    private fun searchLoadMore() {
        val commodityName = et_search.text.toString().trim()
        if (pageLikeId > 0) {
            pageLikeId++
            presenter.guessGoods(pageLikeId, 10)
        } else {
            pageId++
            presenter.requestSearchCommodityName(commodityName, couponPriceLowerLimit, pageId, 10, priceLowerLimit, priceUpperLimit, sortType)
        }
    }

    /**
     * Clears the list, falls back to the hint when the box is blank, and resets both page counters
     * so results replace rather than append.
     */
    private fun searchCommodityName() {
        searchAdapter?.setNewData(null)
        val commodityName = if (TextUtils.isEmpty(et_search.text.toString().trim()))
            et_search.hint else et_search.text.toString().trim()
        pageId = 1
        pageLikeId = 0
        presenter.requestSearchCommodityName(commodityName.toString(), couponPriceLowerLimit, pageId, 10, priceLowerLimit, priceUpperLimit, sortType)
    }

    fun onSearchCommoditySuccess(result: CommodityList) {
        refreshLayout.finishLoadMore()
        // Load-more is turned off only when the page is the last one and not empty. For example,
        // last with 5 items gives off, last with none gives on, and not last gives on.
        refreshLayout.setEnableLoadMore(!(result.isLastPage && !(result.list.isNullOrEmpty())))
        val list = mutableListOf<SearchSubTypeBean>()
        result.list?.forEach { list.add(SearchSubTypeBean(MultipleItem.TEXT, it)) }
        // An empty first page switches to recommendation mode by setting pageLikeId to 1 and
        // asking for guessed goods.
        if (1 == pageId) {
            if (result.list.isNullOrEmpty()) {
                pageLikeId = 1
                presenter.guessGoods(pageLikeId, 10)
            } else {
                ll_filter.expandIf(true)
                iv_clear.expandIf(false)
                rv_association.expandIf(false)
                searchAdapter?.setNewData(list)
            }
        } else {
            // Pages after the first are appended to the list.
            searchAdapter?.addData(list)
        }
    }

    fun onSearchCommodityFailure() {
        // Only stops the load-more spinner; pageId keeps the value searchLoadMore already raised.
        refreshLayout.finishLoadMore()
    }


    /**
     * Uses the same load-more rule as the keyword search; an empty result leaves the list
     * unchanged.
     */
    fun onGuessGoodsListSuccess(result: CommodityList) {
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(!(result.isLastPage && !(result.list.isNullOrEmpty())))
        val list = mutableListOf<SearchSubTypeBean>()
        if (result.list.isNullOrEmpty()) {
            //暂无内容
        } else {
            result.list?.forEach { list.add(SearchSubTypeBean(MultipleItem.TEXT, it)) }
            if (1 == pageLikeId) {
                ll_filter.expandIf(!(result.list.isNullOrEmpty()))
                iv_clear.expandIf(false)
                rv_association.expandIf(false)
                // On the first recommendation page, the first item is also inserted at index 0 as
                // an IMG-type row, so it appears twice.
                list.add(0, SearchSubTypeBean(MultipleItem.IMG, result.list!!.get(0)))
                searchAdapter?.setNewData(list)
            } else {
                searchAdapter?.addData(list)
            }
        }

    }

    fun onAssociateSearchSuccess(associateSearch: AssociateSearch) {
        // An empty result keeps the old suggestion data but hides the list; the filter bar is
        // hidden either way.
        if (!associateSearch.result.isNullOrEmpty()) {
            mAssociationAdapter?.setNewData(associateSearch.result)
        }
        rv_association.expandIf(!associateSearch.result.isNullOrEmpty())
        ll_filter.expandIf(false)
    }

    fun onAssociateSearchFailure() {
    }

}
