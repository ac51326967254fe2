/*
 * Shows the user's collected posts, merchants or goods in a RecyclerView, using one of four row
 * layouts. The constructor's type string makes every row a merchant or goods row; otherwise each
 * post row picks a single-image or image-grid layout from its image count. Every row binds its
 * title and collect time, and has a remove button. That button asks for confirmation, then sends
 * the unfavorite request that matches the row type. Successful removals and row taps go only to
 * the OnDataChangedListener registered through setOnDataChangedListener, which has to update the
 * list itself.
 */
package com.zennerix.module_mine.ui.collection

import adapter.ImagesAdapterNew
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import basenew.CommonAdapter
import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertType
import com.melnonex.api.params.collection.GoodsCollectionParams
import com.melnonex.api.params.collection.MerchantCollectionParams
import com.melnonex.api.pojo.collection.CollectBean
import com.melnonex.api.server.collectionApi
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.module_community.CommunityApiServer
import com.zennerix.module_mine.R
import glide.ImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mvp.FragmentMvpBase
import net.CommonHttpResponse
import net.NetManage
import pojo.PostCollectParam
import pojo.PostImgBean
import simplifyspan.ToolSpan
import tool.ToolImageLoader
import tool.ToolView

/**
 * @Description: 我的收藏
 */

class AdapterMyCollection(private val fragment: FragmentMvpBase<*>,private val currentType: String): CommonAdapter<CollectBean,CommonAdapter.CommonViewHolder>(fragment.activity){
    /**
     * View-type codes returned by getItemViewType and turned into layouts by bindItemView.
     */
    companion object{
        //商铺动态单图片收藏
        const val TYPE_POST_SINGLE_IMG = 1
        //商铺动态其他条目收藏
        const val TYPE_POST_OTHER_IMG = 2
        //商家收藏
        const val TYPE_MERCHANT = 3
        //商品收藏
        const val TYPE_GOODS = 4
    }

    /**
     * Stays null until setOnDataChangedListener is called; every use goes through ?., so taps and
     * confirmed removals before then have no visible effect.
     */
    private var listener : OnDataChangedListener?=null

    /**
     * Any view type outside the four constants falls back to the goods layout.
     */
    override fun bindItemView(viewType: Int): Int {
        var currentLayoutId: Int
        when (viewType) {
            TYPE_POST_SINGLE_IMG -> currentLayoutId = R.layout.item_right_image_collect_layout
            TYPE_POST_OTHER_IMG -> currentLayoutId = R.layout.item_other_img_collect_layout
            TYPE_MERCHANT -> currentLayoutId = R.layout.item_collection_merchant_layout
            TYPE_GOODS -> currentLayoutId = R.layout.item_collection_goods_layout
            else -> currentLayoutId = R.layout.item_collection_goods_layout
        }
        return  currentLayoutId
    }

    override fun onBindView(holder: CommonViewHolder, itemData: CollectBean, position: Int) {
        // This local int view type shadows the constructor's string of the same name.
        val currentType = getItemViewType(position)
        when(currentType){
            TYPE_POST_SINGLE_IMG -> {
                // Only the first image URL is loaded; a null list loads nothing.
                itemData.postContentImgList?.let {
                    ImageLoader.loadImgNew(holder.getView(R.id.iv_right_image),it[0].imgUrl)
                }
            }

            TYPE_POST_OTHER_IMG -> {
                val recyclerView=holder.getView<RecyclerView>(R.id.rv_images)
                // Lets the nested grid move with the outer list instead of scrolling on its own.
                recyclerView.isNestedScrollingEnabled=false
                val manager= GridLayoutManager(holder.itemView.context,3)
                recyclerView.layoutManager=manager
                // Rows are recycled and rebound, so without this check each bind would add another
                // decoration and widen the spacing every time.
                if (recyclerView.itemDecorationCount==0){
                    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            super.getItemOffsets(outRect, view, parent, state)
                            // the last image of a row of three or more gets no right spacing
                            outRect.right = if (parent.adapter!!.itemCount < 3) {
                                DensityUtil.dp2px(fragment.context, 5f)
                            } else {
                                // Example: with 5 images, positions 0 to 3 get 5dp on the right
                                // and position 4 gets 0; with 2 images, both get 5dp.
                                if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                                    DensityUtil.dp2px(fragment.context, 5f)
                                } else 0
                            }
                        }
                    })
                }
                // A fresh adapter is attached on each bind, so no image data carries over from a
                // recycled row.
                val ian = ImagesAdapterNew()
                recyclerView.adapter = ian
                // taps on the image grid are forwarded to the item view
                recyclerView.setOnTouchListener(object :View.OnTouchListener{
                    override fun onTouch(v: View?, event: MotionEvent): Boolean {
                        // On ACTION_UP the item view's click runs, which reaches onItemClick
                        // through the listener set below.
                        if (event.actionMasked  == MotionEvent.ACTION_UP) {
                            holder.itemView.performClick()
                        }
                        // Returning false leaves the touch unconsumed, so the grid still handles
                        // it normally.
                        return false
                    }

                })
                itemData.postContentImgList?.let { list ->
                    val imgList = Array(list.size) { list[it].imgUrl }
                    ian.setData(imgList)
                }
            }

            TYPE_MERCHANT -> {
                ToolImageLoader.load(holder.getView(R.id.iv_img),itemData.imgUrl)
                holder.getView<TextView>(R.id.tv_merchant_name).text=itemData.merchantName
                holder.getView<TextView>(R.id.tv_desc).apply {
                    // The description view is hidden when the text is null or empty, so no blank
                    // line shows.
                    if (itemData.shortDesc.isNullOrEmpty()){
                        ToolView.gone(this)
                    }else{
                        ToolView.visible(this)
                        text=itemData.shortDesc
                    }
                }
                // The shelves marker shows only when status is exactly 0.
                ToolView.visibility(holder.getView(R.id.iv_shelves),0== itemData.status)
            }

            TYPE_GOODS -> {
                ToolImageLoader.load(holder.getView(R.id.iv_img),itemData.headPics)
                holder.getView<TextView>(R.id.tv_goods_name).text=itemData.name
                holder.getView<TextView>(R.id.tv_original_price).text="原价:￥"+itemData.originalPrice
                // Only the "￥price" part of the present-price text is coloured.
                holder.getView<TextView>(R.id.tv_present_price).text=ToolSpan.getSpColor("现价:￥"+itemData.price,"￥"+itemData.price, ContextCompat.getColor(fragment.context!!,R.color.color_ff6a36))
                // For goods, the marker depends on shelfType being 0 rather than on status.
                ToolView.visibility(holder.getView(R.id.iv_shelves), 0 == itemData.shelfType)
            }
        }
        holder.apply {
            setText(R.id.tv_news_title,itemData.title)
            setText(R.id.tv_collect_time,itemData.displayTime)
            // The confirm handler picks its request from getItemViewType at the moment of the
            // click, and passes on the position captured at bind time.
            getView<TextView>(R.id.tv_remove).setOnClickListener(object :OnViewClickListener(){
                override fun onViewClick(v: View?) {
                    SweetAlertDialog(itemView.context, SweetAlertType.NORMAL_TYPE).apply {
                        setTitleText("温馨提示")
                        setContentText("你确定要移除这个收藏吗")
                        setConfirmText("确定")
                        setCancelText("取消")
                        setConfirmClickListener{
                            when(getItemViewType(position)){

                                TYPE_MERCHANT -> {
                                    // Each request runs in a new MainScope with an empty exception
                                    // handler, so a failed request is dropped silently and the row
                                    // stays.
                                    MainScope().launch(CoroutineExceptionHandler { _, _ -> }) {
                                        val params= MerchantCollectionParams(itemData.merchantId)
                                        val response=collectionApi.requestMerchantCollection(params)
                                        // Comparing with true treats a null result as failure.
                                        if (response.result==true){
                                            listener?.removeItemData(position)
                                        }
                                    }
                                }

                                TYPE_GOODS -> {
                                    MainScope().launch(CoroutineExceptionHandler { _, _ -> }) {
                                        val params=GoodsCollectionParams(itemData.goodsId)
                                        val response=collectionApi.requestGoodsCollection(params)
                                        if (response.result==true){
                                            listener?.removeItemData(position)
                                        }
                                    }
                                }
                                else -> {
                                    // Post rows of either image type are unfavorited by the item
                                    // id as a string, through an enqueued callback; only
                                    // onSuccessed triggers removal.
                                    NetManage.getInstance().getApiServer(CommunityApiServer::class.java)
                                            .requestPostCollect(PostCollectParam(itemData.id.toString()))
                                            .enqueue(object : CommonHttpResponse<Void?>() {
                                                override fun onSuccessed(response: CommonResult<Void?>) {
                                                    listener?.removeItemData(position)
                                                }
                                            })
                                }
                            }
                            // The dialog closes right away, before the request ends; the row
                            // disappears later, through the listener.
                            it.dismiss()
                        }
                        setCancelClickListener {
                            it.dismiss()
                        }
                        show()
                    }
                }
            })
            // A tap on the row reports the bound position and bean to the listener.
            itemView.setOnClickListener(object :OnViewClickListener(){
                override fun onViewClick(v: View?) {
                    listener?.onItemClick(position,itemData)
                }

            })
        }
    }


    /**
     * Returns TYPE_GOODS for "GOODS" and TYPE_MERCHANT for "MERCHANT". Any other string means post
     * rows, where a null image list counts as one image. Example: sizes 1 or null give
     * TYPE_POST_SINGLE_IMG, and sizes 0 or 3 give TYPE_POST_OTHER_IMG.
     */
    override fun getItemViewType(position: Int): Int {
        return when(currentType){
            "GOODS" ->TYPE_GOODS
            "MERCHANT" ->TYPE_MERCHANT
            else -> if ((dataList[position].postContentImgList?.size ?: 1) != 1)
                TYPE_POST_OTHER_IMG
            else
                TYPE_POST_SINGLE_IMG
        }

    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        this.listener=listener
    }

    /**
     * Callbacks through which the adapter hands row taps and confirmed removals to its owner.
     */
    interface OnDataChangedListener{
        /**
         * Called for a tap on the row, or for a touch released on a post row's image grid.
         */
        fun onItemClick(position: Int, itemData: CollectBean)
        /**
         * Called only after the server confirms the removal; the adapter leaves its own data
         * unchanged.
         */
        fun removeItemData(position: Int)
    }
}
