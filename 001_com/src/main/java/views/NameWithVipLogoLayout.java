package views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import chicken.dandanjia.R;
import glide.ImageLoader;
import h5.OpenH5PageUtils;
import user.data.BaseMedal;

/** A user's nickname followed by the VIP logo, the warm level (tap opens the user's level page) and the worn medals. */
public class NameWithVipLogoLayout extends LinearLayout {
    private final TextView tvName;
    private final ImageView ivVip;
    private final TextView tvLevel;
    private final LinearLayout llMedals;
    private String userId;
    private int iconSize;

    public NameWithVipLogoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconSize = dp(16);
        tvName = new TextView(context);
        tvName.setSingleLine();
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setTextColor(0xFF333333);
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
        ivVip = new ImageView(context);
        ivVip.setImageResource(R.drawable.views_ic_vip_logo);
        ivVip.setVisibility(GONE);
        addView(ivVip, iconParams(iconSize));
        tvLevel = new TextView(context);
        tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvLevel.setTextColor(0xFFFFFFFF);
        tvLevel.setBackgroundResource(R.drawable.views_shape_level);
        tvLevel.setPadding(dp(4), 0, dp(4), 0);
        tvLevel.setVisibility(GONE);
        tvLevel.setOnClickListener(v -> OpenH5PageUtils.jumpToMyLevelPage(getContext(), userId));
        addView(tvLevel, iconParams(LayoutParams.WRAP_CONTENT));
        llMedals = new LinearLayout(context);
        llMedals.setGravity(Gravity.CENTER_VERTICAL);
        addView(llMedals, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private LayoutParams iconParams(int width) {
        LayoutParams lp = new LayoutParams(width, width == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : width);
        lp.leftMargin = dp(4);
        return lp;
    }

    public void setTvContent(String text) {
        tvName.setText(text);
    }

    public void setTvColor(int color) {
        tvName.setTextColor(color);
    }

    /** Size in sp. */
    public void setTvSize(float size) {
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTvTypeFace(Typeface typeface) {
        tvName.setTypeface(typeface);
    }

    public void setStyleBold() {
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setTvMaxLength(int length) {
        tvName.setMaxEms(length);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void vipLogoShowOrHidden(boolean show) {
        ivVip.setVisibility(show ? VISIBLE : GONE);
    }

    public void showBigVipLogo() {
        ivVip.setLayoutParams(iconParams(dp(20)));
    }

    /** Smaller VIP logo and medals, for reply rows. */
    public void setMiniIcon(boolean mini) {
        iconSize = dp(mini ? 12 : 16);
        ivVip.setLayoutParams(iconParams(iconSize));
        for (int i = 0; i < llMedals.getChildCount(); i++) llMedals.getChildAt(i).setLayoutParams(iconParams(iconSize));
    }

    /** Level 0 hides the level tag. */
    public void showLevel(int level) {
        tvLevel.setVisibility(level > 0 ? VISIBLE : GONE);
        tvLevel.setText("Lv" + level);
    }

    public void setLevelClickAble(boolean clickable) {
        tvLevel.setClickable(clickable);
    }

    public void showMedals(List<BaseMedal> medals) {
        llMedals.removeAllViews();
        if (medals == null) return;
        for (BaseMedal medal : medals) {
            ImageView iv = new ImageView(getContext());
            llMedals.addView(iv, iconParams(iconSize));
            ImageLoader.loadImgNormal(iv, medal.getMedalThumbnailUrl());
        }
    }
}
