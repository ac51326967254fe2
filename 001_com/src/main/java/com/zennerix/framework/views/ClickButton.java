/*
 * Builds a button from an inflated layout holding an icon and a text view, configured from XML
 * attributes, with a rounded normal/pressed background drawn through a StateListDrawable. initView
 * reads every attribute once and then recycles the TypedArray. The setters change text, colors and
 * icon margins at runtime. The enable field mirrors setEnabled so onTouchEvent can drop touches on
 * a disabled button, and click listeners are routed through OnViewClickListener.
 */
package com.zennerix.framework.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennerix.framework.R;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;

import glide.ImageLoader;

public class ClickButton extends FrameLayout {

    private static final String TAG = "ClickButton";
    private TextView content;
    private ImageView icon;
    private boolean hasAnimation;
    /**
     * Corner radius in pixels, shared by the XML background and later setButtonColor calls; -1
     * means no radius attribute was given.
     */
    private float radius;
    private boolean enable = true;
    private boolean isGif = false;
    private ProgressBar progressBar;

    public ClickButton(Context context) {
        this(context, null);
    }

    public ClickButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickButton);
        // Inflating with attachToRoot true adds the layout as this FrameLayout's child, so the
        // findViewById calls below can reach the layout, icon and content views.
        LayoutInflater.from(context).inflate(R.layout.view_click_button, this, true);
        int gravity = typedArray.getInt(R.styleable.ClickButton_gravity, Gravity.CENTER);
        ((LinearLayout) (findViewById(R.id.layout))).setGravity(gravity);
        hasAnimation = typedArray.getBoolean(R.styleable.ClickButton_hasAnimation, true);
        icon = findViewById(R.id.icon);
        int iconResource = typedArray.getResourceId(R.styleable.ClickButton_icon, 0);
        isGif = typedArray.getBoolean(R.styleable.ClickButton_isGif, false);
        // -1 marks a missing iconSize attribute and is turned into WRAP_CONTENT, so the icon keeps
        // its intrinsic size.
        int size = (int) typedArray.getDimension(R.styleable.ClickButton_iconSize, -1);
        if (size == -1) {
            size = LayoutParams.WRAP_CONTENT;
        }
        // The icon's params are edited in place before the first layout pass, so the new size
        // applies when the view is first laid out.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
        params.width = size;
        params.height = size;
        // The icon is shown only when an icon resource is given; GIF resources go through
        // ImageLoader instead of setImageResource.
        if (iconResource != 0) {
            if (isGif) {
                ImageLoader.loadGif(icon, iconResource);
            } else {
                icon.setImageResource(iconResource);
            }
            icon.setVisibility(VISIBLE);
        }
        boolean bold = typedArray.getBoolean(R.styleable.ClickButton_bold, true);
        content = (TextView) findViewById(R.id.content);
        CharSequence text = typedArray.getText(R.styleable.ClickButton_text);
        content.setText(text);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX; the
        // default is 13dp converted to pixels.
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.ClickButton_size, DensityUtil.dp2px(context, 13)));
        content.setTextColor(typedArray.getColor(R.styleable.ClickButton_textColor, Color.BLACK));
        content.setPadding(
                typedArray.getDimensionPixelOffset(R.styleable.ClickButton_paddingLeft, 0),
                typedArray.getDimensionPixelOffset(R.styleable.ClickButton_paddingTop, 0),
                typedArray.getDimensionPixelOffset(R.styleable.ClickButton_paddingRight, 0),
                typedArray.getDimensionPixelOffset(R.styleable.ClickButton_paddingBottom, 0));
        if (bold) {
            content.getPaint().setFakeBoldText(bold);

        }
        final int normalBg = typedArray.getColor(R.styleable.ClickButton_normalBg, Color.TRANSPARENT);
        final int pressedBg = typedArray.getColor(R.styleable.ClickButton_pressedBg, Color.TRANSPARENT);
        radius = typedArray.getDimension(R.styleable.ClickButton_radius, -1);
        // The custom background needs both colors set to non-transparent values; otherwise
        // setButtonColor(-1, -1) paints both states with -1, which as an ARGB int is opaque white.
        if (normalBg == Color.TRANSPARENT || pressedBg == Color.TRANSPARENT) {
            setButtonColor(-1, -1);
        } else {
            // Without a radius attribute the custom background gets a 100dp corner radius.
            if (radius == -1) {
                radius = DensityUtil.dp2px(context, 100);
            }

            GradientDrawable normal = new GradientDrawable();
            normal.setCornerRadius(radius);
            normal.setColor(normalBg);

            GradientDrawable press = new GradientDrawable();
            press.setCornerRadius(radius);
            press.setColor(pressedBg);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed entry is added first because StateListDrawable uses the first state set
            // that matches; a disabled button matches neither entry and so shows no background.
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, press);
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normal);

            setBackground(stateListDrawable);
        }

        // Recycled only after the last attribute read.
        typedArray.recycle();
    }


    /**
     * Arguments are in dp and converted to pixels; the call does nothing while the icon is hidden,
     * and setLayoutParams is called again so the new margins trigger a relayout.
     */
    public void setIconMargin(int left, int top, int right, int bottom) {
        if (icon.getVisibility() == VISIBLE) {
            ((LinearLayout.LayoutParams) icon.getLayoutParams()).setMargins(DensityUtil.dp2px(getContext(), left), DensityUtil.dp2px(getContext(), top), DensityUtil.dp2px(getContext(), right), DensityUtil.dp2px(getContext(), bottom));
            icon.setLayoutParams(icon.getLayoutParams());
        }
    }

    /**
     * 设置背景颜色
     */
    public void setButtonColor(int normalBg, int pressBg) {
        // Rebuilds both state drawables with the current radius, so the radius read in initView
        // carries over to colors set at runtime.
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(radius);
        normal.setColor(normalBg);
        GradientDrawable press = new GradientDrawable();
        press.setCornerRadius(radius);
        press.setColor(pressBg);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, press);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        setBackground(stateListDrawable);
    }

    /**
     * Uses one color for both states, so pressing shows no color change.
     */
    public void setButtonColor(int color) {
        setButtonColor(color, color);
    }

    public void setText(String text) {
        content.setText(text);
    }

    public String getContentText() {
        // toString returns plain text, so any spans set through setText(SpannableString) are not
        // kept in the result.
        return content.getText().toString();
    }

    public void setText(SpannableString text) {
        content.setText(text);
    }

    public void setTextColor(int color) {
        content.setTextColor(color);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Null and listeners that are already OnViewClickListener pass straight through; any other
        // listener is wrapped so its onClick runs from onViewClick.
        if (l == null || l instanceof OnViewClickListener) {
            super.setOnClickListener(l);
        } else {
            super.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    l.onClick(view);
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored before calling super so onTouchEvent reads the same value.
        this.enable = enabled;
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, super is not called and false is returned, so the view neither scales nor
        // handles clicks and the touch goes back to the parent.
        if (enable) {
            if (hasAnimation) {
                // Shrinks to 95% on down and restores full scale on up, cancel or any other action
                // except move, so the button stays shrunk while the finger moves.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setScaleX(0.95f);
                    setScaleY(0.95f);
                } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                    setScaleX(1f);
                    setScaleY(1f);
                }
            }
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

}
