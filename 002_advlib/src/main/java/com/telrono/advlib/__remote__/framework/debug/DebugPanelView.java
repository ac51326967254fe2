/*
 * Builds a full-screen, scrollable overlay window with a row of four buttons (close, copy, v4,
 * ads) and a white text area under them. The constructor lays out the views and at once adds
 * itself to the given WindowManager, so the panel is visible as soon as it is created. Callers
 * wire behaviour only through the listener setters and setInfoText. show and hide keep the view
 * attached and switch its alpha and window flags, and a back-key press is passed to PressListener.
 */
package com.telrono.advlib.__remote__.framework.debug;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class DebugPanelView extends ScrollView {


    /**
     * These ids anchor the RelativeLayout rules below, so each must stay unique within the content
     * layout; the row is chained close, copy, v4, ads, and the text sits under close.
     */
    public static final int ID_CLOSE = 1000;
    public static final int ID_COPY = ID_CLOSE + 1;
    public static final int ID_INFO = ID_CLOSE + 2;
    public static final int ID_V4 = ID_CLOSE + 3;
    public static final int ID_ADS = ID_CLOSE + 4;


    private WindowManager.LayoutParams params;
    private WindowManager windowManager;
    private Context context;

    /**
     * Set only after addView succeeds; if adding fails it stays false, and show() then does
     * nothing because the view has no parent.
     */
    private boolean shown;
    private PressListener pressListener;

    private Button closeButton;
    private Button copyButton;
    private Button v4Button;
    private Button adsButton;
    private TextView infoView;


    public DebugPanelView(Context context, WindowManager windowManager) {
        super(context);

        this.windowManager = windowManager;
        this.context = context;

        buildLayout(context);
    }

    private void buildLayout(Context context) {
        ViewGroup.LayoutParams selfParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(selfParams);
        setBackgroundColor(Color.parseColor("#AC000000"));

        RelativeLayout content = new RelativeLayout(context);
        // The content layout wraps its height, so info taller than the screen scrolls inside this
        // ScrollView.
        content.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setPadding(DensityUtils.dp2px(context, 8), 0, DensityUtils.dp2px(context, 8), 0);
        addView(content);


        //关闭按钮
        closeButton = new Button(context);
        closeButton.setId(ID_CLOSE);
        closeButton.setText("close");

        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeButton.setLayoutParams(closeButtonParams);

        content.addView(closeButton);


        // 复制按钮
        copyButton = new Button(context);
        copyButton.setId(ID_COPY);
        copyButton.setText("copy");

        RelativeLayout.LayoutParams copyButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        copyButtonParams.leftMargin = DensityUtils.dp2px(context, 8);
        // Each button sits right of the one before it with an 8dp gap, which forms a single row.
        copyButtonParams.addRule(RelativeLayout.RIGHT_OF, ID_CLOSE);
        copyButton.setLayoutParams(copyButtonParams);

        content.addView(copyButton);


        // v4按钮

        v4Button = new Button(context);
        v4Button.setId(ID_V4);
        v4Button.setText("v4");

        RelativeLayout.LayoutParams v4ButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v4ButtonParams.leftMargin = DensityUtils.dp2px(context, 8);
        v4ButtonParams.addRule(RelativeLayout.RIGHT_OF, ID_COPY);
        v4Button.setLayoutParams(v4ButtonParams);

        content.addView(v4Button);


        // ads 按钮
        adsButton = new Button(context);
        adsButton.setId(ID_ADS);
        adsButton.setText("ads");

        RelativeLayout.LayoutParams adsButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adsButtonParams.leftMargin = DensityUtils.dp2px(context, 8);
        adsButtonParams.addRule(RelativeLayout.RIGHT_OF, ID_V4);
        adsButton.setLayoutParams(adsButtonParams);

        content.addView(adsButton);


        // 信息显示
        infoView = new TextView(context);
        infoView.setId(ID_INFO);
        infoView.setTextColor(Color.parseColor("#FFFFFF"));

        RelativeLayout.LayoutParams infoViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoViewParams.topMargin = DensityUtils.dp2px(context, 10);
        // The text is anchored below the close button with a 10dp gap, so it starts under the
        // button row.
        infoViewParams.addRule(RelativeLayout.BELOW, ID_CLOSE);
        infoView.setLayoutParams(infoViewParams);

        content.addView(infoView);


        // An addView failure is caught and printed, so construction still finishes, but the panel
        // is then never on screen.
        try {
            addToWindow();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    private void addToWindow() {

        // Picks a raw overlay window type by SDK level, with one value for Android O and later and
        // another for older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(2038);
        } else {
            params = new WindowManager.LayoutParams(2003);
        }

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        // Without FLAG_NOT_FOCUSABLE the panel window can take key focus, which is what lets
        // dispatchKeyEvent see the back key.
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        windowManager.addView(this, params);
        shown = true;
    }


    public void setPressListener(PressListener pressListener) {
        this.pressListener = pressListener;
    }

    public void setInfoText(CharSequence text) {
        infoView.setText(text);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setCopyClickListener(View.OnClickListener listener) {
        copyButton.setOnClickListener(listener);
    }

    public void setV4ClickListener(View.OnClickListener listener) {
        v4Button.setOnClickListener(listener);
    }

    public void setAdsClickListener(View.OnClickListener listener) {
        adsButton.setOnClickListener(listener);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press fires the listener, not repeats or the up
        // event; the event still goes on to super either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {

            if (pressListener != null) {
                pressListener.onPress();
            }
        }

        return super.dispatchKeyEvent(event);
    }


    public void show() {
        // Needs a parent, so a panel that failed to attach or was removed from the window stays
        // hidden.
        if (!isShowing() && getParent() != null) {
            shown = true;

            params.alpha = 1.0f;
            // Restores the focusable flags set in addToWindow so the back key reaches the panel
            // again.
            params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

            windowManager.updateViewLayout(this, params);
        }
    }

    public void hide() {
        if (isShowing()) {
            shown = false;

            params.alpha = 0.0f;
            // While hidden, the window is fully transparent and passes touches through to what
            // lies beneath; as it cannot take focus, the back key does not reach it and the
            // listener cannot fire.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

            windowManager.updateViewLayout(this, params);
        }
    }


    public boolean isShowing() {
        return shown;
    }


    /**
     * Called on a back-key press while the panel has focus.
     */
    public interface PressListener {
        void onPress();
    }
}
