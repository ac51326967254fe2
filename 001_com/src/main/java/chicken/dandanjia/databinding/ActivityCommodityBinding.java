/*
 * Binds the views of layout R.layout.activity_commodity to typed final fields, so callers reach
 * each child without their own lookups. The inflate overloads turn the layout into a view tree and
 * hand its root to bind. bind finds every required child by id under that root and passes them all
 * to the private constructor, which only stores them. A single missing id stops binding with a
 * NullPointerException that carries the field name. The root must be a RelativeLayout, because
 * bind casts it to one. The child under goods_details_empty is wrapped in its own
 * GoodsDetailsEmptyBinding instead of being exposed as a plain view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.SelfBanner;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every field is
 * final, so the set of views is fixed once binding succeeds.
 */
public final class ActivityCommodityBinding implements ViewBinding {
    /**
     * Holds the view that bind received, cast to RelativeLayout; getRoot returns it, and it is the
     * ancestor of every other view held here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as SelfBanner, so the view under banner_commodity_pic must be that type or a subclass;
     * otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final SelfBanner bannerCommodityPic;

    /**
     * Declared as a TextView, so the layout may use a TextView or any subclass of it under
     * btn_copy.
     */
    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final LinearLayout flowDetailTitle;

    @NonNull
    public final LinearLayout flowServiceRank;

    /**
     * This is a nested binding object rather than a view; the children of the goods_details_empty
     * view are reached through its fields, and its root is the view that bind found under that id.
     */
    @NonNull
    public final GoodsDetailsEmptyBinding goodsDetailsEmpty;

    @NonNull
    public final NestedScrollView goodsScroll;

    /**
     * A ConstraintLayout helper found by id like the other children; it takes part in constraint
     * layout but draws nothing itself.
     */
    @NonNull
    public final Guideline guideH;

    @NonNull
    public final ImageView ivBackType;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivCommentAvatar;

    @NonNull
    public final ImageView ivCommodityCouponBg;

    @NonNull
    public final ImageView ivDetailBack;

    @NonNull
    public final ImageView ivDetailShare;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ImageView ivMaskBack;

    /**
     * Typed TextView, unlike the ImageView fields around it, so the view under iv_now_get must be
     * a TextView or subclass.
     */
    @NonNull
    public final TextView ivNowGet;

    @NonNull
    public final ImageView ivQu;

    @NonNull
    public final ImageView ivRecomendHead;

    @NonNull
    public final ImageView ivShopType;

    @NonNull
    public final ImageView ivTerraceLogo;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llZeroBottom;

    /**
     * A RecyclerView shows no items until a caller gives it a layout manager and an adapter; this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView llyDetailGoodPic;

    /**
     * Typed as plain View, so any view class under recomend_line satisfies bind, and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View recomendLine;

    @NonNull
    public final RelativeLayout rlMaskLoading;

    /**
     * Like llyDetailGoodPic, this list stays empty until a caller supplies its layout manager and
     * adapter.
     */
    @NonNull
    public final RecyclerView rvRelatedSuggestion;

    @NonNull
    public final TextView tvBabyDescribe;

    @NonNull
    public final TextView tvBabyDetailTitle;

    @NonNull
    public final TextView tvBackMoney;

    @NonNull
    public final TextView tvBackPrice;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvCommodityTitle;

    @NonNull
    public final TextView tvCouponMoney;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvEnterStore;

    @NonNull
    public final TextView tvLogisticsService;

    @NonNull
    public final TextView tvNoCoupon;

    @NonNull
    public final TextView tvNowGet;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvRebateTips;

    @NonNull
    public final TextView tvRecomendTips;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvRecommendTips;

    @NonNull
    public final TextView tvRelatedSuggestion;

    @NonNull
    public final TextView tvRightUpdateVip;

    @NonNull
    public final TextView tvSellCount;

    @NonNull
    public final TextView tvSellerService;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTerraceName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipTips;

    @NonNull
    public final TextView tvZero;

    /**
     * Plain View fields such as this one accept any view class in the layout, so changing the
     * element type there needs no change here.
     */
    @NonNull
    public final View viewCommentDividing;

    @NonNull
    public final View viewDetailTitleDividing;

    @NonNull
    public final View viewRebateTipsLine;

    @NonNull
    public final View viewServiceRank;

    /**
     * Typed ConstraintLayout, so the element under vip_bg_layout must be a ConstraintLayout or
     * subclass for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout vipBgLayout;

    /**
     * Parameters are positional, and many share the TextView or ImageView type, so the order here
     * must match the argument list in bind exactly; swapping two same-typed parameters would still
     * compile but would store each view in the other's field.
     */
    private ActivityCommodityBinding(@NonNull RelativeLayout rootView,
            @NonNull SelfBanner bannerCommodityPic, @NonNull TextView btnCopy,
            @NonNull LinearLayout flowDetailTitle, @NonNull LinearLayout flowServiceRank,
            @NonNull GoodsDetailsEmptyBinding goodsDetailsEmpty,
            @NonNull NestedScrollView goodsScroll, @NonNull Guideline guideH,
            @NonNull ImageView ivBackType, @NonNull ImageView ivCollect,
            @NonNull ImageView ivCommentAvatar, @NonNull ImageView ivCommodityCouponBg,
            @NonNull ImageView ivDetailBack, @NonNull ImageView ivDetailShare,
            @NonNull ImageView ivLoading, @NonNull ImageView ivMaskBack,
            @NonNull TextView ivNowGet, @NonNull ImageView ivQu, @NonNull ImageView ivRecomendHead,
            @NonNull ImageView ivShopType, @NonNull ImageView ivTerraceLogo,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llZeroBottom,
            @NonNull RecyclerView llyDetailGoodPic, @NonNull View recomendLine,
            @NonNull RelativeLayout rlMaskLoading, @NonNull RecyclerView rvRelatedSuggestion,
            @NonNull TextView tvBabyDescribe, @NonNull TextView tvBabyDetailTitle,
            @NonNull TextView tvBackMoney, @NonNull TextView tvBackPrice, @NonNull TextView tvBuy,
            @NonNull TextView tvCollect, @NonNull TextView tvCommentContent,
            @NonNull TextView tvCommodityTitle, @NonNull TextView tvCouponMoney,
            @NonNull TextView tvCurrentPrice, @NonNull TextView tvEnterStore,
            @NonNull TextView tvLogisticsService, @NonNull TextView tvNoCoupon,
            @NonNull TextView tvNowGet, @NonNull TextView tvOriginPrice,
            @NonNull TextView tvRebateTips, @NonNull TextView tvRecomendTips,
            @NonNull TextView tvRecommend, @NonNull TextView tvRecommendTips,
            @NonNull TextView tvRelatedSuggestion, @NonNull TextView tvRightUpdateVip,
            @NonNull TextView tvSellCount, @NonNull TextView tvSellerService,
            @NonNull TextView tvShare, @NonNull TextView tvTerraceName,
            @NonNull TextView tvTitle, @NonNull TextView tvVipTips, @NonNull TextView tvZero,
            @NonNull View viewCommentDividing, @NonNull View viewDetailTitleDividing,
            @NonNull View viewRebateTipsLine, @NonNull View viewServiceRank,
            @NonNull ConstraintLayout vipBgLayout) {
        // Each argument is stored as is, with no further checks; the null checks have already been
        // done in bind.
        this.rootView = rootView;
        this.bannerCommodityPic = bannerCommodityPic;
        this.btnCopy = btnCopy;
        this.flowDetailTitle = flowDetailTitle;
        this.flowServiceRank = flowServiceRank;
        this.goodsDetailsEmpty = goodsDetailsEmpty;
        this.goodsScroll = goodsScroll;
        this.guideH = guideH;
        this.ivBackType = ivBackType;
        this.ivCollect = ivCollect;
        this.ivCommentAvatar = ivCommentAvatar;
        this.ivCommodityCouponBg = ivCommodityCouponBg;
        this.ivDetailBack = ivDetailBack;
        this.ivDetailShare = ivDetailShare;
        this.ivLoading = ivLoading;
        this.ivMaskBack = ivMaskBack;
        this.ivNowGet = ivNowGet;
        this.ivQu = ivQu;
        this.ivRecomendHead = ivRecomendHead;
        this.ivShopType = ivShopType;
        this.ivTerraceLogo = ivTerraceLogo;
        this.llBottom = llBottom;
        this.llZeroBottom = llZeroBottom;
        this.llyDetailGoodPic = llyDetailGoodPic;
        this.recomendLine = recomendLine;
        this.rlMaskLoading = rlMaskLoading;
        this.rvRelatedSuggestion = rvRelatedSuggestion;
        this.tvBabyDescribe = tvBabyDescribe;
        this.tvBabyDetailTitle = tvBabyDetailTitle;
        this.tvBackMoney = tvBackMoney;
        this.tvBackPrice = tvBackPrice;
        this.tvBuy = tvBuy;
        this.tvCollect = tvCollect;
        this.tvCommentContent = tvCommentContent;
        this.tvCommodityTitle = tvCommodityTitle;
        this.tvCouponMoney = tvCouponMoney;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvEnterStore = tvEnterStore;
        this.tvLogisticsService = tvLogisticsService;
        this.tvNoCoupon = tvNoCoupon;
        this.tvNowGet = tvNowGet;
        this.tvOriginPrice = tvOriginPrice;
        this.tvRebateTips = tvRebateTips;
        this.tvRecomendTips = tvRecomendTips;
        this.tvRecommend = tvRecommend;
        this.tvRecommendTips = tvRecommendTips;
        this.tvRelatedSuggestion = tvRelatedSuggestion;
        this.tvRightUpdateVip = tvRightUpdateVip;
        this.tvSellCount = tvSellCount;
        this.tvSellerService = tvSellerService;
        this.tvShare = tvShare;
        this.tvTerraceName = tvTerraceName;
        this.tvTitle = tvTitle;
        this.tvVipTips = tvVipTips;
        this.tvZero = tvZero;
        this.viewCommentDividing = viewCommentDividing;
        this.viewDetailTitleDividing = viewDetailTitleDividing;
        this.viewRebateTipsLine = viewRebateTipsLine;
        this.viewServiceRank = viewServiceRank;
        this.vipBgLayout = vipBgLayout;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
     * root's own type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is built detached; with no parent,
     * LayoutInflater does not turn the root element's layout attributes into layout params.
     */
    @NonNull
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the null case reaches
     * parent.addView; when it is false, parent only supplies layout params for the root.
     */
    @NonNull
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate
        // returns the parent rather than the new root when it attaches; bind needs the layout's
        // own root.
        View root = inflater.inflate(R.layout.activity_commodity, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated layout, so
        // parent.addView and bind both get the same view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each id under rootView in a fixed order and builds the binding only if all of them
     * resolve. For example, if every view up to tv_buy is present but tv_buy is not, id becomes
     * R.id.tv_buy and missingName becomes "tvBuy", the lookup returns null, and control breaks out
     * to the throw, giving "Missing required view with ID: tvBuy". Earlier lookups are simply
     * dropped.
     */
    @NonNull
    public static ActivityCommodityBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error can report which view is missing.
        int id;
        // Set before every lookup, so when a break happens it always names the view that just came
        // back null; the message reports the field name, not the resource name.
        String missingName;
        // The labeled block only ends by the return at its end or by a break; a break skips the
        // return and falls through to the throw below.
        missingId: {
            id = R.id.banner_commodity_pic;
            missingName = "bannerCommodityPic";
            // View.findViewById checks rootView itself and then its descendants, returning the
            // first match; the assignment casts the result to the declared type.
            SelfBanner bannerCommodityPic = rootView.findViewById(id);
            if (bannerCommodityPic == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            missingName = "btnCopy";
            TextView btnCopy = rootView.findViewById(id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.flow_detail_Title;
            missingName = "flowDetailTitle";
            LinearLayout flowDetailTitle = rootView.findViewById(id);
            if (flowDetailTitle == null) {
                break missingId;
            }

            id = R.id.flow_service_rank;
            missingName = "flowServiceRank";
            LinearLayout flowServiceRank = rootView.findViewById(id);
            if (flowServiceRank == null) {
                break missingId;
            }

            id = R.id.goods_details_empty;
            missingName = "goodsDetailsEmpty";
            // Found as a plain View, because this id marks a nested layout whose contents are
            // bound separately in the next step.
            View goodsDetailsEmpty = rootView.findViewById(id);
            if (goodsDetailsEmpty == null) {
                break missingId;
            }
            // Wraps the nested layout in its own binding before the remaining lookups run; that
            // binding's bind call decides what happens if the nested layout lacks its own views.
            GoodsDetailsEmptyBinding binding_goodsDetailsEmpty = GoodsDetailsEmptyBinding.bind(goodsDetailsEmpty);

            id = R.id.goods_scroll;
            missingName = "goodsScroll";
            NestedScrollView goodsScroll = rootView.findViewById(id);
            if (goodsScroll == null) {
                break missingId;
            }

            // Guidelines are found by id like ordinary children, so a layout without guide_h fails
            // here even though the guideline draws nothing.
            id = R.id.guide_h;
            missingName = "guideH";
            Guideline guideH = rootView.findViewById(id);
            if (guideH == null) {
                break missingId;
            }

            id = R.id.iv_back_type;
            missingName = "ivBackType";
            ImageView ivBackType = rootView.findViewById(id);
            if (ivBackType == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            missingName = "ivCollect";
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_comment_avatar;
            missingName = "ivCommentAvatar";
            ImageView ivCommentAvatar = rootView.findViewById(id);
            if (ivCommentAvatar == null) {
                break missingId;
            }

            id = R.id.iv_commodity_coupon_bg;
            missingName = "ivCommodityCouponBg";
            ImageView ivCommodityCouponBg = rootView.findViewById(id);
            if (ivCommodityCouponBg == null) {
                break missingId;
            }

            id = R.id.iv_detail_back;
            missingName = "ivDetailBack";
            ImageView ivDetailBack = rootView.findViewById(id);
            if (ivDetailBack == null) {
                break missingId;
            }

            id = R.id.iv_detail_share;
            missingName = "ivDetailShare";
            ImageView ivDetailShare = rootView.findViewById(id);
            if (ivDetailShare == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            missingName = "ivLoading";
            ImageView ivLoading = rootView.findViewById(id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_mask_back;
            missingName = "ivMaskBack";
            ImageView ivMaskBack = rootView.findViewById(id);
            if (ivMaskBack == null) {
                break missingId;
            }

            id = R.id.iv_now_get;
            missingName = "ivNowGet";
            // The id iv_now_get is checked against TextView here; tv_now_get, looked up further
            // down, is a separate id and must also be present.
            TextView ivNowGet = rootView.findViewById(id);
            if (ivNowGet == null) {
                break missingId;
            }

            id = R.id.iv_qu;
            missingName = "ivQu";
            ImageView ivQu = rootView.findViewById(id);
            if (ivQu == null) {
                break missingId;
            }

            id = R.id.iv_recomend_head;
            missingName = "ivRecomendHead";
            ImageView ivRecomendHead = rootView.findViewById(id);
            if (ivRecomendHead == null) {
                break missingId;
            }

            id = R.id.iv_shop_type;
            missingName = "ivShopType";
            ImageView ivShopType = rootView.findViewById(id);
            if (ivShopType == null) {
                break missingId;
            }

            id = R.id.iv_terrace_logo;
            missingName = "ivTerraceLogo";
            ImageView ivTerraceLogo = rootView.findViewById(id);
            if (ivTerraceLogo == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            missingName = "llBottom";
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_zero_bottom;
            missingName = "llZeroBottom";
            LinearLayout llZeroBottom = rootView.findViewById(id);
            if (llZeroBottom == null) {
                break missingId;
            }

            // The RecyclerView is only located here; whether it holds rows depends entirely on
            // what the caller sets up after binding.
            id = R.id.lly_detail_good_pic;
            missingName = "llyDetailGoodPic";
            RecyclerView llyDetailGoodPic = rootView.findViewById(id);
            if (llyDetailGoodPic == null) {
                break missingId;
            }

            id = R.id.recomend_line;
            missingName = "recomendLine";
            View recomendLine = rootView.findViewById(id);
            if (recomendLine == null) {
                break missingId;
            }

            id = R.id.rl_mask_loading;
            missingName = "rlMaskLoading";
            RelativeLayout rlMaskLoading = rootView.findViewById(id);
            if (rlMaskLoading == null) {
                break missingId;
            }

            id = R.id.rv_related_suggestion;
            missingName = "rvRelatedSuggestion";
            RecyclerView rvRelatedSuggestion = rootView.findViewById(id);
            if (rvRelatedSuggestion == null) {
                break missingId;
            }

            id = R.id.tv_baby_describe;
            missingName = "tvBabyDescribe";
            TextView tvBabyDescribe = rootView.findViewById(id);
            if (tvBabyDescribe == null) {
                break missingId;
            }

            id = R.id.tv_baby_detail_title;
            missingName = "tvBabyDetailTitle";
            TextView tvBabyDetailTitle = rootView.findViewById(id);
            if (tvBabyDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_back_money;
            missingName = "tvBackMoney";
            TextView tvBackMoney = rootView.findViewById(id);
            if (tvBackMoney == null) {
                break missingId;
            }

            id = R.id.tv_back_price;
            missingName = "tvBackPrice";
            TextView tvBackPrice = rootView.findViewById(id);
            if (tvBackPrice == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            missingName = "tvBuy";
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            missingName = "tvCollect";
            TextView tvCollect = rootView.findViewById(id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            missingName = "tvCommentContent";
            TextView tvCommentContent = rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_commodity_title;
            missingName = "tvCommodityTitle";
            TextView tvCommodityTitle = rootView.findViewById(id);
            if (tvCommodityTitle == null) {
                break missingId;
            }

            id = R.id.tv_coupon_money;
            missingName = "tvCouponMoney";
            TextView tvCouponMoney = rootView.findViewById(id);
            if (tvCouponMoney == null) {
                break missingId;
            }

            id = R.id.tv_current_price;
            missingName = "tvCurrentPrice";
            TextView tvCurrentPrice = rootView.findViewById(id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tv_enter_store;
            missingName = "tvEnterStore";
            TextView tvEnterStore = rootView.findViewById(id);
            if (tvEnterStore == null) {
                break missingId;
            }

            id = R.id.tv_logistics_service;
            missingName = "tvLogisticsService";
            TextView tvLogisticsService = rootView.findViewById(id);
            if (tvLogisticsService == null) {
                break missingId;
            }

            id = R.id.tv_no_coupon;
            missingName = "tvNoCoupon";
            TextView tvNoCoupon = rootView.findViewById(id);
            if (tvNoCoupon == null) {
                break missingId;
            }

            id = R.id.tv_now_get;
            missingName = "tvNowGet";
            TextView tvNowGet = rootView.findViewById(id);
            if (tvNowGet == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            missingName = "tvOriginPrice";
            TextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_rebate_tips;
            missingName = "tvRebateTips";
            TextView tvRebateTips = rootView.findViewById(id);
            if (tvRebateTips == null) {
                break missingId;
            }

            // tv_recomend_tips and tv_recommend_tips are distinct ids, and both are required;
            // renaming either in the layout without updating this lookup makes bind throw.
            id = R.id.tv_recomend_tips;
            missingName = "tvRecomendTips";
            TextView tvRecomendTips = rootView.findViewById(id);
            if (tvRecomendTips == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            missingName = "tvRecommend";
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_recommend_tips;
            missingName = "tvRecommendTips";
            TextView tvRecommendTips = rootView.findViewById(id);
            if (tvRecommendTips == null) {
                break missingId;
            }

            id = R.id.tv_related_suggestion;
            missingName = "tvRelatedSuggestion";
            TextView tvRelatedSuggestion = rootView.findViewById(id);
            if (tvRelatedSuggestion == null) {
                break missingId;
            }

            id = R.id.tv_right_update_vip;
            missingName = "tvRightUpdateVip";
            TextView tvRightUpdateVip = rootView.findViewById(id);
            if (tvRightUpdateVip == null) {
                break missingId;
            }

            id = R.id.tv_sell_count;
            missingName = "tvSellCount";
            TextView tvSellCount = rootView.findViewById(id);
            if (tvSellCount == null) {
                break missingId;
            }

            id = R.id.tv_seller_service;
            missingName = "tvSellerService";
            TextView tvSellerService = rootView.findViewById(id);
            if (tvSellerService == null) {
                break missingId;
            }

            id = R.id.tv_share;
            missingName = "tvShare";
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_terrace_name;
            missingName = "tvTerraceName";
            TextView tvTerraceName = rootView.findViewById(id);
            if (tvTerraceName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingName = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_tips;
            missingName = "tvVipTips";
            TextView tvVipTips = rootView.findViewById(id);
            if (tvVipTips == null) {
                break missingId;
            }

            id = R.id.tv_zero;
            missingName = "tvZero";
            TextView tvZero = rootView.findViewById(id);
            if (tvZero == null) {
                break missingId;
            }

            // The divider views below are required like any other; deleting one from the layout,
            // even a purely decorative line, makes every bind call fail.
            id = R.id.view_comment_dividing;
            missingName = "viewCommentDividing";
            View viewCommentDividing = rootView.findViewById(id);
            if (viewCommentDividing == null) {
                break missingId;
            }

            id = R.id.view_detail_title_dividing;
            missingName = "viewDetailTitleDividing";
            View viewDetailTitleDividing = rootView.findViewById(id);
            if (viewDetailTitleDividing == null) {
                break missingId;
            }

            id = R.id.view_rebate_tips_line;
            missingName = "viewRebateTipsLine";
            View viewRebateTipsLine = rootView.findViewById(id);
            if (viewRebateTipsLine == null) {
                break missingId;
            }

            id = R.id.view_service_rank;
            missingName = "viewServiceRank";
            View viewServiceRank = rootView.findViewById(id);
            if (viewServiceRank == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means every one of the required ids
            // resolved to a view of the declared type.
            id = R.id.vip_bg_layout;
            missingName = "vipBgLayout";
            ConstraintLayout vipBgLayout = rootView.findViewById(id);
            if (vipBgLayout == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all lookups succeed, so a root of the
            // wrong type fails with a ClassCastException rather than the missing-view message. The
            // arguments follow the constructor's parameter order, with the nested binding passed
            // in place of the raw goods_details_empty view.
            return new ActivityCommodityBinding((RelativeLayout) rootView, bannerCommodityPic,
                    btnCopy, flowDetailTitle, flowServiceRank, binding_goodsDetailsEmpty,
                    goodsScroll, guideH, ivBackType, ivCollect, ivCommentAvatar,
                    ivCommodityCouponBg, ivDetailBack, ivDetailShare, ivLoading, ivMaskBack,
                    ivNowGet, ivQu, ivRecomendHead, ivShopType, ivTerraceLogo, llBottom,
                    llZeroBottom, llyDetailGoodPic, recomendLine, rlMaskLoading, rvRelatedSuggestion,
                    tvBabyDescribe, tvBabyDetailTitle, tvBackMoney, tvBackPrice, tvBuy,
                    tvCollect, tvCommentContent, tvCommodityTitle, tvCouponMoney, tvCurrentPrice,
                    tvEnterStore, tvLogisticsService, tvNoCoupon, tvNowGet, tvOriginPrice,
                    tvRebateTips, tvRecomendTips, tvRecommend, tvRecommendTips, tvRelatedSuggestion,
                    tvRightUpdateVip, tvSellCount, tvSellerService, tvShare, tvTerraceName,
                    tvTitle, tvVipTips, tvZero, viewCommentDividing, viewDetailTitleDividing,
                    viewRebateTipsLine, viewServiceRank, vipBgLayout);
        }
        // Reached only through a break, so missingName holds the first absent view; for example, a
        // layout lacking tv_zero alone yields "Missing required view with ID: tvZero".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
