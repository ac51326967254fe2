/*
 * Builds the top bar of a browser-style screen in one of two forms chosen when it is created. The
 * text form has a back icon, a close label and a centred title. The URL form has an edit field and
 * a go button. create(Context) reads an integer from the app's manifest meta-data and passes it to
 * create(Context, int), which builds and lays out the matching private subclass and returns it.
 * Callers then use only the abstract setters; each subclass wires the ones it has widgets for and
 * ignores the rest. Both subclasses report navigation and debug requests back through one
 * NaviBarListener.
 */
package com.telrono.advlib.__remote__.ui.elements.navibar;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrono.advlib.__remote__.core.proto.util.ColorUtils;
import com.telrono.advlib.__remote__.core.proto.util.DeepLinkLauncher;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.ui.elements.BackIconView;
import com.telrono.advlib.__remote__.ui.elements.toaster.Toaster;
import com.telrono.advlib.__remote__.utils.debug.DebugInfoHelper;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.Collections;
import java.util.Map;

/**
 * 浏览器标题显示与操作.
 */
public abstract class NaviBar extends FrameLayout {

    /**
     * Style codes read from the FENMETOR_NAVIBAR_STYLE meta-data entry. Any value other than
     * STYLE_URL gets the text bar.
     */
    public static final int STYLE_TEXT = 0;
    public static final int STYLE_URL = 0x01;

    public NaviBar(Context context) {
        super(context);
    }

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NaviBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回头部导航视图.
     */
    public static NaviBar create(Context context, int style) {
        // Each branch calls the subclass's layout method, which fills the widget fields the
        // setters rely on and returns the same instance.
        NaviBar naviBar = null;
        // Any unknown code, e.g. 2 or -1, falls through to default and gets the text bar, the same
        // as STYLE_TEXT.
        switch (style) {
            case STYLE_URL:
                naviBar = new UrlNaviBar(context).dressUp();
                break;
            case STYLE_TEXT:
            default:
                naviBar = new TextNaviBar(context).buildLayout(context);
                break;
        }
        return naviBar;
    }

    /**
     * 返回头部导航视图.
     */
    public static NaviBar create(Context context) {
        // Starts at STYLE_TEXT so that any failure below still yields a text bar.
        int style = STYLE_TEXT;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A bundle without the key gives STYLE_TEXT through the default argument. If the app
            // has no meta-data bundle, getInt is reached on null and the resulting exception is
            // caught below.
            if (null != info) style = info.metaData.getInt("FENMETOR_NAVIBAR_STYLE", STYLE_TEXT);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is both printed and sent to ErrorReporter, and creation then goes on
            // with the default style rather than failing.
            ErrorReporter.report(NaviBar.class, "exp_NaviBar_create", e);
        }
        return create(context, style);
    }

    /**
     * 设置 Navigation Bar 的主标题.
     */
    public abstract void setNaviBarTitle(String title);

    /**
     * 设置 Navigation Bar 的地址.
     */
    public abstract void setNaviBarURL(String url);

    /**
     * 监听用户点击返回键.
     */
    public abstract void setOnBackPressListener(OnClickListener onClickListener);

    /**
     * 监听用户点击关闭键.
     */
    public abstract void setOnForceClosePressListener(OnClickListener onClickListener);

    /**
     * 监听用户点击标题.
     */
    public abstract void setOnTitleClickListener(OnClickListener onClickListener);

    /**
     * 允许调用者指示 Navigator 前往某一个 URL.
     */
    public abstract void setOnNaviGoToListener(NaviBarListener naviGoToListener);

    /**
     * 默认文本 Navigation Bar
     */
    private static class TextNaviBar extends NaviBar {

        /**
         * These three views are null until buildLayout runs. The listener setters below check for
         * null, but setNaviBarTitle does not, so it must follow buildLayout, which create
         * guarantees.
         */
        private TextView closeButton = null;
        private BackIconView backButton = null;
        private TextView titleView = null;

        /**
         * forceCloseListener is kept so the close button's normal listener can be restored after
         * the debug click at the end of the long-press sequence replaces it.
         */
        private OnClickListener forceCloseListener = null;
        private OnClickListener backPressListener = null;
        private OnClickListener titleClickListener = null;

        /**
         * Counts title long presses. States 0, 1 and 2 step through colours; 3 means the close
         * button is armed to copy debug info, and that click returns it to 0.
         */
        private int easterEggState = 0;
        private int eggState = 0;
        /**
         * In this subclass the listener is only asked for extra key/value pairs when the debug
         * copy fires; it is never called for navigation.
         */
        private NaviBarListener naviGoToListener = null;

        public TextNaviBar(Context context) {
            super(context);
            QukanNaviBarInit();
        }

        public TextNaviBar(Context context, AttributeSet attrs) {
            super(context, attrs);
            QukanNaviBarInit();
        }

        public TextNaviBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            QukanNaviBarInit();
        }

        @Override
        public void setNaviBarURL(String url) {

        }

        // 目前不做任何初始化
        public void QukanNaviBarInit() {
        }

        /**
         * 标题文本赋值
         */
        @Override
        public void setNaviBarTitle(final String title) {
            titleView.setText(title);
        }

        /**
         * 监听用户点击返回键
         */
        @Override
        public void setOnBackPressListener(OnClickListener onClickListener) {
            // Attaches to the button only if buildLayout has already run. buildLayout does not
            // reapply a stored listener, so calling this earlier leaves the back button without
            // it.
            backPressListener = onClickListener;
            if (null != backButton) {
                backButton.setOnClickListener(onClickListener);

            }
        }

        /**
         * 监听用户点击关闭键
         */
        @Override
        public void setOnForceClosePressListener(OnClickListener onClickListener) {
            // Stored even before layout so the long-press sequence can restore it later; the
            // button itself gets it only if it already exists.
            forceCloseListener = onClickListener;
            if (null != closeButton) {
                closeButton.setOnClickListener(onClickListener);

            }
        }

        /**
         * 监听用户点击标题
         */
        @Override
        public void setOnTitleClickListener(OnClickListener onClickListener) {
            titleClickListener = onClickListener;
            if (null != titleView) {
                titleView.setOnClickListener(onClickListener);
            }
        }

        /**
         * 允许调用者指示 Navigator 前往某一个 URL
         */
        @Override
        public void setOnNaviGoToListener(NaviBarListener naviGoToListener) {
            this.naviGoToListener = naviGoToListener;
        }

        /**
         * Builds two overlapping children of this FrameLayout: a left-aligned row with the back
         * icon and close label, and a title centred across the whole bar. The title therefore
         * stays centred whatever the row's width. Returns this for use in create.
         */
        private NaviBar buildLayout(final Context context) {
            LinearLayout closeLayout = new LinearLayout(getContext());
            closeLayout.setGravity(Gravity.CENTER_VERTICAL);

            // 构造返回按钮
            backButton = new BackIconView(getContext());
            // The 16-unit icon sits centred inside a 32-unit frame, giving a larger touch target
            // than the icon itself.
            FrameLayout backLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams imageLayout = new FrameLayout.LayoutParams(
                    DensityUtils.toPx(getContext(), 16f), DensityUtils.toPx(getContext(), 16f));
            imageLayout.gravity = Gravity.CENTER;
            backLayout.addView(backButton, imageLayout);

            // Taps on the larger frame are forwarded to backButton.performClick, so the listener
            // set on the icon through setOnBackPressListener fires for either.
            backLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    backButton.performClick();
                }
            });

            // 设置 backbutton 背景占位
            LinearLayout.LayoutParams backLayoutLayout = new LinearLayout.LayoutParams(
                    DensityUtils.toPx(getContext(), 32f), DensityUtils.toPx(getContext(), 32f));
            closeLayout.addView(backLayout, backLayoutLayout);

            // 设置关闭按钮
            closeButton = new TextView(getContext());
            closeButton.setText("关闭");
            closeButton.setGravity(Gravity.CENTER);
            closeButton.setTextSize(14f);
            closeButton.setTextColor(Color.GRAY);

            // 设置关闭按钮位置：在返回键之后
            LinearLayout.LayoutParams closeButtonLayout = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            closeButtonLayout.leftMargin = DensityUtils.toPx(getContext(), 8f);
            closeButtonLayout.gravity = Gravity.CENTER_VERTICAL;
            closeLayout.addView(closeButton, closeButtonLayout);

            // 因为关闭按钮和返回按钮是排列在一起的，所以作为一个 ViewGroup 放在里面
            LayoutParams closeLayoutLayoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            closeLayoutLayoutParams.leftMargin = 0;
            closeLayoutLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            addView(closeLayout, closeLayoutLayoutParams);

            // 设置标题文字
            titleView = new TextView(getContext());
            // One line and at most 9 ems keep long titles from running under the close label on
            // the left.
            titleView.setMaxLines(1);
            titleView.setMaxEms(9);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(17f);
            titleView.setTextColor(Color.BLACK);

            // 标题文字上下各留出11dp的边距
            LayoutParams titleViewLayoutParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleViewLayoutParams.gravity = Gravity.CENTER;
            titleViewLayoutParams.topMargin = DensityUtils.toPx(getContext(), 11f);
            titleViewLayoutParams.bottomMargin = DensityUtils.toPx(getContext(), 11f);

            // 标题栏居中由排列在FrameLayout中实现
            addView(titleView, titleViewLayoutParams);


            // 挂载隐藏测试操作按钮
            titleView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    switch (easterEggState) {
                        case 0:
                            easterEggState = 1;
                            closeButton.setTextColor(ColorUtils.opaque(0x74A174));
                            break;
                        case 1:
                            easterEggState = 2;
                            closeButton.setTextColor(ColorUtils.opaque(0x54A13D));
                            break;
                        case 2:
                            easterEggState = 3;
                            closeButton.setTextColor(ColorUtils.opaque(0x3ABA3E));
                            closeButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> extras = null;
                                    if (naviGoToListener != null) {
                                        // A null listener and a null return both end up as an
                                        // empty map, so the copy always receives a non-null map.
                                        extras = naviGoToListener.onEasterEggTriggered(TextNaviBar.this);
                                    }
                                    if (extras == null) {
                                        extras = Collections.emptyMap();
                                    }
                                    Map<String, String> theHackyExtras = extras;
                                    if (DebugInfoHelper.from(getContext()).copyToClipboard(theHackyExtras)) {
                                        Toaster.show(getContext(), "调试信息已复制到剪贴板", Toast.LENGTH_LONG);
                                    } else {
                                        Toaster.show(getContext(), "无法获取调试信息", Toast.LENGTH_LONG);
                                    }
                                    // Restores the normal state: state 0, grey text and the saved
                                    // forceCloseListener, which is null if none was ever set.
                                    easterEggState = 0;
                                    closeButton.setTextColor(Color.GRAY);
                                    closeButton.setOnClickListener(forceCloseListener);
                                }
                            });
                            break;
                    }
                    // Returning false leaves the long press unconsumed, so the title's click
                    // listener can still run when the finger lifts.
                    return false;
                }
            });

            return this;
        }
    }

    /**
     * 带 URL 栏的导航
     */
    private static class UrlNaviBar extends NaviBar {

        private EditText urlEditText;
        private Button goButton;
        private NaviBarListener naviGoToListener;

        public UrlNaviBar(Context context) {
            super(context);
        }

        public UrlNaviBar(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public UrlNaviBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Builds a row split by screen width and installs the go button, its long-press mode
         * switch and the keyboard Go action. It must run before setNaviBarURL has any effect;
         * create calls it.
         */
        public NaviBar dressUp() {

            urlEditText = new EditText(getContext());
            goButton = new Button(getContext());
            goButton.setText("TOUR");

            LinearLayout layout = new LinearLayout(getContext());
            addView(layout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            // For a 1080-pixel-wide screen, goWidth is 270 and the edit field gets 810. The width
            // is read once, so later size changes don't resize either view.
            int goWidth = width / 4;

            layout.addView(urlEditText, new LinearLayout.LayoutParams(width - goWidth, LayoutParams.MATCH_PARENT));
            layout.addView(goButton, new LinearLayout.LayoutParams(goWidth, LayoutParams.MATCH_PARENT));

            goButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's text colour doubles as a mode flag set by the long-press
                    // handler. In the green mode the typed text is first passed to
                    // DeepLinkLauncher.launchQukanWebView, and only empty text or a false return
                    // falls back to navigate. Any other colour goes straight to navigate.
                    if (goButton.getCurrentTextColor() == ColorUtils.opaque(0x3ABA3E)) {
                        String url = urlEditText.getText().toString();
                        if (TextUtils.isEmpty(url) || !DeepLinkLauncher.launchQukanWebView(getContext(), url)) {
                            navigate();
                        }
                        return;
                    }
                    navigate();
                }
            });

            goButton.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Each long press moves the colour mode on. Green turns on WebView contents
                    // debugging and switches to orange, or to black below KitKat where that call
                    // is absent. Orange turns it off and switches to black. Any other colour,
                    // including the button's initial one, becomes green. Returning true consumes
                    // the press, so no click follows.
                    int colorTextBtn = goButton.getCurrentTextColor();
                    if (colorTextBtn == ColorUtils.opaque(0x3ABA3E)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            WebView.setWebContentsDebuggingEnabled(true);
                            goButton.setTextColor(0xFF984C00);
                        } else {
                            goButton.setTextColor(0xFF000000);
                        }
                    } else if (colorTextBtn == 0xFF984C00) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            WebView.setWebContentsDebuggingEnabled(false);
                        }
                        goButton.setTextColor(0xFF000000);
                    } else {
                        goButton.setTextColor(ColorUtils.opaque(0x3ABA3E));
                    }
                    return true;
                }
            });

            urlEditText.setSingleLine();
            urlEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
            urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 前往按钮被点击.
                    if (EditorInfo.IME_ACTION_GO == actionId
                            && event == null) {
                        navigate();
                        return true;
                    }
                    return false;
                }
            });
            return this;
        }

        /**
         * Reports the text to the listener only when it is non-empty and a listener is set. When
         * the input manager is available, it clears focus and hides the keyboard in either case.
         */
        private void navigate() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            String url = urlEditText.getText().toString();
            // 引导用户浏览指定网页
            if (!TextUtils.isEmpty(url) && null != naviGoToListener) {
                naviGoToListener.onNaviGoto(this, url);
            }
            if (null != imm) {
                urlEditText.clearFocus();
                imm.hideSoftInputFromWindow(urlEditText.getWindowToken(), 0);
            }
        }

        @Override
        public void setOnNaviGoToListener(NaviBarListener listener) {
            naviGoToListener = listener;
        }

        @Override
        public void setNaviBarURL(String url) {
            // urlEditText is null until dressUp runs, so an earlier call is silently dropped.
            if (null != urlEditText) {
                urlEditText.setText(url);
            }
        }

        @Override
        public void setNaviBarTitle(String title) {
            // No title
        }

        @Override
        public void setOnBackPressListener(OnClickListener onClickListener) {
            // No back button.
        }

        @Override
        public void setOnForceClosePressListener(OnClickListener onClickListener) {
            // No close button
        }

        @Override
        public void setOnTitleClickListener(OnClickListener onClickListener) {
            // No title click.
        }
    }



    /**
     * onNaviGoto receives non-empty text from the URL bar. onEasterEggTriggered is called by the
     * text bar when its armed close button is clicked, and a null return is treated as an empty
     * map.
     */
    public interface NaviBarListener {

        void onNaviGoto(NaviBar naviBar, String targetURL);

        Map<String, String> onEasterEggTriggered(NaviBar naviBar);
    }
}
