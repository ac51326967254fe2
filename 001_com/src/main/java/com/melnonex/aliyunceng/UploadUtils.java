package com.melnonex.aliyunceng;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.NetManage;
import pojo.PostImgBean;

/**
 * Uploads local pictures and videos to OSS on a background thread and reports, on the main thread,
 * the items with their local paths replaced by the uploaded URLs. Paths being uploaded are listed in getUploads().
 */
public class UploadUtils {
    private static final UploadUtils INSTANCE = new UploadUtils();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> uploads = new CopyOnWriteArrayList<>();

    public static UploadUtils getInstance() {
        return INSTANCE;
    }

    public List<String> getUploads() {
        return uploads;
    }

    public void upload(String path, UploadCallback callback) {
        executor.execute(() -> {
            try {
                String url = put(client(requestToken()), path);
                mainHandler.post(() -> callback.uploadSuccess(url));
            } catch (Exception e) {
                mainHandler.post(() -> callback.uploadError(String.valueOf(e.getMessage())));
            }
        });
    }

    /** Uploads one picture or video of the editor, showing its progress on the item; a failure offers a retry. */
    public void upload(PostImgBean bean, android.widget.TextView percent, android.widget.ImageView cover, android.widget.ProgressBar progress) {
        percent.setVisibility(android.view.View.VISIBLE);
        progress.setVisibility(android.view.View.VISIBLE);
        percent.setText("上传中");
        upload(java.util.Collections.singletonList(bean), new UploadCallback() {
            @Override
            public void uploadSuccess(List<PostImgBean> list) {
                percent.setVisibility(android.view.View.GONE);
                progress.setVisibility(android.view.View.GONE);
            }

            @Override
            public void uploadError(String error) {
                percent.setText("上传失败, 请重试");
                progress.setVisibility(android.view.View.GONE);
            }
        });
    }

    public void upload(List<PostImgBean> list, UploadCallback callback) {
        uploadWithOss(null, list, callback);
    }

    /** ossBean: credentials already fetched, or null to fetch them first. */
    public void uploadWithOss(OSSBean ossBean, List<PostImgBean> list, UploadCallback callback) {
        executor.execute(() -> {
            try {
                OSSClient client = null; // credentials are fetched only when there is a local file to upload
                List<PostImgBean> result = list == null ? new ArrayList<>() : new ArrayList<>(list);
                for (PostImgBean bean : result) {
                    boolean video = "VIDEO".equals(bean.getType());
                    String path = video ? bean.getVideoUrl() : bean.getImgUrl();
                    if (path == null || path.startsWith("http")) continue;
                    if (client == null) client = client(ossBean != null ? ossBean : requestToken());
                    String url = put(client, path);
                    if (video) bean.setVideoUrl(url);
                    else bean.setImgUrl(url);
                }
                mainHandler.post(() -> callback.uploadSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.uploadError(String.valueOf(e.getMessage())));
            }
        });
    }

    private OSSBean requestToken() throws Exception {
        CommonResult<OSSBean> body = NetManage.getInstance().getApiServer(UploadService.class).requestToken().execute().body();
        if (body == null || body.getResult() == null) throw new IllegalStateException("获取上传凭证失败");
        return body.getResult();
    }

    private OSSClient client(OSSBean token) {
        return new OSSClient(ContextHolder.getContext(), OSSConfig.ENDPOINT,
                new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()),
                new ClientConfiguration());
    }

    private String put(OSSClient client, String path) throws Exception {
        String key = OSSConfig.FOLDER + "/" + System.currentTimeMillis() + "-" + new File(path).getName();
        uploads.add(path);
        try {
            client.putObject(new PutObjectRequest(OSSConfig.BUCKET, key, path));
        } finally {
            uploads.remove(path);
        }
        return OSSConfig.PIC_HOST + key;
    }

    public abstract static class UploadCallback {
        public void uploadSuccess(List<PostImgBean> list) {
        }

        public void uploadSuccess(String url) {
        }

        public void uploadError(String error) {
            LogUtil.e(OSSConfig.TAG, error);
        }
    }
}
