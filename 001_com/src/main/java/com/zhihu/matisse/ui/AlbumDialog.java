/*
 * A full-screen dialog fragment with three actions: the album button, the camera button and the
 * exit button. The album button checks phone binding and then routes to the post editor with no
 * pictures. The camera button asks for the camera permission and then takes a photo with request
 * code 456. A successful result with code 123 or 456 is turned into a list of paths and sent to
 * the editor, and the dialog then closes. The fragment must be attached to an Activity, and
 * mMediaStoreCompat must stay the same instance from the camera launch until its result.
 */
package com.zhihu.matisse.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import business.BusinessUser;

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

/**
 * Shows itself through show(FragmentManager) with the tag "album"; all result handling happens in
 * onActivityResult.
 */
public class AlbumDialog extends DialogFragment implements View.OnClickListener {

    private Activity mActivity;
    /**
     * Built in onCreate and kept for the camera flow, because the 456 result reads the photo path
     * back from this same instance.
     */
    private MediaStoreCompat mMediaStoreCompat;

    /**
     * Request code for a gallery pick; the camera flow uses 456 instead.
     */
    public static final int ALBUM_REQUEST_CODE = 495;
    private TextView tvLocationTip;
    private TextView btnAlbum;
    private TextView btnCamera;
    private ImageView btnExit;

    public static AlbumDialog newInstance() {
        return new AlbumDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity; onCreate relies on
        // this field being set first.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mActivity, which the lifecycle guarantees because onAttach runs before onCreate.
        mMediaStoreCompat = new MediaStoreCompat(mActivity, this);
        // Called in onCreate so the style is set before the dialog itself is created.
        setStyle(STYLE_NO_FRAME, R.style.CustomAlbumDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_album, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnAlbum = view.findViewById(R.id.btn_album);
        btnCamera = view.findViewById(R.id.btn_camera);
        btnExit = view.findViewById(R.id.btn_exit);
        // Only looks up the views; listeners are attached later in onActivityCreated, once these
        // fields are set.
        tvLocationTip = view.findViewById(R.id.location_tip);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        String cityName = LocationManage.getInstance().getFormatNameNew();
        // The city name is prefixed to a fixed Chinese phrase; Java string concatenation prints a
        // null name as "null".
        tvLocationTip.setText(cityName + "因你的分享而不同");
        // Runs after the dialog window exists and stretches it to the full screen width and
        // height.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void initEvent() {
        btnAlbum.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the stored button references.
        if (v == btnAlbum) {
            openAlbumWithFragment();
        } else if (v == btnCamera) {
            openCamera();

        } else if (v == btnExit) {
            // The allowing-state-loss variant avoids the IllegalStateException a plain dismiss
            // throws after the host state has been saved.
            dismissAllowingStateLoss();
        }
    }


    private void openAlbum() {
        new RxPermissions(mActivity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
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
        // requestEach emits one Permission per requested permission, so with only CAMERA the
        // consumer runs once.
        new RxPermissions(mActivity)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @SuppressLint("SdCardPath")
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Started from the fragment with code 456, the value that
                            // onActivityResult treats as a camera return, and with the fragment's
                            // own mMediaStoreCompat.
                            Matisse.from(AlbumDialog.this)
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

    private void openAlbumWithFragment() {
        // Stops here when checkoutBindPhone returns false; it receives this fragment's manager, so
        // it can show its own UI on top.
        if (!BusinessUser.checkoutBindPhone(getFragmentManager())) {
            return;
        }
        // Opens the editor with no picture list, so the user picks images there.
        ARouter.getInstance().build("/community/invitation/edit").navigation();
    }

    public void show(FragmentManager manager) {
        show(manager, "album");
    }

    public void show(Fragment fragment, FragmentManager manager) {
       // Forwards only the manager; the fragment argument has no effect.
       show(manager);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the dialog stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 123) {
            if (data == null) {
                return;
            }
            // Reads the paths from the "RESULT" extra and sends them unchanged as
            // "intent_pic_list".
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("RESULT");
            ARouter.getInstance().build("/community/invitation/edit")
                    .withStringArrayList("intent_pic_list", stringArrayListExtra)
                    .navigation();
            dismissAllowingStateLoss();
        } else if (requestCode == 456) {
            //拍照返回
            String currentPhotoPath = mMediaStoreCompat.getCurrentPhotoPath();
            // The camera returns one photo, so its stored path is wrapped in a one-element list so
            // the editor gets the same extra type as for a gallery result.
            ArrayList<String> list = new ArrayList<>();
            list.add(currentPhotoPath);
            ARouter.getInstance().build("/community/invitation/edit")
                    .withStringArrayList("intent_pic_list", list)
                    .navigation();
            // Closes only after the editor route has been started, so nothing is left behind.
            dismissAllowingStateLoss();
        }
    }
}
