/*
 * Scans QR codes from the camera, or decodes one from an image that is either passed in as bytes
 * or picked from the album. The decoded text goes to ScanQrcodeHandler. The type extra set by
 * gotoActivity is read in initConfig and decides which handler action and prompt text are used.
 * Camera, byte-array and album decoding all report through the same mOnScannerCompletionListener,
 * which stores the result in mLastResult and calls onReturnScanResult. The album path runs
 * PickPictureFolderActivity with request code 1 and decodes the file path it returns. A listener
 * passed to gotoActivity is kept in a static field and used only by the TYPE_SCAN_CODE action.
 */
package chicken.dandanjia.ui.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import base.ActivitySimpleBase;

import buryingpoint.BuryingPointManager;

import chicken.dandanjia.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.scanner.OnScannerCompletionListener;
import com.google.zxing.scanner.ScannerView;
import com.google.zxing.scanner.decode.QRDecode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import constant.SpecificConfig;

import h5.H5Service;

public class QRCodeScannerActivity extends ActivitySimpleBase {
    /**
     * This is the request code the caller's onActivityResult receives;
     * ScanQrcodeHandler.setupResult returns the scanned text with it under SCAN_RESULT.
     */
    public static final int REQUEST_CODE_SCANNER = 188;

    /**
     * The field is static, so it outlives the activity instance. The overload without a listener
     * does not clear it, so a listener from an earlier launch stays in effect.
     */
    private static ScanResultListener scanResultListener;
    private ImageView iv_back, iv_album;
    private TextView iv_flashlight;
    private TextView tv_guide, tv_address, tv_chicken;
    private ScannerView scanner;
    private ScanQrcodeHandler mHandler;
    /**
     * This default survives only when getIntent() is null; otherwise initConfig overwrites it.
     */
    private int mType = ScanQrcodeHandler.TYPE_SCAN_MACHINE;
    /**
     * The field is non-null while a decoded result is being handled. onKeyDown uses it to restart
     * the preview on Back instead of leaving the screen.
     */
    private Result mLastResult;
    private boolean flashLightOn = false;

    public static void gotoActivity(Activity activity, int type) {
        // The activity is started by action string, so whichever component declares this action
        // receives the type extra.
        Intent intent = new Intent("com.zennerix.zxing.scanner.client.android.SCAN");
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, REQUEST_CODE_SCANNER);
    }

    public static void gotoActivity(Activity activity, int type, ScanResultListener listener) {
        scanResultListener = listener;
        Intent intent = new Intent("com.zennerix.zxing.scanner.client.android.SCAN");
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, REQUEST_CODE_SCANNER);
    }

    @Override
    protected void initConfig() {
        if (getIntent() != null) {
            // A missing type extra yields 1, which is TYPE_INVITE_RED_PACKAGE, not the field
            // default TYPE_SCAN_MACHINE.
            mType = getIntent().getIntExtra("type", 1);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_qrcode_scanner;
    }

    @Override
    protected void initView() {
        scanner = findViewById(R.id.scanner);
        iv_album = findViewById(R.id.iv_album);
        iv_back = findViewById(R.id.iv_back);
        iv_flashlight = findViewById(R.id.iv_flashlight);
        tv_guide = findViewById(R.id.tv_guide);
        tv_address = findViewById(R.id.tv_address);
        tv_chicken = findViewById(R.id.tv_chicken);

        StatusBarUtil.darkMode(this);

        // mType is passed by value, so the handler keeps the type in effect at this moment.
        mHandler = new ScanQrcodeHandler(mType);
        scanner.setOnScannerCompletionListener(mOnScannerCompletionListener);
        scanner.setMediaResId(R.raw.beep);
        scanner.setDrawText(mHandler.getDesc(), true);
        scanner.setDrawTextColor(Color.WHITE);
        scanner.setScanMode(BarcodeFormat.QR_CODE.name());
        scanner.setLaserFrameCornerLength(36);
        scanner.setLaserFrameBoundColor(getResources().getColor(R.color.color_blue));
        scanner.isShowResThumbnail(false);
        scanner.isScanFullScreen(false);
        scanner.isHideLaserFrame(false);
        scanner.setLaserColor(getResources().getColor(R.color.color_blue));
        RxPermissions rxPermissions = new RxPermissions(this);
        // Camera preview starts in onResume once the permission is granted; a refusal closes the
        // screen.
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        ToastUtil.showCustom("\u6743\u9650\u7533\u8bf7\u5931\u8d25");
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A caller may pass an image as encoded bytes. A bitmap that decodes is scanned
            // directly instead of waiting for the camera.
            byte[] bytes = bundle.getByteArray("bytes");
            if (bytes != null && bytes.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    // Touches are blocked while the bitmap decodes. The completion listener clears
                    // the flag once a code is found; when no code is found the screen closes
                    // instead.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    showLoading();
                    QRDecode.decodeQR(bitmap, mOnScannerCompletionListener);
                }
            }
        }
    }

    @Override
    protected void initEvent() {
        iv_album.setOnClickListener(mOnViewClickListener);
        iv_back.setOnClickListener(mOnViewClickListener);
        iv_flashlight.setOnClickListener(mOnViewClickListener);
        tv_guide.setOnClickListener(mOnViewClickListener);
        tv_address.setOnClickListener(mOnViewClickListener);
        tv_chicken.setOnClickListener(mOnViewClickListener);
    }

    private View.OnClickListener mOnViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;

                case R.id.iv_flashlight:
                    // The flag only records what was last requested. Each tap inverts it and
                    // passes the new state to the scanner.
                    flashLightOn = !flashLightOn;
                    scanner.toggleLight(flashLightOn);
                    break;

                case R.id.iv_album:
                    String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    // Album picking needs permission to read storage. If it is refused nothing
                    // happens and the scanner stays open.
                    PermissionsUtil.requestPermission(QRCodeScannerActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            PickPictureFolderActivity.gotoActivity(QRCodeScannerActivity.this);
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {

                        }
                    }, new String[]{permission}, true, null);
                    break;

                case R.id.tv_guide:
                    // Each link first records a tracking event and then opens a web page through
                    // the H5Service obtained from ARouter.
                    BuryingPointManager.getInstance().getBasePoint().setE("1015").setEv("1.10.200.202").pointHand();
                    ARouter.getInstance().navigation(H5Service.class).startH5(QRCodeScannerActivity.this, SpecificConfig.INSTANCE.getNewPeopleGuideUrl());
                    break;

                case R.id.tv_address:
                    BuryingPointManager.getInstance().getBasePoint().setE("1015").setEv("1.10.200.203").pointHand();
                    ARouter.getInstance().navigation(H5Service.class).startH5(QRCodeScannerActivity.this, SpecificConfig.INSTANCE.getEquipmentListUrl());
                    break;
                case R.id.tv_chicken:
                    BuryingPointManager.getInstance().getBasePoint().setE("1015").setEv("1.10.200.204").pointHand();
                    ARouter.getInstance().navigation(H5Service.class).startH5(QRCodeScannerActivity.this, SpecificConfig.INSTANCE.getToFarmUrl());
                    break;
            }
        }
    };

    private OnScannerCompletionListener mOnScannerCompletionListener = new OnScannerCompletionListener() {
        @Override
        public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
            // When no code is found, the screen closes after a toast. The loading view and the
            // touch block are not cleared because the activity is finishing.
            if (rawResult == null) {
                ToastUtil.showToast("\u672a\u53d1\u73b0\u4e8c\u7ef4\u7801");
                finish();
                return;
            }

            LogUtil.d("======OnScannerCompletionListener======QRCode:" + rawResult);
            dismissLoading();
            // This undoes the touch block set in initData and has no effect when no flag was set,
            // as after a camera scan.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mLastResult = rawResult;
            onReturnScanResult(rawResult);
        }
    };

    private void onReturnScanResult(Result rawResult) {
        // The handler decides from its type whether to return the decoded text, send it to the
        // server or hand it to the listener.
        mHandler.handlerResult(this, rawResult.getText(), scanResultListener);
    }

    @Override
    protected void onResume() {
        // This is checked on every resume, so the preview stays off until the camera permission is
        // held.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            scanner.onResume();
        }
        // Clearing mLastResult here means that pressing Back after coming back to this screen
        // exits instead of restarting the preview.
        resetStatusView();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scanner.onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while a result is held restarts scanning at once and consumes the key; with no
        // result held, Back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLastResult != null) {
            restartPreviewAfterDelay(0L);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void restartPreviewAfterDelay(long delayMS) {
        scanner.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }

    private void resetStatusView() {
        mLastResult = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches PickPictureFolderActivity.gotoActivity. The returned intent
        // carries the chosen image path under "0x0003", which is decoded with the same completion
        // listener as a camera scan.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            QRDecode.decodeQR(data.getStringExtra("0x0003"), mOnScannerCompletionListener);
        }
    }
}
