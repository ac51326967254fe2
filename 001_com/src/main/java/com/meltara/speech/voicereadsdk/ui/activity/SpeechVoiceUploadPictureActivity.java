package com.meltara.speech.voicereadsdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.experience.ExampleAmplifyClickListener;
import com.meltara.speech.experience.ScreenshotBackClickListener;
import com.meltara.speech.experience.ScreenshotGoExperienceClickListener;
import com.meltara.speech.experience.ScreenshotResetClickListener;
import com.meltara.speech.experience.ScreenshotSelectClickListener;
import com.meltara.speech.experience.ScreenshotUploadClickListener;
import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.util.DownloadPresenter;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.PictureSelector;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

/** The page of a trial with a screenshot: go to the advertised app, pick the screenshot taken there, upload it. */
public class SpeechVoiceUploadPictureActivity extends BaseActivity {
    public SingleAdDetailResult adDetail;
    public ExperienceAdvertPageInfo experienceInfo;
    /** The user went to the app (here, or from the landing page), so a screenshot may be picked. */
    public boolean experienceRegistered;
    public Bitmap selectedImage;
    public Uri selectedImageUri;
    public UploadHelper uploadHelper;
    public ImageView pictureImage;
    public TextView resetButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_upload_picture);
        adDetail = getIntent().getParcelableExtra("data");
        experienceInfo = (ExperienceAdvertPageInfo) getIntent().getSerializableExtra("EXTRA_EXPERIENCE_ADVERT_PAGE");
        experienceRegistered = getIntent().getBooleanExtra("extra_is_launch_app", false);
        uploadHelper = new UploadHelper(DownloadPresenter.create(this, adDetail.adId, adDetail.logId, adDetail.packageName));

        ((TextView) findViewById(R.id.xlx_voice_tv_title)).setText("上传【" + adDetail.adName + "】的注册截图");
        ImageView exampleImage = findViewById(R.id.xlx_voice_iv_example);
        if (experienceInfo != null && experienceInfo.getScreenshotConfig() != null) {
            ((TextView) findViewById(R.id.xlx_voice_tv_requirement)).setText(experienceInfo.getScreenshotConfig().getRequirement());
            ImageLoader.getInstance().loadImage(this, experienceInfo.getScreenshotConfig().getExamplePic(), exampleImage);
        }
        pictureImage = findViewById(R.id.xlx_voice_iv_picture);
        resetButton = findViewById(R.id.xlx_voice_tv_reset);
        findViewById(R.id.xlx_voice_tv_back).setOnClickListener(new ScreenshotBackClickListener(this));
        exampleImage.setOnClickListener(new ExampleAmplifyClickListener(this));
        findViewById(R.id.xlx_voice_tv_go_experience).setOnClickListener(new ScreenshotGoExperienceClickListener(this));
        findViewById(R.id.xlx_voice_tv_select).setOnClickListener(new ScreenshotSelectClickListener(this));
        resetButton.setOnClickListener(new ScreenshotResetClickListener(this));
        findViewById(R.id.xlx_voice_tv_upload).setOnClickListener(new ScreenshotUploadClickListener(this));
    }

    public static boolean hasStoragePermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void setUploadEnabled(SpeechVoiceUploadPictureActivity activity, boolean enabled) {
        activity.experienceRegistered = enabled;
    }

    public void resetPicture() {
        pictureImage.setImageDrawable(null);
        resetButton.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureSelector.REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            selectedImage = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            selectedImage = null;
        }
        if (selectedImage == null) {
            ToastUtils.show("图片读取失败，请重新选择");
            return;
        }
        selectedImageUri = data.getData();
        pictureImage.setImageBitmap(selectedImage);
        resetButton.setVisibility(View.VISIBLE);
    }

    /** Sends the screenshot to the server, which keeps it for the trial's review. */
    public void uploadScreenshot(Bitmap image) {
        if (image == null) {
            ToastUtils.show("请先选择截图");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, out);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", adDetail.tagId);
        params.put("pic", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        ApiClient.Holder.INSTANCE.service.uploadScreenshot(RequestBuilder.build(params)).enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.show("截图已上传，审核通过后发放奖励");
                finish();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                ToastUtils.show(error.message);
            }
        });
    }

    /** Opens the advertised app for the trial, once it is installed. */
    public static class UploadHelper {
        public final DownloadPresenter downloadPresenter;

        public UploadHelper(DownloadPresenter downloadPresenter) {
            this.downloadPresenter = downloadPresenter;
        }

        public boolean canUpload() {
            return downloadPresenter.isInstalled();
        }

        public void startUpload(boolean isUrlScheme, String url) {
            downloadPresenter.openUrl(isUrlScheme, url);
        }
    }
}
