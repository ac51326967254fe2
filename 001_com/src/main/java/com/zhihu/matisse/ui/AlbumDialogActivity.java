/*
 * An activity form of the album dialog, built on the BaseActivityMvvmNew hooks. layoutId supplies
 * the layout, and initView finds the views. initData creates mMediaStoreCompat and the location
 * text, and initEvent wires the buttons, which needs the views from initView. Album picks go
 * through Matisse with ALBUM_REQUEST_CODE, and camera shots use 456. Both results are sent to
 * "/community/invitation/edit" as "intent_pic_list", after which the activity finishes.
 */
package com.zhihu.matisse.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import basenew.BaseActivityMvvmNew;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import location.LocationManage;

public class AlbumDialogActivity extends BaseActivityMvvmNew implements View.OnClickListener {
    /**
     * Created in initData; the same instance that launches the camera must answer
     * getCurrentPhotoPath when the 456 result arrives.
     */
    private MediaStoreCompat mMediaStoreCompat;

    /**
     * Also checked in onActivityResult to tell a gallery result apart from the camera code 456.
     */
    public static final int ALBUM_REQUEST_CODE = 495;
    private View rootView;
    private TextView tvLocationTip;
    private TextView btnAlbum;
    private TextView btnCamera;
    private ImageView btnExit;


    @Override
    protected int layoutId() {
        // Reuses the same layout as the dialog fragment, so the same view ids are looked up.
        return R.layout.dialog_album;
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.root_view);
        btnAlbum = findViewById(R.id.btn_album);
        btnCamera = findViewById(R.id.btn_camera);
        btnExit = findViewById(R.id.btn_exit);
        // Must run before initData and initEvent, which dereference these fields.
        tvLocationTip = findViewById(R.id.location_tip);
    }

    @Override
    protected void initData() {
        mMediaStoreCompat = new MediaStoreCompat(this);
        String cityName = LocationManage.getInstance().getFormatNameNew();
        // A null city name would show as "null" before the fixed phrase.
        tvLocationTip.setText(cityName + "因你的分享而不同");

    }

    @Override
    protected void initEvent() {
        btnAlbum.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnAlbum) {
            openAlbum();
        } else if (v == btnCamera) {
            // The activity stays open during the camera flow; the 456 result needs this
            // instance's mMediaStoreCompat and finishes the activity afterwards.
            openCamera();
        } else if (v == btnExit) {
            // Exit closes the activity without returning any result.
            finish();
        }
    }

    private void openAlbum() {
        // Each emitted Permission is handled separately; a denial only shows a toast and starts
        // nothing.
        new RxPermissions(mActivity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Results are requested with ALBUM_REQUEST_CODE and handled in onActivityResult.
                        Matisse.from(mActivity)
                                .choose(MimeType.ofImage(), false)
                                .showSingleMediaType(true)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, mActivity.getApplicationInfo().packageName + ".provider", "bendibao"))
                                .maxSelectable(9)
                                .spanCount(3)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .forResult(ALBUM_REQUEST_CODE);
                    } else {
                        ToastUtil.showCustom("权限申请失败");
                    }
                });
    }

    private void openCamera() {
        new RxPermissions(mActivity)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @SuppressLint("SdCardPath")
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Started with code 456 and this activity's mMediaStoreCompat, the
                            // pair that the 456 branch of onActivityResult reads back.
                            Matisse.from(AlbumDialogActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .showSingleMediaType(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, mActivity.getApplicationInfo().packageName + ".provider", "bendibao"))
                                    .openCamera(456, mMediaStoreCompat);
                        } else {
                            ToastUtil.showCustom("权限申请失败");
                        }
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as the user backing out, leaves the activity open so another
        // choice can be made.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 456) {
            //拍照返回
            String currentPhotoPath = mMediaStoreCompat.getCurrentPhotoPath();
            // Wraps the one captured path in a list so the editor always receives an
            // ArrayList<String> extra.
            ArrayList<String> list = new ArrayList<>();
            list.add(currentPhotoPath);
            ARouter.getInstance().build("/community/invitation/edit")
                    .withStringArrayList("intent_pic_list", list)
                    .navigation();
            finish();
        } else if (requestCode == ALBUM_REQUEST_CODE) {
            // The "RESULT" extra list is forwarded as is; data is dereferenced without a null
            // check, so this branch expects an intent to be returned.
            ArrayList<String> list = data.getStringArrayListExtra("RESULT");
            ARouter.getInstance().build("/community/invitation/edit")
                    .withStringArrayList("intent_pic_list", list)
                    .navigation();
            finish();
        }
    }
}
