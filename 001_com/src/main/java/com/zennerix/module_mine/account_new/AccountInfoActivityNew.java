/*
 * Shows the signed-in user's profile and lets each field be edited, either in place through
 * pickers or by routing to other screens. initData asks the view model for the user info, and the
 * LiveData observed in initEvent hands each result to setUserInfo, which caches it and fills every
 * view. Picker choices and avatar uploads are wrapped in request objects and sent back through the
 * view model's obtain* methods. Changing the avatar is a chain of activity results: the camera
 * (98) or the gallery (99) feeds the crop screen (97), whose output is saved, compressed,
 * uploaded, and then submitted as the new image URL. An EventBus RefreshUserInfo event reloads the
 * info, and closing the screen posts refreshMyhomePage.
 */
package com.zennerix.module_mine.account_new;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import arouterservice.ImService;

import basenew.BaseViewModelActivity;

import business.BusinessUser;

import city.CityChangeManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.aliyunceng.UploadUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerViewLocal;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.RomUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.citypicker.model.City;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.net.Injection;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import constant.RouteConstant;

import glide.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.request.ReqBirth;
import pojo.request.ReqEmotion;
import pojo.request.ReqGender;
import pojo.request.ReqHeadImg;
import pojo.request.ReqHomeTown;

import user.UserManage;
import user.data.UserInfo;

import utils.BitmapUtils;
import utils.CacheFileManager;
import utils.CustomPickerUtils;
import utils.PhotoUtil;
import utils.StringUtils;

import views.TextImageArrowView;
import views.TitleBar;

/**
 * Routed screen for the profile page; setUserInfo reads pvSexOptions, pvEmotionOptions and
 * adapter, so all three must exist before the observer delivers its first value.
 */
@Route(path = "/mine/personalCenter")
public class AccountInfoActivityNew extends BaseViewModelActivity<AccountViewModelNew> implements View.OnClickListener {
    /**
     * Tag adapter built in initEvent over the datas list; setUserInfo refills datas and then calls
     * notifyDataChanged on this adapter.
     */
    private TagAdapter adapter;

    private TitleBar toolbar;
    private ImageView iv_usericon;
    private TextImageArrowView tvNikeName;
    private TextImageArrowView tv_Sex;
    private TextImageArrowView tv_birthday;
    private TextImageArrowView tv_hometown;
    private TextImageArrowView tv_affective_state;
    private TextView tv_personalProfile;
    private TextImageArrowView tv_business;
    private TextImageArrowView tv_phone;
    private TextImageArrowView tv_profile;
    private TextImageArrowView tv_personal_lable;
    private TagFlowLayout fl_lable;
    private ImageView iv_change_icon;
    private TextView tv_defalt;
    private TextImageArrowView tv_wechat;
    private TextView tv_taskinfo;
    private ProgressBar progressBar;
    private TextView tv_completedNum;


    /**
     * Supplies the view model through Injection; the base class stores it in mViewModel, which
     * every edit request here goes through.
     */
    @Override
    protected AccountViewModelNew createViewModel() {
        return Injection.getmViewModel(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_account_info_new;
    }

    /**
     * Looks up each view by id and applies the dark status bar with padding under the title bar.
     */
    @Override
    protected void initView() {
        toolbar = $(R.id.toolbar);
        iv_usericon = $(R.id.iv_usericon);
        tvNikeName = $(R.id.tvNikeName);
        tv_Sex = $(R.id.tv_Sex);
        tv_birthday = $(R.id.tv_birthday);
        tv_hometown = $(R.id.tv_hometown);
        tv_affective_state = $(R.id.tv_affective_state);
        tv_personalProfile = $(R.id.tv_personalProfile);
        tv_business = $(R.id.tv_business);
        tv_phone = $(R.id.tv_phone);
        tv_profile = $(R.id.tv_profile);
        tv_personal_lable = $(R.id.tv_personal_lable);
        fl_lable = $(R.id.fl_lable);
        iv_change_icon = $(R.id.iv_change_icon);
        tv_defalt = $(R.id.tv_defalt);
        tv_wechat = $(R.id.tv_wechat);
        tv_taskinfo = $(R.id.tv_taskinfo);
        progressBar = $(R.id.progressBar);
        tv_completedNum = $(R.id.tv_completedNum);

        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // Registration is undone in onDestroy; without that pairing the bus would keep a reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);

    }

    /**
     * Starts the load only; the UserInfo arrives later through the LiveData observed in initEvent.
     */
    @Override
    protected void initData() {
        mViewModel.obtainUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted before unregistering, so subscribers to refreshMyhomePage can reload whatever
        // this screen changed.
        EventBus.getDefault().post(new Events.refreshMyhomePage());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires every clickable row to the shared onClick, starts observing user info, and builds the
     * two option pickers and the tag adapter used by setUserInfo.
     */
    @Override
    protected void initEvent() {
        iv_usericon.setOnClickListener(this);
        tvNikeName.setOnClickListener(this);
        tv_Sex.setOnClickListener(this);
        tv_affective_state.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_personalProfile.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        tv_business.setOnClickListener(this);
        fl_lable.setOnClickListener(this);
        tv_personal_lable.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        iv_change_icon.setOnClickListener(this);
        tv_hometown.setOnClickListener(this);
        tv_defalt.setOnClickListener(this);
        tv_wechat.setOnClickListener(this);
        // Bound to this activity's lifecycle, so updates reach setUserInfo only while the screen
        // is active and stop after it is destroyed.
        mViewModel.getWalletInfoLiveData().observe(this, userInfoObserverObserver);

        // onPickerClick sends the chosen relationship status with the current user id to the view
        // model, while onOptionsSelect only changes the row's displayed text.
        pvEmotionOptions = CustomPickerUtils.showEmotionPickerDialog(this, new CustomPickerUtils.onOptionsPickerClickListener() {
            @Override
            public void onPickerClick(String relationshipStatus) {
                ReqEmotion reqEmotion = new ReqEmotion();
                reqEmotion.setRelationshipStatus(relationshipStatus);
                reqEmotion.setUserId(UserManage.getInstance().getUserId());
                mViewModel.obtainUserEmotion(reqEmotion);
            }

            @Override
            public void onOptionsSelect(String emotion) {
                tv_affective_state.setText(emotion);
            }
        });

        // Same split as the emotion picker: the confirm callback sends a ReqGender and the select
        // callback updates the label.
        pvSexOptions = CustomPickerUtils.showSexPickerDialog(this, new CustomPickerUtils.onOptionsPickerClickListener() {
            @Override
            public void onPickerClick(String sex) {
                ReqGender reqGender = new ReqGender();
                reqGender.setSex(sex);
                mViewModel.obtainUserGender(reqGender);
            }

            @Override
            public void onOptionsSelect(String sex) {
                tv_Sex.setText(sex);
            }
        });

        // datas is a field initializer, so it already exists when this runs; the adapter draws
        // whatever that list holds when it is notified.
        adapter = new TagAdapter<String>(datas)//创建 TagAdapter 填充数据
        {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                // Each label gets its own inflated small tag view, attached to the parent later by
                // the flow layout.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_small_lable, parent, false);
                tv.setText(label);
                return tv;
            }
        };
        fl_lable.setAdapter(adapter);

        // Any change in selection, whichever tags are involved, opens the tag selection screen;
        // the selected positions are not read.
        fl_lable.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                ARouter.getInstance().build("/mine/activity/selectlable")
                        .navigation();
            }
        });
    }

    /**
     * Method reference so the same observer instance is handed to observe and feeds LiveData
     * values straight into setUserInfo.
     */
    Observer<UserInfo> userInfoObserverObserver = this::setUserInfo;

    private OptionsPickerView pvEmotionOptions;
    private OptionsPickerView pvSexOptions;
    private List<String> datas = new ArrayList<>();

    /**
     * Does nothing on null; otherwise saves the info, pushes nickname and avatar to the IM
     * service, and then updates each row, leaving a row's layout default when the matching field
     * is empty.
     */
    private void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        UserManage.getInstance().saveUserInfo(userInfo);
        // Keeps the IM layer's cached name and avatar for this user id in step with the newly
        // loaded profile.
        ARouter.getInstance().navigation(ImService.class).refreshOtherUserInfo(userInfo.getId(),
                userInfo.getNickname(), userInfo.getHeadImg());//刷新IM中的用户信息
        //用户头像
        ImageLoader.loadCircle(iv_usericon, BusinessUser.getUserInfo().getHeadImg(), R.drawable.icon_user_default);


        tvNikeName.setText(userInfo.getNickname());

        tv_Sex.setText(userInfo.getSexStr());
        // Preselects the sex picker at the index from getSex, so reopening it starts on the
        // current value.
        pvSexOptions.setSelectOptions(userInfo.getSex());
        if (!StringUtils.isEmptyStr(userInfo.getBirthday()))
            tv_birthday.setText(userInfo.getBirthday());
        if (!StringUtils.isEmptyStr(userInfo.getHometownName()))
            tv_hometown.setText(userInfo.getHometownName());

        // A default profile shows only the prompt as a hint, so the placeholder text is never set
        // as real content.
        if (userInfo.isDefaultPersonalProfile()) {
            tv_personalProfile.setHint("一句话介绍你自己，填写我的服务、需求、兴趣等， 让大家都能认识你");
        } else {
            tv_personalProfile.setText(userInfo.getPersonalProfile());
        }


        if (!StringUtils.isEmptyStr(userInfo.getPhone())) tv_phone.setText(userInfo.getPhone());
        // getRelationshipStatusStr returns "integer_error" when there is no usable status; the row
        // then shows a hint and the picker starts at option 0.
        if ("integer_error".equals(userInfo.getRelationshipStatusStr())) {
            tv_affective_state.setHintText("请选择情感状态");
            pvEmotionOptions.setSelectOptions(0);
        } else {
            tv_affective_state.setText(userInfo.getRelationshipStatusStr());
            pvEmotionOptions.setSelectOptions(userInfo.getRelationshipStatus());
        }

        if (!StringUtils.isEmptyStr(userInfo.getIndustry()))
            tv_business.setText(userInfo.getIndustry());

        // Non-empty tags replace the list contents and show the flow layout; a null or empty list
        // hides it and shows the tv_defalt placeholder, which also opens tag selection when
        // tapped.
        if (userInfo.getUserTagList() != null && userInfo.getUserTagList().size() > 0) {
            fl_lable.setVisibility(View.VISIBLE);
            tv_defalt.setVisibility(View.GONE);
            datas.clear();
            datas.addAll(userInfo.getUserTagList());
            adapter.notifyDataChanged();
        } else {
            fl_lable.setVisibility(View.GONE);
            tv_defalt.setVisibility(View.VISIBLE);

        }
        // An empty id leaves the row empty and shows an explanatory hint in its place.
        if (!StringUtils.isEmptyStr(userInfo.getWechatId())) {
            tv_wechat.setText(userInfo.getWechatId());
        } else {
            tv_wechat.setHintText("经同意后可与好友交换微信");
        }


        // The task text is only replaced when non-empty, but progress and percent are always
        // written; for a percent of 60 the bar gets 60 and the label reads "60%".
        if (!StringUtils.isEmptyStr(userInfo.getInfoCompleteTaskText())) {
            tv_taskinfo.setText(userInfo.getInfoCompleteTaskText());
        }
        progressBar.setProgress(userInfo.getInfoCompletePercent());
        tv_completedNum.setText(userInfo.getInfoCompletePercent()+"%");
    }

    /**
     * One handler for both the page rows and the three buttons of the avatar dialog, whose ids are
     * wired in initcompileIconDialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_usericon || id == R.id.iv_change_icon) {
            showChangerHeaderDialog();
        } else if (id == R.id.selectByGallery) {
            // The dialog is closed right after the permission request starts, because the picker
            // result comes back later in onActivityResult.
            pickPhoto();
            closePickerPic();
        } else if (id == R.id.selectBycamera) {
            takePhoto();
            closePickerPic();
        } else if (id == R.id.icon_cancel) {
            closePickerPic();
        } else if (id == R.id.tvNikeName) {
            // The nickname can only be edited while getIsTempNickName is not "0"; otherwise a
            // toast says it can be changed only once. The editor receives the field key and a
            // 15-character limit.
            if (!BusinessUser.getUserInfo().getIsTempNickName().equals("0")) {
                ARouter.getInstance().build("/mineactivity/profileedit")
                        .withString("edit_key", "nickname")
                        .withInt("edit_key_maxlenth", 15)
                        .navigation();
            } else {
                ToastUtil.showToast("昵称只能修改一次哦");
            }
        } else if (id == R.id.tv_Sex) {
            // The null checks cover clicks that arrive before initEvent has built the pickers.
            if (pvSexOptions != null)
                pvSexOptions.show();

        } else if (id == R.id.tv_affective_state) {
            if (pvEmotionOptions != null)
                pvEmotionOptions.show();
        } else if (id == R.id.tv_birthday) {
            showBirthdaySelect();
        } else if (id == R.id.tv_personalProfile || id == R.id.tv_profile) {
            // The profile text and the profile row open the same editor with key "profile" and a
            // 50-character limit.
            ARouter.getInstance().build("/mineactivity/profileedit")
                    .withString("edit_key", "profile")
                    .withInt("edit_key_maxlenth", 50)
                    .navigation();
        } else if (id == R.id.tv_business) {
            // The current industry info is passed to the job chooser only when it exists;
            // otherwise the chooser opens without extras.
            if (BusinessUser.getUserInfo().getIndustryInfo() == null) {
                ARouter.getInstance().build("/mine/activity/choosejob")
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/activity/choosejob")
                        .withSerializable("reqJob", BusinessUser.getUserInfo().getIndustryInfo())
                        .navigation();
            }
        } else if (id == R.id.fl_lable || id == R.id.tv_personal_lable || id == R.id.tv_defalt) {
            ARouter.getInstance().build("/mine/activity/selectlable")
                    .navigation();
        } else if (id == R.id.tv_phone) {
            // With no phone on record the binding flow opens with register_type 3; with a phone
            // the change-binding screen opens instead.
            if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                ARouter.getInstance().build("/login/activty/forgetorbindingactivity")
                        .withInt("register_type", 3)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/change_binding")
                        .navigation();
            }
        } else if (id == R.id.tv_wechat) {
            ARouter.getInstance().build("/mineactivity/profileedit")
                    .withString("edit_key", "wechat")
                    .withInt("edit_key_maxlenth", 20)
                    .navigation();
        } else if (id == R.id.tv_hometown) {
            // The city picker calls back with the chosen city; a null city is ignored, and
            // otherwise its name, code and the user id are sent as a hometown update.
            CityChangeManager.getCityList(this, getSupportFragmentManager(), true, RouteConstant.LOCATION_HOME_TOWN, null, null, (City city) -> {
                if (city == null) return;

                ReqHomeTown reqHomeTown = new ReqHomeTown();
                reqHomeTown.setHometownName(city.getName());
                reqHomeTown.setHometownCode(city.getCode());
                reqHomeTown.setUserId(UserManage.getInstance().getUserId());
                mViewModel.obtainUserHomeTown(reqHomeTown);
                // The city list is force-preloaded 1000 ms after the update has been sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CityChangeManager.forcePreloadCityList();
                    }
                }, 1000);
            });
        }
    }


    /* ============================= 上传图像 信息修改=================================*/
    private Dialog selecticondialog;

    /**
     * Each call inflates a new view and dialog and replaces selecticondialog, so closePickerPic
     * only ever dismisses the latest one.
     */
    private void showChangerHeaderDialog() {
        View iconview = View.inflate(this, R.layout.dialog_icon_select, null);
        selecticondialog = AccountInfoActivityNew.getbottomDialog(this, iconview);
        selecticondialog.show();
        initcompileIconDialog(iconview);
    }

    /**
     * Static helper giving a full-width, wrap-height dialog pinned to the bottom with the
     * BottomDialog style and animation, dismissible by touching outside.
     */
    public static Dialog getbottomDialog(Context context, View contentView) {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        bottomDialog.setContentView(contentView);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.setCanceledOnTouchOutside(true);
        return bottomDialog;
    }




    /**
     * 初始化选择图片的dialog
     */
    private void initcompileIconDialog(View iconview) {
        // The three dialog buttons reuse the activity's onClick, which tells them apart by view
        // id.
        TextView selectByGallery = iconview.findViewById(R.id.selectByGallery);
        TextView selectBycamera = iconview.findViewById(R.id.selectBycamera);
        TextView icon_cancel = iconview.findViewById(R.id.icon_cancel);
        selectByGallery.setOnClickListener(this);
        selectBycamera.setOnClickListener(this);
        icon_cancel.setOnClickListener(this);
    }


    /**
     * 关闭选择Icon的dialog
     */
    private void closePickerPic() {
        if (selecticondialog != null && selecticondialog.isShowing()) {
            selecticondialog.dismiss();
        }
    }

    /**
     * Set by takePhoto just before the camera starts and read back when request 98 returns, since
     * the capture intent writes to this uri rather than returning the image.
     */
    private Uri imageUri;

    // 打开摄像机拿照片
    private void takePhoto() {
        // Needs both camera and storage permission; once granted, it creates the output uri and
        // starts capture under request code 98, and a refusal only shows a toast.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                imageUri = PhotoUtil.createImagePathUri(AccountInfoActivityNew.this);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 98);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtil.showToast("应用缺少打开相机的权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 从相册选择
     */
    private void pickPhoto() {
        // 跳转到调用系统图库页面
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (RomUtils.isMiuiRom()) {
                    Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickImage, 99);
                } else {
                    Intent getAlbum = new Intent();
                    getAlbum.setType("image/*");
                    getAlbum.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(getAlbum, 99);
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtil.showToast("应用缺少必要权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * The result is first forwarded to UMShareAPI, then matched by request code; any result that
     * is not RESULT_OK is ignored. Camera (98) and gallery (99) both lead to crop, and crop (97)
     * leads to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 98 && resultCode == RESULT_OK) {
            String path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上系统使用这个方法处理图片

                path = PhotoUtil.getImageAbsolutePath(this, imageUri);
            } else {
                // 4.4以下系统使用这个方法处理图片
                path = PhotoUtil.getRealFilePath(this, imageUri);
            }
            // The resolved path only serves as a check that the image is reachable; crop receives
            // the uri itself, not the path.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast("上传头像失败");
            } else {
                crop(imageUri);

            }
        } else if (requestCode == 99 && resultCode == RESULT_OK) {
            // A gallery result without data or without a uri returns silently and shows no toast.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            String path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上系统使用这个方法处理图片
                path = PhotoUtil.getImageAbsolutePath(this, uri);
            } else {
                // 4.4以下系统使用这个方法处理图片
                path = PhotoUtil.getRealFilePath(this, uri);
            }

            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast("上传头像失败");
            } else {
                crop(uri);

            }
        } else if (requestCode == 97 && resultCode == RESULT_OK) {
            try {
                // mSmallUri is the crop output location set in crop; a null value is only logged.
                if (mSmallUri != null) {
                    // 通过uri拿到bitmap,并设为ImageView的内容
                    Bitmap bitmapTmp;
                    // try-with-resources closes the stream once decoding ends, before the bitmap
                    // is used.
                    try (InputStream in = getContentResolver().openInputStream(mSmallUri)) {
                        bitmapTmp = BitmapFactory.decodeStream(in);
                    }
                    iv_usericon.setImageBitmap(bitmapTmp);
                    // loadCircle redraws the bitmap just set directly, so the avatar shows the
                    // local crop before the upload finishes.
                    ImageLoader.loadCircle(iv_usericon, bitmapTmp);
                    // 对拿到的图片做处理
                    String absolute = saveImage("usericon", bitmapTmp);
                    compressBitmapAndUpload(absolute);


                    //上传头像给服务器
                } else {
                    Log.i("CropImage", "onActivityResult: Uri is null");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Crop output uri, set by crop and read when request 97 returns.
     */
    private Uri mSmallUri;

    /**
     * 从图库选择图片之后进行裁剪
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // Crops to a 1:1 aspect ratio into crop_userimage.jpg at the external storage root,
        // overwriting any earlier crop, and starts the crop screen under request code 97.
        File filePhoto = new File(Environment.getExternalStorageDirectory().getPath());
        if (!filePhoto.exists()) {
            filePhoto.mkdir();
        }

        File destFile = new File(filePhoto, "crop_userimage.jpg");

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");  // uri是已经选择的图片Uri
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        // With no returned data, the cropped image must be read from the output uri instead of the
        // result intent.
        intent.putExtra("return-data", false);
        // From Android N a FileProvider content uri is needed; its authority is the package name
        // plus ".FileProvider", and write access is granted to every activity that can handle the
        // crop intent so it can write there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //建立好Uri后赋给intent
            mSmallUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".FileProvider", destFile);
            // The crop app writes its result to the same uri, with write access granted to it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mSmallUri);
            for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                grantUriPermission(info.activityInfo.packageName, mSmallUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Before N a plain file uri is used, and no grant is needed.
            mSmallUri = Uri.fromFile(destFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destFile));
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false); // no face detection
        startActivityForResult(intent, 97);
    }

    /**
     * Writes the bitmap to the given name plus ".jpg" at the external storage root, replacing any
     * earlier file, and returns its absolute path or null if writing fails.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        name += ".jpg";
        File file = new File(appDir, name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compresses the saved image into a timestamped file in the "head" cache folder, uploads it,
     * and on success submits the returned address as the user's head image. For example, time
     * 12345 gives "12345_compress.jpg".
     */
    private void compressBitmapAndUpload(String path) {

        try {
            File compressFile = CacheFileManager.get().getFileDir("head", this);
            File file = new File(compressFile, System.currentTimeMillis() + "_compress.jpg");

            BitmapUtils.compressBitmap(file.getAbsolutePath(),
                    path, 5 * 1000, 2000, 2000);
            LogUtil.e("压缩后的=============》" + file.length());
            // Each callback calls its super method first; an upload error only shows a toast and
            // leaves the server value as it was.
            UploadUtils.getInstance().upload(file.getAbsolutePath(), new UploadUtils.UploadCallback() {
                @Override
                public void uploadSuccess(String address) {
                    super.uploadSuccess(address);
                    //头像上传给服务器
                    ReqHeadImg reqHeadImg = new ReqHeadImg();
                    reqHeadImg.setHeadImg(address);
                    reqHeadImg.setUserId(UserManage.getInstance().getUserId());
                    mViewModel.obtainUserHeadImg(reqHeadImg);
                }

                @Override
                public void uploadError(String message) {
                    super.uploadError(message);
                    ToastUtil.showToast("上传失败");
                }
            });
        } catch (Throwable throwable) {
            File file = new File(path);
            //图片压缩失败
            ToastUtil.showToast("上传失败");
        }
    }

    /*================================生日选择=============================================== */
    private void showBirthdaySelect() {
        // Builds a new date picker on each call, limited to 1900-01-01 through today, and sends
        // the chosen date, formatted by TimeUtils.getTimeByDate, as a ReqBirth with the user id.
        TimePickerViewLocal.Builder timeSelectDialogBuilder;

        timeSelectDialogBuilder = new TimePickerViewLocal.Builder(this, new TimePickerViewLocal.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ReqBirth reqBirth = new ReqBirth();
                reqBirth.setBirthday(TimeUtils.getTimeByDate(date));
                reqBirth.setUserId(UserManage.getInstance().getUserId());
                mViewModel.obtainUserBirth(reqBirth);
            }
        }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#333333"));


        timeSelectDialogBuilder.setRangDate(TimeUtils.getStyleTime(TimeUtils.getDateByStr("1900-01-01")), TimeUtils.getStyleTime(new Date(System.currentTimeMillis())))
                .setType(new boolean[]{true, true, true, false, false, false});// 只显示年月日
        TimePickerViewLocal startDatePicker = new TimePickerViewLocal(timeSelectDialogBuilder);

        // Starts the picker on the cached birthday, so an unchanged confirm sends the same date
        // again.
        startDatePicker.setDate(TimeUtils.getStyleTime(BusinessUser.getUserInfo().getBirthday()));
        startDatePicker.show();
    }



    /*================================EventBus================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(Events.RefreshUserInfo refreshUserInfo) {
        // Runs on the main thread and reloads the profile, which comes back through the LiveData
        // observer into setUserInfo.
        mViewModel.obtainUserInfo();
    }
}
