/*
 * Builds a reusable title bar by inflating a fixed layout into this RelativeLayout and caching its
 * child views. Initial text, colors, images and background come from XML styled attributes read in
 * the constructor and are then pushed through the same public setters that callers use later, so
 * those setters decide visibility for both paths. Clicks on the back button and the two right-side
 * button frames go through one shared listener, which forwards to listeners stored in fields. When
 * no back listener is set, the back button finishes the hosting Activity instead. On the first
 * layout pass the title gets equal side margins, which keeps it centered between the left and
 * right controls.
 */
package com.zennerix.framework.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerix.framework.R;
import com.zennerix.framework.common.OnViewClickListener;

public class TitleView extends RelativeLayout {
	public TextView mTvTitle;
	private ImageView mIvTitle;
	private TextView mBtnBack;
	public TextView mTvCity;
	private TextView mTvPrimaryRight;
	private ImageView mIvPrimaryRight;
	private ImageView mIvFirst;
	private TextView mTvSecondRight;
	private ImageView mIvSecondRight;
	private ImageView right_gifImg;
	private View mFlPrimaryRightBtn;
	private View mFlSecondRightBtn;
	private LinearLayout rightViews; // 右边按钮

	private OnViewClickListener mBackClickListener;
	private OnViewClickListener mPrimaryRightClickListener;
	private OnViewClickListener mSecondRightClickListener;

	private View titleBg;

	private String mTitleText;
	private int mTitleTextColor;
	private boolean mTitleBackEnable;
	/**
	 * Holds -1 when no title image attribute was given; setTitleBg treats -1 as "hide the image
	 * view".
	 */
	private int mTitleImageResId;
	private int mTitleBackImageResId;

	private String mTitlePrimaryRightText;
	private int mTitlePrimaryRightTextColor;
	private int mTitlePrimaryRightImageResId;

	private String mTitleSecondRightText;
	private int mTitleSecondRightTextColor;
	private int mTitleSecondRightImageResId;

	private int mTitleBgColor;

	/**
	 * Guards onLayout so the title margins are computed only on the first layout pass.
	 */
	private boolean initOnce = false;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout must be inflated into this view before any findViewById call, or every cached
		// child would be null.
		LayoutInflater.from(context).inflate(R.layout.titleview_layout, this);
		mTvTitle = (TextView) findViewById(R.id.tvTitle);
		mIvTitle = (ImageView) findViewById(R.id.iv_title);
		mBtnBack = (TextView) findViewById(R.id.btnBack);
		mTvCity = (TextView) findViewById(R.id.tv_city);
		mTvPrimaryRight = (TextView) findViewById(R.id.tvPrimaryRight);
		mIvPrimaryRight = (ImageView) findViewById(R.id.ivPrimaryRight);
		mIvFirst = (ImageView) findViewById(R.id.iv_first);
		mTvSecondRight = (TextView) findViewById(R.id.tvSecondRight);
		mIvSecondRight = (ImageView) findViewById(R.id.ivSecondRight);
		right_gifImg = (ImageView) findViewById(R.id.right_gifImg);
		mFlPrimaryRightBtn = findViewById(R.id.flPrimaryRightBtn);
		mFlSecondRightBtn = findViewById(R.id.flSecondRightBtn);
		rightViews = (LinearLayout) findViewById(R.id.rightViews);
		titleBg = findViewById(R.id.titleBg);

		// When attrs is null, as with the one-argument constructor, each read below falls back to
		// its supplied default.
		TypedArray array = getContext().obtainStyledAttributes(attrs,
				R.styleable.TitleView);
		mTitleText = array.getString(R.styleable.TitleView_title_text);
		mTitleTextColor = array.getColor(
				R.styleable.TitleView_title_text_color, getResources()
						.getColor(R.color.white));
		mTitleBackEnable = array.getBoolean(
				R.styleable.TitleView_title_back_enable, false);
		// -1 is the "no image" sentinel; setTitleBg and both right-image setters test for it.
		mTitleImageResId = array.getResourceId(
				R.styleable.TitleView_title_iv, -1);
		mTitleBackImageResId = array.getResourceId(
				R.styleable.TitleView_title_back_image,
				R.drawable.icon_title_btn_back);

		mTitlePrimaryRightText = array
				.getString(R.styleable.TitleView_title_primary_right_text);
		mTitlePrimaryRightTextColor = array
				.getColor(
						R.styleable.TitleView_title_primary_right_text_color,
						getResources().getColor(R.color.white));
		mTitlePrimaryRightImageResId = array.getResourceId(
				R.styleable.TitleView_title_primary_right_image, -1);

		mTitleSecondRightText = array
				.getString(R.styleable.TitleView_title_second_right_text);
		mTitleSecondRightTextColor = array
				.getColor(
						R.styleable.TitleView_title_second_right_text_color,
						getResources().getColor(R.color.white));
		mTitleSecondRightImageResId = array.getResourceId(
				R.styleable.TitleView_title_second_right_image, -1);

		mTitleBgColor = array
				.getColor(
						R.styleable.TitleView_titile_bgcolor,
						Color.argb(255, 61, 77, 124));
		// The background is applied only when the attribute is present; otherwise the layout's own
		// titleBg background stays, even though mTitleBgColor holds the default.
		if (array.hasValue(R.styleable.TitleView_titile_bgcolor)) {
			setTitleBgColor(mTitleBgColor);
		}
		// The TypedArray is returned to the pool here, so every attribute must already be copied
		// into fields.
		array.recycle();

		// Runs after every field is read, because setViewData pushes those fields through the
		// public setters.
		setViewData();
		setViewClickListener();
	}

	/**
	 * Swaps the back button for the city label. A later setTitleBackEnable(true) shows the back
	 * button again but leaves the city label visible.
	 */
	public void setCity(String city){
		mBtnBack.setVisibility(View.GONE);
		mTvCity.setVisibility(View.VISIBLE);
		mTvCity.setText(city);
	}

	public void setCityClickListener(OnViewClickListener listener){
		mTvCity.setOnClickListener(listener);
	}

	public View getRightBtn() {
		return mFlPrimaryRightBtn;
	}

	public int getmTitlePrimaryRightImageResId() {
		return mTitlePrimaryRightImageResId;
	}

	/**
	 * Only stores the id; the image view does not change until setTitlePrimaryRightImageResId is
	 * called.
	 */
	public void setmTitlePrimaryRightImageResId(int mTitlePrimaryRightImageResId) {
		this.mTitlePrimaryRightImageResId = mTitlePrimaryRightImageResId;
	}

	/**
	 * 使用重置距离 来对齐title
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Example: back button 120px wide and rightViews 200px wide gives both margins 200px, so
		// the title is centered. Widths that change after the first pass are not re-measured here.
		if (initOnce == false) {
			initOnce = true;
			LayoutParams layoutParams = (LayoutParams) mTvTitle
					.getLayoutParams();
			int left = mBtnBack.getMeasuredWidth() > rightViews
					.getMeasuredWidth() ? mBtnBack.getMeasuredWidth()
					: rightViews.getMeasuredWidth();
			layoutParams.setMargins(left, layoutParams.topMargin, left,
					layoutParams.bottomMargin);
			mTvTitle.setLayoutParams(layoutParams);
		}
	}

	/**
	 * The order matters. Each image setter runs after its text setter, so a valid image id hides
	 * text set from XML. With text "Save" and an image id, only the image shows.
	 */
	private void setViewData() {
		setTitle(mTitleText);
		setTitleTextColor(mTitleTextColor);
		setTitleBackEnable(mTitleBackEnable);
		setTitleBackImageResId(mTitleBackImageResId);

		setTitlePrimaryRightText(mTitlePrimaryRightText);
		setTitlePrimaryRightTextColor(mTitlePrimaryRightTextColor);
		setTitlePrimaryRightImageResId(mTitlePrimaryRightImageResId);

		setTitleSecondRightText(mTitleSecondRightText);
		setTitleSecondRightTextColor(mTitleSecondRightTextColor);
		setTitleSecondRightImageResId(mTitleSecondRightImageResId);
		setTitleBg(mTitleImageResId);
	}

	/**
	 * Shows the title image, or hides its view when resId is -1.
	 */
	private void setTitleBg(int resId) {
		if (resId == -1) {
			mIvTitle.setVisibility(View.GONE);
		} else {
			mIvTitle.setImageResource(resId);
		}

	}

	/**
	 * Walks the ContextWrapper chain through base contexts until it reaches an Activity. It
	 * returns null when no Activity is found, for example with an application context.
	 */
	private Activity getActivity() {
		Context context = getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	private void setViewClickListener() {
		OnViewClickListener viewClickListener = new OnViewClickListener() {

			@Override
			public void onViewClick(View v) {
				// The three id checks are independent, so one click matches at most one branch
				// because the three views have distinct ids.
				if (v.getId() == R.id.btnBack) {
					if (null != mBackClickListener) {
						mBackClickListener.onViewClick(v);
					} else {
						// Default back behaviour, used only when no back listener is set: the
						// Activity finishes with RESULT_CANCELED and no result data.
						Activity activity = getActivity();
						if (activity != null) {
							activity.setResult(Activity.RESULT_CANCELED, null);
							activity.finish();
						}
					}
				}
				if (v.getId() == R.id.flPrimaryRightBtn) {
					if (null != mPrimaryRightClickListener) {
						mPrimaryRightClickListener.onViewClick(v);
					}
				}
				if (v.getId() == R.id.flSecondRightBtn) {
					if (null != mSecondRightClickListener) {
						mSecondRightClickListener.onViewClick(v);
					}
				}
			}
		};
		mBtnBack.setOnClickListener(viewClickListener);
		mFlPrimaryRightBtn.setOnClickListener(viewClickListener);
		mFlSecondRightBtn.setOnClickListener(viewClickListener);
	}

	/**
	 * 设置Title内容
	 */
	public void setTitle(String title) {
		mTvTitle.setText(title);
	}

	/**
	 * Stores the color and paints titleBg. Callers can use it to override the XML value at any
	 * time.
	 */
	public void setTitleBgColor(int mTitleBgColor) {
		this.mTitleBgColor = mTitleBgColor;
		titleBg.setBackgroundColor(mTitleBgColor);
	}

	/**
	 * 设置Title内容颜色
	 */
	public void setTitleTextColor(int color) {
		mTvTitle.setTextColor(color);
	}

	/**
	 * 设置后退键是否可用
	 */
	public void setTitleBackEnable(boolean backEnable) {
		mBtnBack.setVisibility(backEnable ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置TitlePrimaryRightText是否可用
	 */
	public void setTitlePrimaryRightVisibility(boolean isShow) {
		mTvPrimaryRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * Always makes the first image visible, even for a resource the caller has not checked.
	 */
	public void setFirstImage(int resId) {
		mIvFirst.setVisibility(View.VISIBLE);
		mIvFirst.setImageResource(resId);
	}

	/**
	 * 设置后退键按钮背景样式
	 */
	public void setTitleBackImageResId(int resId) {
		// setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
		// drawable's minimum size. The padding of 10 is in pixels.
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		mBtnBack.setCompoundDrawables(drawable, null, null, null);
		mBtnBack.setCompoundDrawablePadding(10);
	}

	/**
	 * 设置PrimaryRightText
	 */
	public void setTitlePrimaryRightText(String text) {
		// Empty or null text hides both the text and its clickable frame. Non-empty text shows
		// them and hides the image, so text and image never show together.
		if (TextUtils.isEmpty(text)) {
			mTvPrimaryRight.setVisibility(View.GONE);
			mFlPrimaryRightBtn.setVisibility(View.GONE);
		} else {
			mTvPrimaryRight.setVisibility(View.VISIBLE);
			mFlPrimaryRightBtn.setVisibility(View.VISIBLE);
			mIvPrimaryRight.setVisibility(View.GONE);
			mTvPrimaryRight.setText(text);
		}

	}

	/**
	 * 设置PrimaryRightText颜色
	 */
	public void setTitlePrimaryRightTextColor(int color) {
		mTvPrimaryRight.setTextColor(color);
	}

	public void setTitlePrimaryRightLeftDrawable(Drawable left,
			Drawable top, Drawable right, Drawable bottom) {
		mTvPrimaryRight.setCompoundDrawables(left, top, right,
				bottom);
	}

	/**
	 * 设置PrimaryRightImage样式
	 */
	public void setTitlePrimaryRightImageResId(int resId) {
		// -1 hides only the image and leaves the text and frame as they are. A valid id shows the
		// frame and image and hides the text.
		if (resId == -1) {
			mIvPrimaryRight.setVisibility(View.GONE);
		} else {
			mTvPrimaryRight.setVisibility(View.GONE);
			mIvPrimaryRight.setVisibility(View.VISIBLE);
			mFlPrimaryRightBtn.setVisibility(View.VISIBLE);
			mIvPrimaryRight.setImageDrawable(getResources().getDrawable(resId));
		}
	}

	/**
	 * 设置SecondRightText
	 */
	public void setTitleSecondRightText(String text) {
		// Unlike the primary variant, empty text hides only the text view and leaves the frame's
		// visibility unchanged.
		if (TextUtils.isEmpty(text)) {
			mTvSecondRight.setVisibility(View.GONE);
		} else {
			mFlSecondRightBtn.setVisibility(View.VISIBLE);
			mTvSecondRight.setVisibility(View.VISIBLE);
			mIvSecondRight.setVisibility(View.GONE);
			mTvSecondRight.setText(text);
		}
	}

	/**
	 * 设置SecondRightText颜色
	 */
	public void setTitleSecondRightTextColor(int color) {
		mTvSecondRight.setTextColor(color);
	}

	/**
	 * 设置SecondRightImage样式
	 */
	public void setTitleSecondRightImageResId(int resId) {
		// Mirrors the primary image setter: a valid id shows the frame and image and hides the
		// second text.
		if (resId == -1) {
			mIvSecondRight.setVisibility(View.GONE);
		} else {
			mFlSecondRightBtn.setVisibility(View.VISIBLE);
			mTvSecondRight.setVisibility(View.GONE);
			mIvSecondRight.setVisibility(View.VISIBLE);
			mIvSecondRight.setImageDrawable(getResources().getDrawable(resId));
		}
	}

	/**
	 * 返回按钮单击监听
	 */
	public void setBackClickListener(OnViewClickListener backClickListener) {
		// Read at click time by the shared listener, so it can be set or replaced after
		// construction. Passing null restores the finish-Activity default.
		mBackClickListener = backClickListener;
	}

	/**
	 * PrimaryRightButton单击监听
	 */
	public void setPrimaryRightBtnClickListener(
			OnViewClickListener primaryRightClickListener) {
		mPrimaryRightClickListener = primaryRightClickListener;
	}

	/**
	 * SecondRightButton单击监听
	 */
	public void setSecondRightBtnClickListener(
			OnViewClickListener secondRightClickListener) {
		mSecondRightClickListener = secondRightClickListener;
	}

	/**
	 * Attached directly to the image view rather than routed through the shared dispatcher.
	 */
	public void setFirstImageClickListener(OnViewClickListener listener) {
		mIvFirst.setOnClickListener(listener);
	}

	public ImageView getmIvFirst() {
		return mIvFirst;
	}

	public TextView getmTvTitle() {
		return mTvTitle;
	}

	public TextView getmTvPrimaryRight() {
		return mTvPrimaryRight;
	}

	public ImageView getRightGifImg() {
		return right_gifImg;
	}
}
