/*
 * Bridges a web view's script calls to the JVerification one-tap login SDK and to a few native
 * demo features: an alert, vibration and an overlay view. Each public jsmethod_ method takes a
 * UZModuleContext, reads its arguments from it and answers through its success call, often from an
 * SDK callback that arrives later. The login path starts with jiguang_init for SDK setup, then
 * jiguang_check, then jiguang_auth. jiguang_auth checks the phone-state permission and network
 * support, shows a blocking loading dialog, installs a full-screen portrait and landscape page
 * config and starts loginAuth, whose result closes the dialog and goes back to the script.
 * Instance fields hold state shared across calls: the open alert's builder, the vibrator, the
 * single overlay view, the loading dialog and a saved callback that onClean clears.
 */
package cn.jiguang.demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module instance tied to one UZWebView; its fields persist between script calls, so a non-null
 * mAlert or mMyTextView carries meaning from one call to the next.
 */
public class APIModule_jiguang extends UZModule {

    /**
     * Fetched lazily by jsmethod_vibrate and set back to null by jsmethod_stopVibrate, so the next
     * vibration fetches the service again.
     */
    private Vibrator mVibrator;
    /**
     * Non-null while an alert built by jsmethod_showAlert is open; later showAlert calls return at
     * once until its confirm button or onClean clears it.
     */
    private AlertDialog.Builder mAlert;
    /**
     * Single overlay view created on the first jsmethod_addView and reused by later addView and
     * removeView calls.
     */
    private MyTextView mMyTextView;
    /**
     * Callback answered at most once by onActivityResult, which clears it after a successful
     * reply; onClean also clears it.
     */
    private UZModuleContext mJsCallback;
    /**
     * Width in pixels fed to px2dip when sizing the dialog-style auth pages; at density 3.0 it
     * becomes 500 dp.
     */
    private int winWidth = 1500;
    private static final String TAG = "+++APIModule_jiguang";
    /**
     * Loading dialog shown while loginAuth runs; replaced on each showLoadingDialog call and
     * closed by dismissLoadingDialog.
     */
    private AlertDialog alertDialog;

    public APIModule_jiguang(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_startActivity(UZModuleContext moduleContext) {
    }

    public void jsmethod_startActivityForResult(UZModuleContext context) {
    }

    /**
     * Turns on SDK debug mode; no reply is sent back to the script.
     */
    public void jsmethod_jiguang_debug(UZModuleContext moduleContext) {
        JVerificationInterface.setDebugMode(true);
    }

    public void jsmethod_jiguang_init(UZModuleContext context) {

        // The SDK reports the init outcome asynchronously; code and msg are passed to the script
        // unchanged, so the script decides success from the code.
        JVerificationInterface.init(context(), new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.d("tag", "++++++++++code = " + code + " msg = " + result);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", code);
                    jsonObject.put("msg", result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If a put throws, the object is still sent with whatever keys were added before
                // the exception.
                context.success(jsonObject, true);
            }
        });
    }

    public void jsmethod_jiguang_check(UZModuleContext context) {
        // 准备流程：在调用接口之前，需要判断网络环境是否支持，可通过此接口进行初步判断：
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context());

        // The check runs synchronously, so the reply with ret_check true or false is sent before
        // this method returns.
        JSONObject ret_object = new JSONObject();
        try {
            ret_object.put("ret_check", verifyEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        context.success(ret_object, true);
    }

    public void jsmethod_jiguang_permission_get(UZModuleContext context) {

        Log.d("tag", "++++++++++jsmethod_jiguang_permission_get");
        // Runtime permission requests exist only from Android 6.0 (API 23) on; below that this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is passed along; the grant result is not forwarded to the script
            // here, so the script sees the outcome when jiguang_auth checks READ_PHONE_STATE
            // again.
            activity().requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    /**
     * Starts one-tap login: replies at once with a JSON object when READ_PHONE_STATE is missing or
     * the network is unsupported; otherwise the reply comes later from the loginAuth callback.
     */
    public void jsmethod_jiguang_auth(UZModuleContext moduleContext) {

        //判断是否有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checked only on API 23 and above; older devices go straight to the network check.
            int checkReadPhoneState = context().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (checkReadPhoneState != PackageManager.PERMISSION_GRANTED) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("code", "2010");
                    jsonObject.put("token", "[2016],msg = 当前缺少权限");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Returning here means no loading dialog is shown and loginAuth is not started
                // without the permission.
                moduleContext.success(jsonObject, true);
                return;
            }
        }

        // Checks whether the current network supports verification before any UI is shown.
        if (!JVerificationInterface.checkVerifyEnable(context())) {
            Toast.makeText(context(), "[2016],msg = 当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            // On this path a toast is shown and the JS callback is answered with the same message.
            JSONObject jsonObject = new JSONObject();
            try {
                // The early replies put code as a string, whereas the loginAuth callback puts it
                // as an int, so script code comparing codes must allow for both types.
                jsonObject.put("code", "2016");
                jsonObject.put("token", "[2016],msg = 当前网络环境不支持认证");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(jsonObject, true);
            return;
        }

        // 清除预登录缓存
        JVerificationInterface.clearPreLoginCache();
        //loading 自带的布局
        showLoadingDialog();

        // Runs before loginAuth so the auth page opened below uses the full-screen portrait and
        // landscape configs; passing true would switch to the dialog-style pair.
        setUIConfig( false );
        // 默认页面
        JVerificationInterface.loginAuth(context(), true, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                Log.d(TAG, "[" + code + "]operator=" + operator);
                // Closes the loading dialog on every result, success or failure, since the dialog
                // cannot be cancelled by the user.
                dismissLoadingDialog();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", code);
                    // If the SDK passes a null token, JSONObject.put with a null value removes the
                    // key, so the reply then has no token field at all.
                    jsonObject.put("token", token);
                    jsonObject.put("operator", operator);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(jsonObject, true);
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Page events are only logged; nothing is sent to the script from here.
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);

            }
        });
    }

    /**
     * Builds a matching portrait and landscape config and hands both to the SDK in one call, so
     * the auth page has a layout for either orientation.
     */
    private void setUIConfig(boolean isDialog) {
        JVerifyUIConfig config_portrait;
        JVerifyUIConfig config_land;
        if (isDialog) {
            config_portrait = getDialogPortraitConfig();
            config_land = getDialogLandscapeConfig();
        } else {
            config_portrait = getFullScreenPortraitConfig();
            config_land = getFullScreenLandscapeConfig();
        }
        JVerificationInterface.setCustomUIWithConfig(config_portrait, config_land);
    }


    public void jsmethod_jiguang_auth_diag(UZModuleContext moduleContext) {
    }

    public void jsmethod_jiguang_auth_reg(UZModuleContext moduleContext) {
    }

    /**
     * Inverse of dp2Pix: divides by density and adds 0.5 before truncating, to round; 1500 px at
     * density 3.0 gives 500.5, returned as 500.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Forwards to toNativeVerifyActivity, the same target as the landscape page's top-right text;
     * no reply is sent to the script.
     */
    public void jsmethod_jiguang_auth_my(UZModuleContext moduleContext) {
        toNativeVerifyActivity();
    }

    /**
     * Landscape full-screen page: status bar hidden, smaller Y offsets than portrait, plus two
     * views added to the navigation bar.
     */
    private JVerifyUIConfig getFullScreenLandscapeConfig(){

        JVerifyUIConfig.Builder landPortBuilder = new JVerifyUIConfig.Builder();

        landPortBuilder.setStatusBarHidden(true);

        landPortBuilder.setSloganTextColor(0xffd0d0d9);
        landPortBuilder.setSloganOffsetY(145);
        landPortBuilder.setLogoOffsetY(20);
        landPortBuilder.setNumFieldOffsetY(110);
        // The privacy box starts checked; this matters because setPrivacyCheckboxHidden(true)
        // below hides the box, so the user cannot tick it.
        landPortBuilder.setPrivacyState(true);
        landPortBuilder.setLogoImgPath("ic_icon");
        landPortBuilder.setNavTransparent(true);

        landPortBuilder.setNavReturnImgPath("btn_back");
        landPortBuilder.setCheckedImgPath("cb_chosen");
        landPortBuilder.setUncheckedImgPath("cb_unchosen");
        landPortBuilder.setNumberColor(0xff222328);
        landPortBuilder.setLogBtnImgPath("selector_btn_normal");//改变登录按钮图片
        landPortBuilder.setLogBtnTextColor(0xffffffff);//改变登录按钮文字颜色
        landPortBuilder.setLogBtnText("一键登录");//改变登录按钮文字
        landPortBuilder.setLogBtnOffsetY(175);//改变登录按钮的纵向偏移
        landPortBuilder.setLogBtnWidth(300);//改变登录按钮的宽度
        landPortBuilder.setLogBtnHeight(45);//改变登录按钮的高
        landPortBuilder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        landPortBuilder.setPrivacyText("登录即同意《", "》并授权示例应用获取本机号码");


        landPortBuilder.setPrivacyCheckboxHidden(true);  //隐藏默认勾选框
        landPortBuilder.setPrivacyTextCenterGravity(true);    //协议栏居中显示
        landPortBuilder.setPrivacyTextSize(12);
        landPortBuilder.setPrivacyOffsetY(18);

        // Pins the text to the top-right corner of the navigation bar with 15 dp top and right
        // margins, converted to pixels.
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll.setMargins(0, dp2Pix(context(), 15), dp2Pix(context(), 15), 0);
        ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        ll.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);

        TextView textView = new TextView(context());
        textView.setText("手机号码登录");
        textView.setLayoutParams(ll);

        // 全屏显示 设置导航栏右上方控件 点击后调取内部登录
        landPortBuilder.addNavControlView(textView, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Clicking the text goes to toNativeVerifyActivity, which jsmethod_jiguang_auth_my
                // also calls.
                toNativeVerifyActivity();
            }
        });

        // Title view inflated from a layout with no parent; its click callback does nothing, so it
        // is display only.
        View titleView = LayoutInflater.from(context().getApplicationContext()).inflate(R.layout.dialog_login_title, null, false);

        landPortBuilder.addNavControlView(titleView, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        return landPortBuilder.build();

    }

    /**
     * Portrait full-screen page; unlike landscape it does not hide the status bar, adds no
     * navigation views and uses a longer button label.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(){

        JVerifyUIConfig.Builder portPortBuilder = new JVerifyUIConfig.Builder();
        
        portPortBuilder.setSloganTextColor(0xffd0d0d9);
        portPortBuilder.setLogoOffsetY(103);
        portPortBuilder.setNumFieldOffsetY(190);
        portPortBuilder.setPrivacyState(true);
        portPortBuilder.setNavTransparent(true);
        portPortBuilder.setNavReturnImgPath("btn_back");
        portPortBuilder.setCheckedImgPath(null);
        portPortBuilder.setNumberColor(0xff222328);
        portPortBuilder.setLogBtnImgPath("selector_btn_normal");//改变登录按钮图片
        portPortBuilder.setLogBtnTextColor(0xffffffff);//改变登录按钮文字颜色
        portPortBuilder.setLogBtnText("本机号码一键安全登录");//改变登录按钮文字
        portPortBuilder.setLogBtnOffsetY(255);//改变登录按钮的纵向偏移
        portPortBuilder.setLogBtnWidth(300);//改变登录按钮的宽度
        portPortBuilder.setLogBtnHeight(45);//改变登录按钮的高度
        portPortBuilder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        portPortBuilder.setPrivacyText("登录即同意《", "》并授权示例应用获取本机号码");


        portPortBuilder.setPrivacyCheckboxHidden(true);  //隐藏默认勾选框
        portPortBuilder.setPrivacyTextCenterGravity(true);    //协议栏居中显示
        portPortBuilder.setPrivacyTextSize(12);

        return portPortBuilder.build();

    }
    

    /**
     * Shows one non-cancelable native alert with the script's msg and a single confirm button;
     * returns without a reply while a previous alert is still open.
     */
    public void jsmethod_showAlert(final UZModuleContext moduleContext) {
        if (mAlert != null) {
            return;
        }
        mAlert = new AlertDialog.Builder(context());

        String msg = moduleContext.optString("msg");

        mAlert.setTitle("这是标题test++++");
        mAlert.setMessage(msg);
        // With cancel disabled, the confirm button closes the alert and sends the reply with
        // buttonIndex 1.
        mAlert.setCancelable(false);
        mAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Clearing the builder here lets the next jsmethod_showAlert call build a new
                // alert.
                mAlert = null;
                JSONObject ret = new JSONObject();
                try {
                    ret.put("buttonIndex", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
        mAlert.show();
    }

    /**
     * Vibrates for the script's milliseconds value; a SecurityException from the vibrator service
     * is turned into a toast instead of escaping to the caller.
     */
    public void jsmethod_vibrate(UZModuleContext moduleContext) {
        try {
            if (mVibrator == null) {
                mVibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
            }
            long time = moduleContext.optLong("milliseconds");
            mVibrator.vibrate(time);
        } catch (SecurityException e) {
            Toast.makeText(context(), "no vibrate permisson declare", Toast.LENGTH_SHORT).show();
        }
    }

    public void jsmethod_stopVibrate(UZModuleContext moduleContext) {
        if (mVibrator != null) {
            try {
                mVibrator.cancel();
                // Dropping the reference means the next jsmethod_vibrate fetches the service
                // afresh.
                mVibrator = null;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Places the overlay view with left and top margins x and y and size w by h, all read from the
     * script and used as pixels by the layout params.
     */
    public void jsmethod_addView(UZModuleContext moduleContext) {
        int x = moduleContext.optInt("x");
        int y = moduleContext.optInt("y");
        int w = moduleContext.optInt("w");
        int h = moduleContext.optInt("h");

        // 传入的宽高为0时，铺满父布局
        if (w == 0) {
            // Zero means fill: a call with w=0 and h=200 gives a view as wide as its parent and
            // 200 px tall.
            w = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        if (h == 0) {
            h = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        // Created once, so repeated addView calls pass the same view instance to
        // insertViewToCurWindow.
        if (mMyTextView == null) {
            mMyTextView = new MyTextView(context());
        }

        //设置添加view的动画
        Animation alphaAni = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // The animation starts one full view width to the right (1.0 relative to self) and moves
        // to 0, so the view slides in from the right over 500 ms.
        alphaAni.setDuration(500);
        mMyTextView.setAnimation(alphaAni);

        android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        insertViewToCurWindow(mMyTextView, params);
    }

    /**
     * Does nothing if addView was never called; the view object is kept, so a later addView reuses
     * it.
     */
    public void jsmethod_removeView(UZModuleContext moduleContext) {
        if (mMyTextView != null) {
            removeViewFromCurWindow(mMyTextView);
        }
    }



    /**
     * Overlay view with a fixed pink background and centered black text; as an inner class, each
     * instance also references this module.
     */
    class MyTextView extends AppCompatTextView {

        public MyTextView(Context context) {
            super(context);

            this.setBackgroundColor(0xfff0cfd0);
            this.setText("我是自定义View");
            this.setTextColor(0xff000000);
            this.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Accepts only RESULT_OK with request code ACTIVITY_REQUEST_CODE_A; the result extra must be a
     * JSON object string, and on a parse failure the error is logged and mJsCallback stays set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE_A) {
            String result = data.getStringExtra("result");
            if (result != null && mJsCallback != null) {
                try {
                    JSONObject ret = new JSONObject(result);
                    mJsCallback.success(ret, true);
                    // Cleared after one reply so a later result cannot answer the same script call
                    // twice.
                    mJsCallback = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Same value as the request code passed in jsmethod_jiguang_permission_get.
     */
    static final int ACTIVITY_REQUEST_CODE_A = 100;

    /**
     * Drops the alert builder and pending callback so a later showAlert is not blocked and no
     * stale callback is answered.
     */
    @Override
    protected void onClean() {
        if (mAlert != null) {
            mAlert = null;
        }
        if (mJsCallback != null) {
            mJsCallback = null;
        }
    }

    private void toFailedActivigy(int code, String message) {

    }

    private void toFailedActivityThird(int code, String message) {
    }

    /**
     * Replaces any existing loading dialog with a new full-screen, transparent, non-cancelable
     * one.
     */
    public void showLoadingDialog() {
        // Dismissing first keeps an older dialog from staying on screen once alertDialog points at
        // the new one.
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(context()).create();
        alertDialog.setCancelable(false);

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back and search, so the user cannot leave the loading
                // state; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    //拦截搜索键和返回键
                    return true;
                } else {
                    return false;
                }
            }
        });

        alertDialog.show();

        // Set after show(), because an AlertDialog builds its own content when first shown and
        // would replace a layout set earlier.
        alertDialog.setContentView(R.layout.jverification_demo_loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);

        Window window = alertDialog.getWindow();
        //设置Dialog背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置Dialog尺寸
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void toSuccessActivity(int code, String token) {
    }

    // 内部登录
    private void toNativeVerifyActivity() {
    }

    /**
     * Dialog-style portrait page sized from winWidth: at density 3.0 px2dip gives 500 dp, so the
     * first argument is 440 and the second 300; at density 2.0 it would be 750 - 60 = 690.
     */
    private JVerifyUIConfig getDialogPortraitConfig() {

        int widthDp = px2dip(context(), winWidth);

        JVerifyUIConfig.Builder dialogPortPortBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(widthDp - 60, 300, 0, 0, false);

        // The SDK logo is hidden; a custom header row of image and bold title text is added below
        // in its place.
        dialogPortPortBuilder.setLogoHidden(true);
        dialogPortPortBuilder.setNumFieldOffsetY(104).setNumberColor(0XFF000000);//设置号码栏y offset
        dialogPortPortBuilder.setSloganOffsetY(135);//设置slogan y offset
        dialogPortPortBuilder.setSloganTextColor(0xffd0d0d9);
        dialogPortPortBuilder.setLogBtnOffsetY(161);//设置登录按钮 y offset
        dialogPortPortBuilder.setPrivacyOffsetY(15);//设置协议栏Y偏移量
        dialogPortPortBuilder.setCheckedImgPath("jverification_demo_cb_chosen");
        dialogPortPortBuilder.setUncheckedImgPath("jverification_demo_cb_unchosen");
        dialogPortPortBuilder.setNumberColor(0xff222328);
        dialogPortPortBuilder.setLogBtnImgPath("jverification_demo_selector_btn_main");//改变登录按钮图片
        dialogPortPortBuilder.setPrivacyState(true);//设置协议栏Check框默认状态
        dialogPortPortBuilder.setLogBtnText("一键登录");//改变登录按钮文字
        dialogPortPortBuilder.setLogBtnHeight(44);//改变登录按钮高度
        dialogPortPortBuilder.setLogBtnWidth(250);//改变登录按钮宽度
        dialogPortPortBuilder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);//设置隐私条款字体颜色
        dialogPortPortBuilder.setPrivacyText("登录即同意《", "》并授权示例应用获取本机号码");
        dialogPortPortBuilder.setPrivacyCheckboxHidden(true);  //隐藏默认勾选框
        dialogPortPortBuilder.setPrivacyTextCenterGravity(true);    //协议栏居中显示
        dialogPortPortBuilder.setPrivacyTextSize(10);

        LinearLayout linearLayout = new LinearLayout(context());
        RelativeLayout.LayoutParams ll2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The header row is centered horizontally, 50 dp below the top.
        ll2.setMargins(0, dp2Pix(context(), 50), 0, 0);
        ll2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        ll2.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        ll2.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(ll2);

        ImageView imageView = new ImageView(context());
        imageView.setImageResource(R.drawable.jverification_demo_logo_login_land);

        TextView textView = new TextView(context());
        textView.setText("极光认证");
        textView.setTextSize(19);
        textView.setTextColor(0xff000000);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // LLayoutParams is used for the image (6 dp right gap) and ILayoutParams for the text (4
        // dp right gap).
        LinearLayout.LayoutParams LLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LLayoutParams.setMargins(0, 0, dp2Pix(context(), 6), 0);

        LinearLayout.LayoutParams ILayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ILayoutParams.setMargins(0, 0, dp2Pix(context(), 4), 0);

        linearLayout.addView(imageView, LLayoutParams);
        linearLayout.addView(textView, ILayoutParams);

        // The header is added with false and the close image below with true; that flag is the
        // only difference between the two addCustomView calls, and neither passes a click
        // callback.
        dialogPortPortBuilder.addCustomView(linearLayout, false,null);

        ImageView closeButton = new ImageView(context());
        RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The close image sits in the top-right corner with 10 dp top and right margins.
        btnParam.setMargins(0, dp2Pix(context(), 10), dp2Pix(context(), 10), 0);
        btnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        btnParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        closeButton.setLayoutParams(btnParam);
        closeButton.setImageResource(R.drawable.jverification_demo_btn_close);

        dialogPortPortBuilder.addCustomView(closeButton, true,null);

        return dialogPortPortBuilder.build();

    }

    /**
     * Landscape dialog: passes 480 and winWidth in dp minus 100 (500 - 100 = 400 at density 3.0)
     * as the first two theme values, where portrait derives the first from winWidth; it adds
     * number size 22 and a top-left header.
     */
    private JVerifyUIConfig getDialogLandscapeConfig() {

        int width = px2dip(context(), winWidth);

        JVerifyUIConfig.Builder dialogLandPortBuilder = new JVerifyUIConfig.Builder()
                .setDialogTheme(480, width - 100, 0, 0, false);

        dialogLandPortBuilder.setLogoHidden(true);
        dialogLandPortBuilder.setNumFieldOffsetY(104).setNumberColor(0XFF000000);//设置号码栏y offset
        dialogLandPortBuilder.setNumberSize(22);//设置号码字体大小
        dialogLandPortBuilder.setSloganOffsetY(135);//设置slogan y offset
        dialogLandPortBuilder.setSloganTextColor(0xffd0d0d9);
        dialogLandPortBuilder.setLogBtnOffsetY(161);//设置登录按钮 y offset
        dialogLandPortBuilder.setPrivacyOffsetY(15);//设置协议栏Y偏移量
        dialogLandPortBuilder.setCheckedImgPath("jverification_demo_cb_chosen");
        dialogLandPortBuilder.setUncheckedImgPath("jverification_demo_cb_unchosen");
        dialogLandPortBuilder.setNumberColor(0xff222328);
        dialogLandPortBuilder.setLogBtnImgPath("jverification_demo_selector_btn_main");//改变登录按钮图片
        dialogLandPortBuilder.setPrivacyState(true);//设置协议栏Check框默认状态
        dialogLandPortBuilder.setLogBtnText("一键登录");//改变登录按钮文字
        dialogLandPortBuilder.setLogBtnHeight(44);//改变登录按钮高度
        dialogLandPortBuilder.setLogBtnWidth(250);//改变登录按钮宽度
        dialogLandPortBuilder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);//设置隐私条款字体颜色
        dialogLandPortBuilder.setPrivacyText("登录即同意《", "》并授权示例应用获取本机号码");

        dialogLandPortBuilder.setPrivacyCheckboxHidden(true);  //隐藏默认勾选框
        dialogLandPortBuilder.setPrivacyTextCenterGravity(true);    //协议栏居中显示
        dialogLandPortBuilder.setPrivacyTextSize(10);

        LinearLayout linearLayout = new LinearLayout(context());
        RelativeLayout.LayoutParams ll2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // No CENTER_HORIZONTAL rule here, so the header sits at the left with a 20 dp left and a
        // 15 dp top margin.
        ll2.setMargins(dp2Pix(context(), 20), dp2Pix(context(), 15), 0, 0);
        ll2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        ll2.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(ll2);

        ImageView imageView = new ImageView(context());
        imageView.setImageResource(R.drawable.jverification_demo_logo_login_land);

        TextView textView = new TextView(context());
        textView.setText("极光认证");
        textView.setTextSize(19);
        textView.setTextColor(0xff000000);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams LLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LLayoutParams.setMargins(0, 0, dp2Pix(context(), 6), 0);

        LinearLayout.LayoutParams ILayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ILayoutParams.setMargins(0, 0, dp2Pix(context(), 4), 0);

        linearLayout.addView(imageView, LLayoutParams);
        linearLayout.addView(textView, ILayoutParams);

        dialogLandPortBuilder.addCustomView(linearLayout, false,null);

        ImageView closeButton = new ImageView(context());
        RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnParam.setMargins(0, dp2Pix(context(), 10), dp2Pix(context(), 10), 0);
        btnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        btnParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        closeButton.setLayoutParams(btnParam);
        closeButton.setImageResource(R.drawable.jverification_demo_btn_close);

        dialogLandPortBuilder.addCustomView(closeButton, true,null);

        return dialogLandPortBuilder.build();

    }

    //dp convert to px
    private int dp2Pix(Context context, float dpValue) {
        float scale;
        try {
            // Multiplies by screen density and adds 0.5 to round; 15 dp at density 2.75 gives
            // 41.25 + 0.5 = 41.75, truncated to 41 px.
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If reading the density throws, the dp value is used as pixels, truncated, so callers
            // still get a size.
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

}
