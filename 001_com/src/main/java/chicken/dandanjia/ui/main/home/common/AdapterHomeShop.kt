/*
 * Binds ParityAdvert items into home-grid cards and picks a shop card or an ad card for each item
 * from its isParity flag. getItemViewType maps that flag to a view type, onCreateViewHolder
 * inflates the matching layout into ShopViewHolder or AdViewHolder, and onBindViewHolder casts the
 * holder back using the same flag. The flag must therefore stay the same between creating a holder
 * and binding it. Card size is recomputed from the screen width on every bind. getItemViewType and
 * getItemCount read advertList, while binding reads the base class's list, which advertList was
 * passed to at construction.
 */
package chicken.dandanjia.ui.main.home.common

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chicken.dandanjia.R

import com.bumptech.glide.Glide

import mvp.FragmentMvpBase4Main

import pojo.ParityAdvert

import tool.ToolCommon
import tool.ToolImageLoader

import utils.ScreenUtils

import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

class AdapterHomeShop(
    private val fragment: FragmentMvpBase4Main<*>,
    private val advertList: MutableList<ParityAdvert>
) : AdapterBase4DA<BaseViewHolder, ParityAdvert>(fragment.activity, advertList) {

    /**
     * Type 1 means shop card and 0 means ad card; onBindViewHolder depends on this mapping when it
     * casts the holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (advertList[position].isParity) {
            1
        } else {
            0
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_home_ad, parent, false)
                return  AdViewHolder(itemView)
            }
            1 -> {
                val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_home_shop, parent, false)
                return  ShopViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_home_ad, parent, false)
                return  AdViewHolder(itemView)
            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemData = list[position]
        // Card width is half the screen width after 42dp of margins. For example, on a 1080px
        // screen where 42dp converts to 126px, each card is (1080 - 126) / 2 = 477px.
        val width = (ScreenUtils.getScreenWidth(fragment.context) - ScreenUtils.dp2px(42f)) /2

        if (itemData.isParity){
            // This cast matches the holder created for view type 1. If an item's isParity changed
            // after its view was created, the cast throws ClassCastException.
            val myHolder = holder as ShopViewHolder
            myHolder.titleText!!.text = itemData.title

            myHolder.cl_root!!.layoutParams.width = width
            // Two square product images share the card width minus 24dp. With a 477px card and
            // 24dp as 72px, each side is (477 - 72) / 2 = 202px.
            val img_wh = (width-ScreenUtils.dp2px(24f)) / 2
            myHolder.iv_shop_img1!!.layoutParams.width =img_wh
            myHolder.iv_shop_img1!!.layoutParams.height =img_wh
            myHolder.iv_shop_img2!!.layoutParams.width =img_wh
            myHolder.iv_shop_img2!!.layoutParams.height =img_wh

            Glide.with(myHolder.iv_shop_title!!).load(itemData.icon).into(myHolder.iv_shop_title!!)
            ToolImageLoader.loadWithCorners(myHolder.iv_shop_img1!!, itemData.mainImgUrl, ToolCommon.dp2px(6f))
            ToolImageLoader.loadWithCorners(myHolder.iv_shop_img2!!, itemData.sideImgUrl, ToolCommon.dp2px(6f))

            // Each price entry is a map read by its "price" and "chnl" keys.
            val dataList:List<HashMap<String,Any>> = itemData.price

            // Shop channel key -> small channel icon
            val shop_icon_map = HashMap<String,Int>()
            shop_icon_map["pdd"] = R.drawable.ic_pin_small
            shop_icon_map["tb"] = R.drawable.ic_taobao_small
            shop_icon_map["jd"] = R.drawable.ic_jd_small


            // The row has three fixed price slots, so index 0..2 fills tag1..tag3 and any later
            // entries are ignored. All slots are cleared first, so slots with no entry stay
            // empty on a recycled holder.
            myHolder.tv_shop_tag1!!.text = ""
            myHolder.tv_shop_tag1!!.setCompoundDrawables(null,null,null,null)
            myHolder.tv_shop_tag2!!.text = ""
            myHolder.tv_shop_tag2!!.setCompoundDrawables(null,null,null,null)
            myHolder.tv_shop_tag3!!.text = ""
            myHolder.tv_shop_tag3!!.setCompoundDrawables(null,null,null,null)
            for (index in 0 until dataList.size) {
                if (index == 0){
                    // A missing "price" key makes toString on null show the text "null".
                    myHolder.tv_shop_tag1!!.text = dataList[index]["price"].toString()
                    // A "chnl" value missing from shop_icon_map leaves the slot without an icon.
                    val drawable1: Drawable? = shop_icon_map[dataList[index]["chnl"]]?.let { fragment.context!!.resources.getDrawable(it) }
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size.
                    drawable1?.let { it.setBounds(0,0,it.minimumWidth, it.minimumHeight) }
                    myHolder.tv_shop_tag1!!.setCompoundDrawables(drawable1,null,null,null)
                }
                if (index == 1){
                    myHolder.tv_shop_tag2!!.text = dataList[index]["price"].toString()
                    val drawable2: Drawable? = shop_icon_map[dataList[index]["chnl"]]?.let { fragment.context!!.resources.getDrawable(it) }
                    drawable2?.let { it.setBounds(0,0,it.minimumWidth, it.minimumHeight) }
                    myHolder.tv_shop_tag2!!.setCompoundDrawables(drawable2,null,null,null)
                }
                if (index == 2){
                    myHolder.tv_shop_tag3!!.text = dataList[index]["price"].toString()
                    val drawable3: Drawable? = shop_icon_map[dataList[index]["chnl"]]?.let { fragment.context!!.resources.getDrawable(it) }
                    drawable3?.let { it.setBounds(0,0,it.minimumWidth, it.minimumHeight) }
                    myHolder.tv_shop_tag3!!.setCompoundDrawables(drawable3,null,null,null)
                }
            }
        }else{
            // Most views in this branch use safe calls and are skipped if the layout lacks them,
            // while the shop branch uses !! and throws.
            val myHolder = holder as AdViewHolder
            myHolder.titleText?.text = itemData.title

            myHolder.cl_root?.layoutParams?.width = width
            // The ad image is 16dp narrower than the card. Its height uses the same formula as a
            // shop image side, for example 202px on a 477px card.
            myHolder.iv_ad_img?.layoutParams?.width =width-ScreenUtils.dp2px(16f)
            myHolder.iv_ad_img?.layoutParams?.height =(width-ScreenUtils.dp2px(24f)) / 2

            myHolder.tv_ad_content?.text = itemData.content.toString()
            // Unlike the other ad views, this one uses !!, so a layout without iv_ad_title throws
            // here.
            Glide.with(myHolder.iv_ad_title!!).load(itemData.icon).into(myHolder.iv_ad_title!!)
            myHolder.iv_ad_img?.let {
                ToolImageLoader.loadWithCorners(it, itemData.mainImgUrl, ToolCommon.dp2px(6f))
            }
        }

    }

    override fun getItemCount(): Int = advertList.size

    /**
     * Looks up its child views once, in init. It then registers itself as the item click listener,
     * so BaseViewHolder must implement View.OnClickListener.
     */
    inner class ShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var cl_root: ConstraintLayout? = null
        var cl_main: ConstraintLayout? = null
        var titleText: TextView? = null

        var tv_shop_tag1: TextView? = null
        var tv_shop_tag2: TextView? = null
        var tv_shop_tag3: TextView? = null

        var iv_shop_title: ImageView? = null
        var iv_shop_img1: ImageView? = null
        var iv_shop_img2: ImageView? = null


        init {
            titleText = itemView.findViewById(R.id.tv_shop_title)

            cl_root = itemView.findViewById(R.id.cl_root)
            cl_main = itemView.findViewById(R.id.cl_main)
            tv_shop_tag1 = itemView.findViewById(R.id.tv_shop_tag1)
            tv_shop_tag2 = itemView.findViewById(R.id.tv_shop_tag2)
            tv_shop_tag3 = itemView.findViewById(R.id.tv_shop_tag3)

            iv_shop_title = itemView.findViewById(R.id.iv_shop_title)
            iv_shop_img1 = itemView.findViewById(R.id.iv_shop_img1)
            iv_shop_img2 = itemView.findViewById(R.id.iv_shop_img2)

            itemView.setOnClickListener(this)
        }
    }

    /**
     * Like ShopViewHolder, it finds its views once and handles item clicks itself through
     * BaseViewHolder.
     */
    inner class AdViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var cl_root: ConstraintLayout? = null
        var cl_main: ConstraintLayout? = null
        var titleText: TextView? = null
        var tv_ad_content: TextView? = null
        var iv_ad_title: ImageView? = null
        var iv_ad_img: ImageView? = null


        init {
            titleText = itemView.findViewById(R.id.tv_ad_title)

            cl_root = itemView.findViewById(R.id.cl_root)
            cl_main = itemView.findViewById(R.id.cl_main)
            tv_ad_content = itemView.findViewById(R.id.tv_ad_content)
            iv_ad_title = itemView.findViewById(R.id.iv_ad_title)
            iv_ad_img = itemView.findViewById(R.id.iv_ad_img)

            itemView.setOnClickListener(this)
        }
    }
}
