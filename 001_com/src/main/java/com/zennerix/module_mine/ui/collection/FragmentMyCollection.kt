/*
 * Shows a paged, pull-to-refresh list of collected items of one type, chosen by the fragment
 * argument, in a RecyclerView whose adapter is wrapped by HeaderAndFooterWrapper. A
 * pull-to-refresh resets to page 1 and replaces the list, while the wrapper's loading listener
 * raises the page and appends. Both paths call presenter.getCollectionList, which calls back
 * processData. The shared fields isRefresh and currentPageNum then decide whether the list is
 * replaced or appended, and whether the page is rolled back. For "GOODS" and "MERCHANT" no request
 * is made, so only the empty-list text and the indicators are updated. An EventBus event removes
 * the last tapped item once it is reported as no longer collected.
 */
package com.zennerix.module_mine.ui.collection

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import basenew.HeaderAndFooterWrapper

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.collection.CollectBean
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.module_mine.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import h5.OpenH5PageUtils

import mvp.FragmentMvpLazyBase

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.BasePageList
import pojo.Events

import tool.ToolView

class FragmentMyCollection : FragmentMvpLazyBase<PresenterMyCollection4F>() {

    private var collectAdapter: AdapterMyCollection? = null
    private var wrapperAdapter: HeaderAndFooterWrapper? = null
    /**
     * Used when no argument is given; lazyLoad, onItemClick and the presenter compare it against
     * the same literals.
     */
    private var currentType: String = "GOODS"
    /**
     * Page numbers start at 1; only onRefresh and lazyLoad reset the page to 1.
     */
    private var currentPageNum = 1
    /**
     * True means replace the list and finish the refresh; false means append, finish load-more,
     * and undo the page increment on a null result.
     */
    private var isRefresh: Boolean = true
    /**
     * -1 means no tapped item is pending; refreshCollect reads this position and resets it.
     */
    private var clickPosition: Int = -1

    override fun layoutId(): Int {
        return R.layout.fragment_my_collection
    }

    override fun initConfig() {
        val arguments: Bundle? = arguments
        // The key must match the one that getInstance writes.
        currentType = arguments?.getString("key_collection_merchant") ?: "GOODS"
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection).setEnableRefresh(true)
        // Paging comes from the wrapper's loading listener instead, so onLoadMore below is left
        // empty.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection).setEnableLoadMore(false)
    }

    override fun initAdapter() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection).layoutManager = layoutManager
        collectAdapter = AdapterMyCollection(this, currentType)
        wrapperAdapter = HeaderAndFooterWrapper(collectAdapter, context).apply {

            // 设置加载监听器
            setLoadingListener(
                requireView().findViewById(R.id.rv_my_collection),
                object : HeaderAndFooterWrapper.LoadingListener {
                    override fun loadingMore() {
                        // The page number is raised before the request and is rolled back in
                        // processData if it fails, so the next scroll asks for the same page again.
                        currentPageNum++
                        isRefresh = false
                        presenter.getCollectionList(currentType, currentPageNum)
                    }
                }
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection).adapter = wrapperAdapter
    }

    override fun initEvent() {
        // 设置 SRL 刷新监听器
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from the first page and replaces whatever is shown.
                currentPageNum = 1
                isRefresh = true
                presenter.getCollectionList(currentType, currentPageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 不处理
            }
        })

        // 收藏列表的改变回调
        collectAdapter?.setOnDataChangedListener(object :
            AdapterMyCollection.OnDataChangedListener {
            override fun removeItemData(position: Int) {
                // Treats a null adapter or null list as size 0, so any removal is skipped; e.g.
                // position 3 in a 3-item list is ignored.
                if (position < (if (collectAdapter == null) 0 else if (collectAdapter!!.dataList == null) 0 else collectAdapter!!.dataList!!.size)) {
                    wrapperAdapter?.removeItemData(position)
                    // Shows the empty-list text as soon as the last item is removed.
                    ToolView.visibility(
                        requireView().findViewById<TextView>(R.id.tv_empty_list),
                        (if (collectAdapter == null) 0
                        else if (collectAdapter!!.dataList == null) 0
                        else collectAdapter!!.dataList!!.size) == 0
                    )
                }
            }

            override fun onItemClick(position: Int, itemData: CollectBean) {
                // Remembered even when the tap below opens nothing, so a later refreshCollect
                // event can remove this row.
                clickPosition = position
                when (currentType) {
                    "GOODS" -> { // 商品
                        // Goods open only when shelfType is 1; any other value ignores the tap.
                        if (itemData?.shelfType == 1) {
                            OpenH5PageUtils.jumpToGoodsDetail(context, itemData.goodsId)
                        }
                    }

                    "MERCHANT" -> { // 商户
                        // Merchants open only when status is 1.
                        if (itemData?.status == 1) {
                            OpenH5PageUtils.jumpToMerchantDetail(context, itemData.merchantId)
                        }
                    }

                    "POST" -> {
                        // Posts always navigate; a null id is passed as the string "null", because
                        // toString on a nullable value gives that.
                        ARouter.getInstance().build("/community/postDetail")
                            .withString("postId", itemData?.id.toString()).navigation()

                    }

                }
            }
        })
    }

    override fun lazyLoad() {
        currentPageNum = 1
        isRefresh = true
        // These types skip the presenter; processData(null) with isRefresh true only updates the
        // empty text and ends the refresh.
        if (currentType == "GOODS" || currentType == "MERCHANT") {
            processData(null)
        } else {
            presenter.getCollectionList(currentType, currentPageNum)
        }
    }

    /**
     * 适配器绑定数据
     */
    fun processData(netList: CommonResult<BasePageList<CollectBean>>?) {
        // For example, a failed page-2 load-more sets the page back to 1, so the next scroll asks
        // for 2 again.
        if (netList?.result == null && !isRefresh) {
            currentPageNum--
        }
        // A null result leaves the list untouched; otherwise completeLoading gets the hasNextPage
        // flag so the wrapper knows whether to keep loading.
        netList?.result?.let {
            if (isRefresh) {
                wrapperAdapter?.setDataList(it.list)
            } else {
                wrapperAdapter?.addDataList(it.list)
            }
            wrapperAdapter?.completeLoading(it.isHasNextPage)
        }
        // Runs after every result, failures included, so the empty-list text always reflects the
        // current list size.
        ToolView.visibility(
            requireView().findViewById<TextView>(R.id.tv_empty_list),
            (if (collectAdapter == null) 0 else if (collectAdapter!!.dataList == null) 0 else collectAdapter!!.dataList!!.size) == 0
        )

        // Ends only the indicator that belongs to the request just finished.
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection).finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection).finishLoadMore()
        }

    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCollect(collect: Events.refreshCollect) {
        // Only acts after an item was clicked (clickPosition is -1 until then) and only when the
        // event reports the item as no longer collected; clickPosition is reset after the
        // removal, and a position past the end of the list is ignored.
        if (-1 != clickPosition && collect.isCollect.not()) {
            if (clickPosition < (collectAdapter?.dataList?.size ?: 0)) {
                wrapperAdapter?.removeItemData(clickPosition)
            }
            clickPosition = -1
        }
    }

    companion object {
        /**
         * Stores the type under the key that initConfig reads back.
         */
        fun getInstance(type: String) =
            FragmentMyCollection().apply {
                arguments = Bundle().apply {
                    putString("key_collection_merchant", type)
                }
            }
    }

    /**
     * refreshCollect needs this to stay true to receive Events.refreshCollect.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
