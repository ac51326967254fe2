/*
 * Builds a non-cancelable dialog for one goods offer. It inflates the layout and fills the name,
 * subtitle, image and action label from the goods info, then renders at most two reward entries by
 * position. A gesture hint is animated according to the button show type. The close image starts
 * its countdown from the offer's close show time. The two helper methods build spanned text whose
 * size parts come from dimension resources.
 */
package com.meltara.speech.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.anim.ImageSpanHelper;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownCloseImg;

import java.util.List;

/**
 * 商品福利弹窗
 */
public class GoodsWelfareDialog extends BaseDialog {

    /**
     * Exposed so callers can attach click handling; the constructor sets no listeners on the
     * action button or the close image.
     */
    public final TextView actionButton;
    public final CountDownCloseImg closeImg;

    public GoodsWelfareDialog(Context context, AdvertGoodsInfo goodsInfo) {
        super(context, R.style.xlx_voice_dialog);
        // Back presses and outside touches are both ignored, so closing depends on whoever handles
        // closeImg or actionButton.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.xlx_voice_dialog_mall_goods_welfare, null));
        closeImg = findViewById(R.id.xlx_voice_iv_close);
        actionButton = findViewById(R.id.xlx_voice_tv_action);
        ImageView ivGoodsLogo = findViewById(R.id.xlx_voice_iv_goods_logo);
        TextView tvGoodsName = findViewById(R.id.xlx_voice_tv_goods_name);
        TextView tvGoodsPrice = findViewById(R.id.xlx_voice_tv_goods_price);
        TextView tvWelfarePrice = findViewById(R.id.xlx_voice_tv_welfare_price);
        TextView tvSales = findViewById(R.id.xlx_voice_tv_sales);
        TextView tlj_amount = findViewById(R.id.xlx_voice_tv_tlj_amount);
        TextView tlj = findViewById(R.id.xlx_voice_tv_tlj);
        TextView tlj_rule = findViewById(R.id.xlx_voice_tv_tlj_rule);
        TextView coupon_amount = findViewById(R.id.xlx_voice_tv_coupon_amount);
        TextView coupon = findViewById(R.id.xlx_voice_tv_coupon);
        TextView coupon_rule = findViewById(R.id.xlx_voice_tv_coupon_rule);
        ImageLoader.getInstance().loadImage(context, goodsInfo.getGoodPic(), ivGoodsLogo);
        ImageView ivGesture = findViewById(R.id.xlx_voice_iv_gesture);

        tvGoodsName.setText(goodsInfo.getGoodsName());
        tvGoodsPrice.setText(String.format("", goodsInfo.getOriginalPrice()));
        tvWelfarePrice.setText(String.format("", goodsInfo.getRealPrice()));
        tvSales.setText(goodsInfo.getSubtitle());
        actionButton.setText(goodsInfo.getReceiveButton());

        List<AdvertGoodsInfo.RewardListDTO> rewardList = goodsInfo.getRewardList();
        // rewardList must be non-null; with an empty list, neither reward section is written.
        if (rewardList.size() > 0) {
            // Entry 0 always fills the tlj views, whatever its reward type is.
            AdvertGoodsInfo.RewardListDTO tljDTO = rewardList.get(0);
            tlj.setText(buildRewardText(tljDTO.getRewardTypeName(),tljDTO.getRewardTypeRemarks()));
            tlj_rule.setText(tljDTO.getTip());
            tlj_amount.setText(buildPrefixedText(String.valueOf(tljDTO.getMoney())));
        }
        // A second entry, if present, fills the coupon views; any entries after index 1 are
        // ignored.
        if (rewardList.size() > 1) {
            AdvertGoodsInfo.RewardListDTO couponDTO = rewardList.get(1);
            coupon.setText(buildRewardText(couponDTO.getRewardTypeName(),couponDTO.getRewardTypeRemarks()));
            coupon_rule.setText(couponDTO.getTip());
            coupon_amount.setText(buildPrefixedText(String.valueOf(couponDTO.getMoney())));
        }
        // Type 1 runs the breath animation without changing the gesture image's visibility; type 2
        // makes it visible and then runs the gesture animation; any other value leaves the image
        // untouched.
        if (goodsInfo.getButtonShowType() == 1) {
            ImageSpanHelper.startBreathAnimation(ivGesture);
        } else if (goodsInfo.getButtonShowType() == 2) {
            ivGesture.setVisibility(View.VISIBLE);
            ImageSpanHelper.startGestureAnimation(ivGesture);
        }
        closeImg.startCountDown(goodsInfo.getCloseShowTime(), true, false, "");
    }

    /**
     * Returns a builder holding a prefix span, sized by the 13dp dimension resource, followed by
     * the text unchanged; the text after the prefix keeps the TextView's own size.
     */
    public final CharSequence buildPrefixedText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString("");
        spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_13)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append(text);
        return builder;
    }

    /**
     * Starts with the type name and appends the qualification at the 11dp size; a null or empty
     * qualification leaves just the type name. For example, type "A" with remarks "(b)" gives
     * "A(b)", where only "(b)" is smaller.
     */
    public final CharSequence buildRewardText(String type, String qualification) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(type);
        if (!TextUtils.isEmpty(qualification)) {
            SpannableString spannableString = new SpannableString(qualification);
            spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_11)), 0, qualification.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }
        return spannableStringBuilder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate so the window exists; the dim amount behind the dialog
        // becomes 0.8.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.8f;
        getWindow().setAttributes(attributes);
    }
}
