/*
 * Shows the detail page for one goods item. It reads the goods id and modes from the Intent, asks
 * the presenter for the detail and its pictures, and fills the header, prices, coupon, scores,
 * banner and bottom bar once requestGoodDetail receives a bean. Buying and sharing both go through
 * checkAuthorTaoBao, and way_bindTaobao records which of the two should follow once Taobao binding
 * is confirmed, either in requestCheckBindTaobaoSuccess or in the EventBus authorization event.
 * Sharing needs linkUrl, which requestGoodLinkSuccess stores. initView must run before the result
 * methods, because they rely on the userManage and adapters it sets.
 */
package chicken.dandanjia.ui.goods

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import chicken.dandanjia.R

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.GoodDetailsModel
import com.melnonex.framework.ext.copy
import com.melnonex.framework.ext.dpToPixel
import com.melnonex.framework.ext.expandIf
import com.melnonex.framework.ext.removeEndZero
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

import dialog.ApplyTaoBaoAuthorizationDialog
import dialog.BuyDialog
import dialog.GoodsShareEarnDialog

import glide.ImageLoader

import h5.H5Service
import h5.OpenH5PageUtils

import java.io.Serializable
import java.math.BigDecimal

import kotlin.math.min

import kotlinx.android.synthetic.main.activity_commodity.*

import mvp.ActivityMvpBase

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.CommodityList
import pojo.CouponsLinkBean
import pojo.Events
import pojo.GoodDetailBean
import pojo.GoodPicBean

import simplifyspan.ToolSpan

import tool.gone

import user.UserManage

import utils.ShareUtils

import views.MyImageView
import views.SelfBanner

@Route(path = "/goods/goodsDetail")
class CommodityActivity() : ActivityMvpBase<GoodsDetailPresenter>() {
    override fun initView() {
        StatusBarUtil.darkMode(this);
        userManage = UserManage.getInstance()
        // Top inset for the header: the notch height on notched screens, otherwise the status bar
        // height, with 25 dp used when the reported value is zero. Each header view then gets 15
        // dp plus that inset on top, so it sits below the system area.
        if (ImmersionBar.hasNotchScreen(this)) {
            var top =
                if (ImmersionBar.getNotchHeight(this) === 0) dpToPixel(
                    25,
                    this
                ) else ImmersionBar.getNotchHeight(this)
            tv_title.setPadding(0, dpToPixel(15, this) + top, 0, dpToPixel(15, this))
            iv_detail_back.setPadding(
                dpToPixel(10, this),
                dpToPixel(15, this) + top,
                0,
                dpToPixel(15, this)
            )
            iv_mask_back.setPadding(
                dpToPixel(10, this),
                dpToPixel(15, this) + top,
                0,
                dpToPixel(15, this)
            )
            iv_detail_share.setPadding(
                0,
                dpToPixel(15, this) + top,
                dpToPixel(10, this),
                dpToPixel(15, this)
            )
        } else {
            // Same padding as the notch branch, but driven by the status bar height.
            var top =
                if (ImmersionBar.getStatusBarHeight(this) === 0) dpToPixel(
                    25,
                    this
                ) else ImmersionBar.getStatusBarHeight(this)
            tv_title.setPadding(0, dpToPixel(15, this) + top, 0, dpToPixel(15, this))
            iv_detail_back.setPadding(
                dpToPixel(10, this),
                dpToPixel(15, this) + top,
                0,
                dpToPixel(15, this)
            )
            iv_mask_back.setPadding(
                dpToPixel(10, this),
                dpToPixel(15, this) + top,
                0,
                dpToPixel(15, this)
            )
            iv_detail_share.setPadding(
                0,
                dpToPixel(15, this) + top,
                dpToPixel(10, this),
                dpToPixel(15, this)
            )
        }
        // The loading gif starts only when Glide accepts this context, as with the other Glide
        // calls on this page.
        if (ImageLoader.isValidContextForGlide(this)) {
            ImageLoader.loadGif(iv_loading, R.drawable.loading)
        }
        mGoodImgAdapter =
            CommodityActivityGoodPicAdapter(R.layout.goods_details_item, null)
        // Vertical scrolling is turned off so this picture list never scrolls by itself and
        // doesn't compete with the page's own scrolling.
        lly_detail_good_pic.layoutManager = object : LinearLayoutManager(this@CommodityActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        lly_detail_good_pic.adapter = mGoodImgAdapter
        // Related goods show in the goods search's row: picture, title, shop and price.
        mAdapter = object : BaseQuickAdapter<CommodityList.Commodity, BaseViewHolder>(R.layout.commodity_item) {
            override fun convert(helper: BaseViewHolder, item: CommodityList.Commodity?) {
                helper.setText(R.id.tv_commodity_title, item?.commodityTitle)
                    .setText(R.id.tv_commodity_shop, item?.shopName)
                    .setText(R.id.tv_commodity_money, item?.commodityPrice?.removeEndZero())
                ImageLoader.loadRoundedCornersImg(helper.getView(R.id.iv_commodity_pic), item?.imgUrl, dpToPixel(4, this@CommodityActivity))
            }
        }
        rv_related_suggestion.layoutManager = LinearLayoutManager(this)
        registerClicks(
            iv_collect, iv_now_get, tv_buy, iv_detail_share, tv_share,
            iv_terrace_logo, tv_terrace_name, iv_detail_back, btn_copy, vip_bg_layout,
            iv_mask_back, tv_now_get, iv_commodity_coupon_bg, btn_back, ll_zero_bottom
        )
        // Missing extras keep the defaults: goodsId stays empty, zeroShop stays null and jumpType
        // stays 2, and the requests below still run with those values.
        if (intent.hasExtra("goodsId")) {
            this.goodsId = intent.getStringExtra("goodsId")
        }
        if (intent.hasExtra(PARAM_ZERO_SHOP)) {
            this.zeroShop = intent.getStringExtra(PARAM_ZERO_SHOP)
        }
        if (intent.hasExtra(PARAM_JUMP_TYPE)) {
            this.jumpType = intent.getIntExtra(PARAM_JUMP_TYPE, 2)
        }
        // Both requests start together with no order between them. requestGoodDetailPic only
        // reveals the picture section, so it doesn't depend on the detail being shown first.
        presenter.requestGoodsDetail(goodsId, jumpType)
        presenter.requestGoodsDetailImage(goodsId)
    }

    override fun clickView(v: View?) {
        super.clickView(v)
        when (v?.id) {
            // Buying sets the buy mode first, so that once binding is confirmed goTaobao opens the
            // coupon or goods link instead of fetching a share link. ll_zero_bottom is the bar
            // shown in zero-price mode, and it buys the same way.
            R.id.tv_buy, R.id.ll_zero_bottom -> {
                way_bindTaobao = WAY_GOODBUY_TAOBAO_BIND
                checkAuthorTaoBao()
            }

            R.id.iv_detail_share, R.id.tv_share -> shareTips()

            // The shop logo and name open the shop page only when a detail has arrived and carries
            // a shopUrl. Otherwise the tap does nothing.
            R.id.iv_terrace_logo
                , R.id.tv_terrace_name
            -> goodModel?.shopUrl?.let { ARouter.getInstance().navigation(H5Service::class.java).startH5(this, it) }

            R.id.iv_detail_back -> finish()
            R.id.iv_mask_back -> finish()
            // The non-null assertion throws if there is no detail or no recommendContent.
            // initGoodData shows btn_copy only when recommendContent is non-empty.
            R.id.btn_copy -> {
                val view: View = window.decorView
                copy(goodModel?.recommendContent!!)
                showToast("复制成功")
            }
            R.id.vip_bg_layout -> OpenH5PageUtils.jumpToVipCardPage(this)
            R.id.tv_now_get,
            R.id.iv_now_get -> {
                way_bindTaobao = WAY_GOODBUY_TAOBAO_BIND
                if (BigDecimal(goodsBean?.couponPrice ?: 0.0).compareTo(BigDecimal.ZERO) != 1)
                    checkAuthorTaoBao() else checkAuthorTaoBao()
            }
            // The coupon background reacts only when couponPrice is zero, negative or missing,
            // since compareTo returns 1 only for a positive value. It doesn't set way_bindTaobao,
            // so the mode chosen by the last buy or share tap applies.
            R.id.iv_commodity_coupon_bg -> {
                if (BigDecimal(goodsBean?.couponPrice ?: 0.0).compareTo(BigDecimal.ZERO) != 1)
                    checkAuthorTaoBao()
            }
            R.id.btn_back -> finish()
        }
    }

    /**
     * Shows BuyDialog and builds the target by appending the user's relationId to url, or to
     * couponsLink when url is empty. After 1000 ms on the decor view it dismisses the dialog and
     * opens that address as an H5 page. Example: url a?id=1 with relationId 42 opens
     * a?id=1&relationId=42.
     */
    private fun goTaobao(url: String) {
        BuyDialog.showDialog(this@CommodityActivity)
        var routeUrl = ""
        if (TextUtils.isEmpty(url)) {
            routeUrl = this.couponsLink + "&relationId=" + userManage?.relationId
        } else {
            routeUrl = url + "&relationId=" + userManage?.relationId
        }
        window.decorView.postDelayed({
            BuyDialog.dismissDialog()
            ARouter.getInstance().navigation(H5Service::class.java).startH5(this@CommodityActivity, routeUrl)
        }, 1000)
    }

    /**
     * Handles a loaded detail. With no couponUrl it asks for a coupon link, the value
     * couponsLinkSuccess stores for later buys. It then hides the loading mask, keeps the bean as
     * goodModel and fills the page. For a user with a relationId it also fetches the share link
     * now, so a later share tap can pass the linkUrl check in shareTips at once.
     */
    fun requestGoodDetail(bean: GoodDetailBean, posion: Int) {
        if (TextUtils.isEmpty(bean.couponUrl)) {
            presenter.couponsLink(bean.goodsId.toString(), bean.source.toString())
        }
        rl_mask_loading.expandIf(false)
        this.goodModel = bean
        initGoodData(bean)
        if (!TextUtils.isEmpty(userManage?.relationId)) {
            presenter.requestGoodLink(goodModel!!)
        }
    }

    private var rewardMap = HashMap<Long, Boolean>()
    private var userManage: UserManage? = null
    /**
     * Becomes true only in requestCheckBindTaobaoSuccess with a non-empty url. While it is false,
     * every buy or share check goes back to the presenter.
     */
    private var isBindTaobao = false
    var mAdapter: BaseQuickAdapter<CommodityList.Commodity, BaseViewHolder>? = null
    var mGoodImgAdapter: BaseQuickAdapter<GoodPicBean, BaseViewHolder>? = null
    private var current = 0

    /**
     * Fills the whole page from bean and also keeps it in goodsBean, which the coupon click cases
     * read. bitmapList collects label icons for the title and is shared with the label targets
     * loaded below.
     */
    private fun initGoodData(bean: GoodDetailBean) {
        this.goodsBean = bean
        bean?.run {
            val bitmapList: MutableList<Bitmap> = ArrayList()
            when (bean.shopType) {
                else -> {
                    // Without label URLs the title is plain text, or, for commodityType 2,
                    // prefixed with the welfare label icon. With label URLs each one is loaded by
                    // Glide into a LabelIconTarget, which appends to the shared bitmapList and
                    // sets the title itself, so the title isn't set here in that case.
                    if (bean.labelUrl.isNullOrEmpty()) {
                        if (bean.commodityType == 2) {
                            val bitmap =
                                BitmapFactory.decodeResource(resources, R.drawable.first_welfare_label)
                            bitmapList.add(bitmap)
                            tv_commodity_title?.text =
                                ToolSpan.getIconsText(this@CommodityActivity, bean.commodityTitle ?: "", bitmapList)
                        } else {
                            tv_commodity_title?.text = bean.commodityTitle
                        }
                    } else {
                        for (i in labelUrl.indices) {
                            Glide.with(this@CommodityActivity)
                                .load(labelUrl[i])
                                .into(LabelIconTarget(bean, this@CommodityActivity, bitmapList))
                        }
                    }
                }
            }

            // shopType 1 selects the Tmall name and logo; any other value is treated as Taobao.
            val name = if (1 == bean.shopType) "天猫" else "淘宝"
            // Only the price digits are passed as the part to style at size 24f.
            tv_back_price.text = ToolSpan.getSpSize(
                "¥ " + bean.commodityPrice?.let { removeEndZero(it) },
                bean.commodityPrice?.let { removeEndZero(it) }.toString(),
                24f
            )
            iv_shop_type.setImageResource(
                if (1 == bean.shopType) R.drawable.ic_commodity_tmall_logo
                else R.drawable.ic_commodity_taobao_logo
            )
            tv_origin_price.text =
                "¥ " + bean.reservePrice?.let { removeEndZero(it) } + "  " + name + "商城价"
            // Only the trailing 详见返佣小贴士> part is coloured and clickable. Tapping it opens the
            // rebate tips through CommodityActivityRebateSpanListener.
            var strContent = "提示：部分红包和购物券影响返佣 详见返佣小贴士>"
            var strSpan = "详见返佣小贴士>"
            tv_rebate_tips.text = ToolSpan.getSpColorListener(
                strContent,
                strSpan,
                Color.parseColor("#914828"),
                tv_rebate_tips,
                CommodityActivityRebateSpanListener(bean)
            )

            // An empty recommendContent hides the recommendation block along with btn_copy.
            // Otherwise the head image loads as a circle when Glide accepts the context, and the
            // block is shown.
            if (TextUtils.isEmpty(bean.recommendContent)) {
                iv_recomend_head.expandIf(false)
                btn_copy.expandIf(false)
                view_rebate_tips_line.expandIf(false)
                tv_recommend.expandIf(false)
                tv_recomend_tips.expandIf(false)
            } else {
                bean.headImg?.let {
                    if (ImageLoader.isValidContextForGlide(this@CommodityActivity)) {
                        ImageLoader.loadCircle(
                            iv_recomend_head,
                            it,
                            0
                        )
                    }
                }
                tv_recommend.text = bean.recommendContent
                iv_recomend_head.expandIf(true)
                btn_copy.expandIf(true)
                tv_recommend.expandIf(true)
                tv_recomend_tips.expandIf(true)
            }

            // A null couponPrice counts as 0.0. A positive coupon switches the wording to the
            // after-coupon payment.
            tv_back_money.text =
                if ((bean.couponPrice ?: 0.0) > 0) {
                    "券后支付${bean.discountPrice?.let { removeEndZero(it) }}再返¥${bean.commissionPrice?.let { removeEndZero(it) }}"
                } else {
                    "支付${bean.discountPrice?.let { removeEndZero(it) }}再返${bean.commissionPrice?.let { removeEndZero(it) }}"
                }
            // userManage comes from initView and isVip is asserted non-null, so this throws if
            // either is missing. The VIP upgrade banner shows only to non-VIP users, and only for
            // goods whose commodityType isn't 2.
            if (userManage?.isVip!!) {
                vip_bg_layout.expandIf(false)
            } else {
                if (bean.commodityType == 2) {
                    vip_bg_layout.expandIf(false)
                } else {
                    vip_bg_layout.expandIf(true)
                }
            }
            // VIP users see the member label and the extra commission they already get. Others see
            // the plain label with the vipCommissionPrice they would get after upgrading.
            if (userManage?.isVip!!) {
                iv_back_type.setImageResource(R.drawable.vip_price_label)
                tv_vip_tips.text = "会员专享返现"
                tv_vip_tips.setTextColor(Color.parseColor("#914828"))
                tv_vip_tips.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv_right_update_vip.text =
                    "已为您额外多返¥${removeEndZero(bean.extraCommissionPrice.toString())}"
                tv_right_update_vip.setTextColor(Color.parseColor("#914828"))

            } else {
                iv_back_type.setImageResource(R.drawable.price_label)
                tv_vip_tips.text = "0元升VIP再返¥${removeEndZero(bean.vipCommissionPrice.toString())}"
            }
            // This runs after the VIP choice, so commodityType 2 always replaces iv_back_type:
            // first_price_label_zero when zeroShop is "1", else first_price_label.
            if (bean.commodityType == 2) {
                if (zeroShop == "1") {
                    //0元购
                    iv_back_type.setImageResource(R.drawable.first_price_label_zero)
                } else {
                    iv_back_type.setImageResource(R.drawable.first_price_label)
                }
            }
            //有券的情况下 购买-》领取
            if (BigDecimal(bean.couponPrice ?: 0.0).compareTo(BigDecimal.ZERO) == 1) {
                // BigDecimal.compareTo returns 1 only for a positive couponPrice, with null
                // counting as 0.0. Example: 5.0 shows the coupon amount and the claim wording; 0.0
                // shows the buy wording and the no-coupon text with the commission.
                tv_coupon_money.setText(
                    ToolSpan.getSpSize(
                        "¥ " + bean.couponPrice?.toString()?.let { removeEndZero(it) } + "优惠券",
                        bean.couponPrice?.toString()?.let { removeEndZero(it) } + "优惠券", 27f
                    )
                )
                tv_now_get.setText("立即领取")
            } else {
                tv_now_get.setText("立即购买")
                tv_no_coupon.setText(
                    ToolSpan.getSpSize(
                        "此 商 品 未 设 优 惠 券\n但 有 返 利 " + bean.commissionPrice?.let { removeEndZero(it) } + " 元",
                        bean.commissionPrice?.let { removeEndZero(it) }.toString(), 18f
                    )
                )
            }
            // If any one of the three scores is empty, all three are set to 4.8, which getScore
            // maps to 平. This also means the !! assertions below see non-null values.
            if (TextUtils.isEmpty(bean.commodityScore)
                || TextUtils.isEmpty(bean.sellerScore)
                || TextUtils.isEmpty(bean.logisticsScore)
            ) {
                bean.commodityScore = "4.8"
                bean.sellerScore = "4.8"
                bean.logisticsScore = "4.8"
            }

            // Each score line passes the score text, a red colour and the label from getScore to
            // ToolSpan. toFloat throws on a score that isn't numeric.
            var spTextShape = ToolSpan.getSpTextShape(
                this@CommodityActivity,
                "宝贝描述 " + bean.commodityScore,
                bean.commodityScore!!,
                Color.parseColor("#FF2C50"),
                getScore(bean.commodityScore?.toFloat()!!)
            )
            tv_baby_describe.text = spTextShape

            spTextShape = ToolSpan.getSpTextShape(
                this@CommodityActivity,
                "卖家服务 " + bean.sellerScore,
                bean.sellerScore!!,
                Color.parseColor("#FF2C50"), getScore(bean.sellerScore.toFloat())
            )
            tv_seller_service.text = spTextShape

            spTextShape = ToolSpan.getSpTextShape(
                this@CommodityActivity,
                "物流服务 " + bean.logisticsScore,
                bean.logisticsScore!!,
                Color.parseColor("#FF2C50"), getScore(bean.logisticsScore.toFloat())
            )
            tv_logistics_service.text = spTextShape
            if (1 == bean.shopType) {
                iv_terrace_logo.setImageResource(R.drawable.ic_commodity_tmall_logo)
            } else {
                iv_terrace_logo.setImageResource(R.drawable.ic_commodity_taobao_logo)
            }
            tv_terrace_name.text = shopName

            // The store button is hidden when shopUrl is empty, and its listener also checks
            // shopUrl before opening the page.
            tv_enter_store.setOnClickListener(
                EnterStoreClickListener(bean, this@CommodityActivity, bitmapList)
            )
            tv_enter_store.expandIf(!TextUtils.isEmpty(bean.shopUrl))
            // Banner pages are made by BannerHolderCreator over imgUrlList and turn every 3000 ms.
            banner_commodity_pic.setPages(
                BannerHolderCreator(bean, this@CommodityActivity, bitmapList),
                bean.imgUrlList
            )
                .startTurning(3000).setPageIndicatorAlign(
                    ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT
                )
            // Looping is enabled only with more than one image. A single image uses the
            // transparent indicator drawables; more images use the white point and line pair.
            banner_commodity_pic.setCanLoop(bean.imgUrlList.size > 1)
            if (bean.imgUrlList.size == 1) {
                banner_commodity_pic.setPageIndicator(
                    intArrayOf(
                        R.drawable.ic_point_trans_4_4,
                        R.drawable.ic_point_trans_4_4
                    )
                )
            } else {
                banner_commodity_pic.setPageIndicator(
                    intArrayOf(
                        R.drawable.ic_point_white_4_4,
                        R.drawable.ic_line_white_4_10
                    )
                )
            }
            // talentLevel and becomeTalent are read through SharedUtils with defaults 0 and false,
            // and the casts assume those stored types. Talent users keep the share button with
            // shareMoney and the self-buy saving text. Others lose the share button and get the
            // other buy background.
            var levelTalent = SharedUtils.getInstance().getValue("talentLevel", 0) as Int
            //判断是否是达人
            var becomeTalent = SharedUtils.getInstance().getValue("becomeTalent", false) as Boolean
            if (levelTalent > 0 || becomeTalent) {
                tv_share.text = "分享赚¥${bean.shareMoney}"
                tv_buy.text = "自购省¥${removeEndZero(bean.favourablePrice.toString())}"
            } else {
                tv_share.gone()
                tv_buy.text = "立刻购买省¥${removeEndZero(bean.favourablePrice.toString())}"
                tv_buy.setBackgroundResource(R.drawable.shape_shoping_buy2)
            }
            when (bean.type) {
                1 -> {
                }
                else -> {
                }
            }
            // The header title fades in over the first 360 dp of scrolling: dis is scrollY capped
            // at 360 dp, and alpha is dis divided by 360 dp. Example, with 360 dp as 1080 px:
            // scrollY 540 gives alpha 0.5, and anything past 1080 gives 1. Past 180 dp the back
            // and share icons switch to their black variants.
            goods_scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val dis = min(dpToPixel(360, this@CommodityActivity), scrollY)
                val alpha = dis * 1f / dpToPixel(360, this@CommodityActivity)
                tv_title.alpha = alpha

                if (dis > dpToPixel(180, this@CommodityActivity)) {
                    iv_detail_back.setImageResource(R.drawable.ic_back_black)
                    iv_detail_share.setImageResource(R.drawable.ic_share_black_1)
                } else {
                    iv_detail_back.setImageResource(R.drawable.ic_detail_back)
                    iv_detail_share.setImageResource(R.drawable.ic_detail_share)
                }
            })
            // The coupon amount shows only for a positive couponPrice, with null counting as 0.0.
            tv_coupon_money?.let {
                tv_coupon_money.expandIf((bean.couponPrice ?: 0.0) > 0)
            }
            // zeroShop "1" reveals ll_zero_bottom, whose tap buys like tv_buy. Any other value,
            // null included, reveals ll_bottom.
            if (zeroShop == "1"){
                ll_zero_bottom.expandIf(true)
            }else{
                ll_bottom.expandIf(true)
            }
        }
    }

        //淘宝授权结果处理
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAuthTaoBao(auth: Events.EventAuthTaoBao) {
            // Runs on the main thread for an authorization result, and a refusal does nothing. A
            // granted result continues the pending action: in share mode it fetches the share
            // link, and in buy mode goTaobao opens couponUrl, else couponsLink, else an empty
            // string. goodModel must already be set.
            if (auth.author) {
                if (way_bindTaobao == WAY_GOODSHARE_TAOBAO_BIND) {
                    presenter.requestGoodLink(goodModel!!)
                } else {
                    goTaobao(goodModel?.couponUrl ?: couponsLink ?: "")
                }
            }
        }

    /**
     * Required so onAuthTaoBao above gets delivered.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only reveals goods_details_empty and changes nothing else on the page.
     */
    fun emptyViewCallBack() {
        goods_details_empty.expandIf(true)
    }

    /**
     * A null or empty picture list leaves the picture title, list and rank divider as they were.
     * Otherwise all three appear and the adapter takes the list.
     */
    fun requestGoodDetailPic(commodityDetailInfos: List<GoodPicBean>?) {
        if (!commodityDetailInfos.isNullOrEmpty()) {
            flow_detail_title.expandIf(true)
            lly_detail_good_pic.expandIf(true)
            view_service_rank.expandIf(true)
            mGoodImgAdapter?.setNewData(commodityDetailInfos)
        }
    }

    private var goodsId = ""
    var goodsBean: GoodDetailBean? = null
    private var way_bindTaobao = WAY_GOODBUY_TAOBAO_BIND
    /**
     * Stores the fetched coupon link, which goTaobao and checkAuthorTaoBao use as the fallback
     * when the detail has no couponUrl.
     */
    fun couponsLinkSuccess(result: CouponsLinkBean) {
        this.couponsLink = result.couponUrl

    }

    /**
     * An empty url returns here without recording isBind, so the next buy asks the presenter
     * again. When bound, the pending way_bindTaobao chooses between fetching the share link and
     * opening url. When not bound, the authorization dialog is shown, and its callback opens the
     * in-app authorization route.
     */
    fun requestCheckBindTaobaoSuccess(isBind: Boolean, url: String?) {
        if (TextUtils.isEmpty(url)) return
        this.isBindTaobao = isBind
        if (isBind) {
            if (way_bindTaobao == WAY_GOODSHARE_TAOBAO_BIND) {
                presenter.requestGoodLink(goodModel!!)
            } else {
                goTaobao(url!!)
            }
        } else {
            ApplyTaoBaoAuthorizationDialog.setDialogListener(
            object : ApplyTaoBaoAuthorizationDialog.DialogListener {
                override fun onCallBack() {
                    ARouter.getInstance().navigation(H5Service::class.java).startH5(
                        this@CommodityActivity,
                        "egg://profession/taobaoAuthorization"
                    )
                }
            })
            ApplyTaoBaoAuthorizationDialog.showDialog(this)
        }
    }

    /**
     * mAdapter is made in initView; an empty list leaves the related section hidden.
     */
    fun requestGoodRecommendSuccess(goods: List<CommodityList.Commodity>) {
        // Copies goods into a new list for the adapter, attaches the adapter and reveals the
        // related section. The item click handler is set again on each call.
        if (goods.isNotEmpty()) {
            view_detail_title_dividing.expandIf(true)
            tv_related_suggestion.expandIf(true)
            recomend_line.expandIf(true)
            rv_related_suggestion.expandIf(true)
            val goodsList: ArrayList<CommodityList.Commodity> = ArrayList()
            for (commodity in goods) {
                goodsList.add(commodity)
            }
            mAdapter?.setNewData(goodsList)
            rv_related_suggestion.adapter = mAdapter
            // A tap opens this same detail route with a GoodDetailsModel holding every goodsId now
            // in the adapter and the tapped position; the position is also sent as
            // PARAM_GOODS_POSITION. A null goodsId throws on the assertion.
            mAdapter?.setOnItemClickListener { _, _, position ->
                val list = ArrayList<String>()
                mAdapter?.run {
                    data?.let {
                        for (commodity in it) {
                            list.add(commodity?.goodsId!!)
                        }
                    }
                }
                ARouter.getInstance().build("/goods/goodsDetail")
                    .withSerializable(
                        PARAM_GOODS_LIST,
                        GoodDetailsModel(-1, list, 0L, position) as Serializable
                    )
                    .withInt(CommodityActivity.PARAM_GOODS_POSITION, position).navigation()
            }
        }
    }

    /**
     * Keeps link as linkUrl for shareTips, then opens the share popup right away for users with a
     * relationId. goodModel must already be set.
     */
    fun requestGoodLinkSuccess(goods: GoodDetailBean, link: String?) {
        this.linkUrl = link
        if (!TextUtils.isEmpty(userManage?.relationId)) {
            ShareUtils.sharePop(this, goodModel!!, link ?: "")
        }
    }

    /**
     * Banner page holder. createView inflates the page without a parent and keeps its container
     * and image, and UpdateUI loads each non-empty url into that image, skipping empty ones.
     */
    class BannerViewHolder(var datas: List<String>, var banner: ConvenientBanner<*>) :
        Holder<String> {
        var imageView: MyImageView? = null
        var container: FrameLayout? = null
        override fun createView(context: Context): View {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_banner_goods_detail_layout, null, false)
            container = view.findViewById(R.id.ll_container)
            imageView = view.findViewById(R.id.img)
            return view
        }

        override fun UpdateUI(context: Context, position: Int, data: String) {
            if (!TextUtils.isEmpty(data)) {
                ImageLoader.loadImgNew(imageView, data)
            }
        }
    }

    override var layoutId: Int = R.layout.activity_commodity

    /**
     * Goes straight to goTaobao only when binding is already known and the user has a relationId.
     * Otherwise the presenter checks binding with the same link: couponUrl, then couponsLink, then
     * an empty string.
     */
    fun checkAuthorTaoBao() {
        if (isBindTaobao && !TextUtils.isEmpty(userManage?.relationId)) {
            goTaobao(goodModel?.couponUrl ?: couponsLink ?: "")
        } else {
            presenter.requestCheckBindTaobao(goodModel?.couponUrl ?: couponsLink ?: "")
        }
    }

    /**
     * Sharing needs a share link, a loaded detail and a relationId. With all three,
     * presenter.everyDayShow() decides between opening the share popup directly and first showing
     * GoodsShareEarnDialog, whose callback closes it and opens the popup. Otherwise it sets share
     * mode and runs the binding check, which can lead to requestGoodLink.
     */
    fun shareTips() {
        if (!TextUtils.isEmpty(linkUrl) && null != goodModel &&
            !TextUtils.isEmpty(userManage?.relationId)
        ) {
            if (presenter.everyDayShow()) {
                ShareUtils.showSharePop(this@CommodityActivity)
            } else {
                GoodsShareEarnDialog.setDialogListener(
                    object : GoodsShareEarnDialog.DialogListener {
                        override fun onCallBack() {
                            GoodsShareEarnDialog.dismissDialog()
                            ShareUtils.showSharePop(this@CommodityActivity)
                        }
                    }
                )
                GoodsShareEarnDialog.showDialog(this)
            }
        } else {
            way_bindTaobao = WAY_GOODSHARE_TAOBAO_BIND
            checkAuthorTaoBao()
        }
    }

    /**
     * Labels a score against 4.8: exactly 4.8 gives 平, above it gives 高 and below it gives 低.
     * Example: 4.9f gives 高 and 4.7f gives 低. Both sides are Float, so the string 4.8 parsed with
     * toFloat equals 4.8f.
     */
    fun getScore(score: Float): String {
        return if (score == 4.8.toFloat()) {
            "平"
        } else if (score > 4.8f) {
            "高"
        } else {
            "低"
        }
    }

    /**
     * Intent extra keys, plus the two way_bindTaobao modes: 1 continues to buying and 2 to
     * fetching the share link.
     */
    companion object {
        const val PARAM_GOODS_LIST = "list"
        const val PARAM_GOODS_POSITION = "position"
        const val PARAM_ZERO_SHOP = "detailType"
        const val PARAM_JUMP_TYPE = "fromType"
        const val WAY_GOODBUY_TAOBAO_BIND = 1;
        const val WAY_GOODSHARE_TAOBAO_BIND = 2;
    }

    var linkUrl: String? = null
    var couponsLink: String? = null
    var goodModel: GoodDetailBean? = null
    var zeroShop: String? = null
    var jumpType: Int = 2

    /**
     * Glide target for one label image. Every label of a detail writes into the same bitmapList,
     * so the list's size tracks how many have loaded.
     */
    class LabelIconTarget(private val bean: GoodDetailBean,
                          private val activity: CommodityActivity,
                          private val bitmapList: MutableList<Bitmap>) : SimpleTarget<Drawable>() {
        /**
         * A BitmapDrawable gives its bitmap; any other drawable type, such as an animated image, is
         * drawn into a new bitmap.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // coerceAtLeast(1) keeps Bitmap.createBitmap, which rejects a zero or negative size,
            // working for drawables without an intrinsic size.
            val bitmap = if (resource is BitmapDrawable) resource.bitmap else Bitmap.createBitmap(
                    resource.intrinsicWidth.coerceAtLeast(1), resource.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            ).also { resource.setBounds(0, 0, it.width, it.height); resource.draw(android.graphics.Canvas(it)) }
            bitmapList.add(bitmap)
            // The title is rebuilt only when bitmapList holds one more entry than labelUrl has
            // URLs. A commodityType 2 welfare icon is then appended, and the title view is looked
            // up by id, so a missing view is skipped.
            if (bitmapList.size - 1 === bean.labelUrl.size) {
                if (bean.commodityType == 2) {
                    val welfareLabel = BitmapFactory.decodeResource(
                            activity.resources,
                            R.drawable.first_welfare_label
                    )
                    bitmapList.add(welfareLabel)
                }
                activity.findViewById<TextView>(R.id.tv_commodity_title)?.text =
                    ToolSpan.getIconsText(
                            activity,
                        bean.commodityTitle ?: "",
                        bitmapList
                    )
            }
        }
    }

    /**
     * Opens shopUrl only when it is non-empty, using the activity it holds as the context.
     */
    class EnterStoreClickListener(private val bean: GoodDetailBean,
                                  private val activity: CommodityActivity,
                                  private val bitmapList: List<Bitmap>) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!TextUtils.isEmpty(bean.shopUrl)) {
                ARouter.getInstance().navigation(H5Service::class.java).startH5(
                        activity,
                    bean.shopUrl ?: ""
                )
            }
        }
    }

    /**
     * Each banner holder gets the detail's imgUrlList and the banner_commodity_pic view looked up
     * in the activity.
     */
    class BannerHolderCreator(private val bean: GoodDetailBean,
                              private val activity: CommodityActivity,
                              private val bitmapList: List<Bitmap>) :
        CBViewHolderCreator<CommodityActivity.BannerViewHolder> {
        override fun createHolder(): CommodityActivity.BannerViewHolder {
            return CommodityActivity.BannerViewHolder(
                    bean.imgUrlList as List<String>,
                    activity.findViewById<SelfBanner>(R.id.banner_commodity_pic)
            )
        }
    }
}
