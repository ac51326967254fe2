/*
 * Uploads a batch of local files to object storage in parallel and reports the resulting public
 * URLs to a listener on the main thread. A single static client is created lazily on the first
 * upload. Its credential provider fetches short-lived keys from the backend through UploadService
 * whenever the storage SDK asks for them. Each file runs on a fixed pool sized to the CPU count
 * and is stored under a key built by createFilePath. Its bean's url is then replaced in place by
 * the public object URL. The pool is shut down once the batch ends, whether it succeeds or fails.
 */
package com.melnonex.aliyunceng.audio;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.melnonex.aliyunceng.OSSBean;
import com.melnonex.aliyunceng.OSSConfig;
import com.melnonex.aliyunceng.UploadService;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.FileUtil;
import com.zennerix.framework.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.NetManage;

import retrofit2.Response;

import user.UserManage;

public class OSSUtils {
    /**
     * Shared by every call to upFiles; stays null until the first file of any batch is processed.
     */
    private static OSS oss;
    private static final String TAG = OSSUtils.class.getSimpleName();

    private static void initOSS() {
        OSSFederationCredentialProvider provider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // execute() blocks the calling thread until the token request finishes; null is
                // returned on a non-zero code, an empty body or an IOException.
                try {
                    //发起获取oss鉴权请求
                    Response<CommonResult<OSSBean>> response = null;
                    response = NetManage.getInstance().getApiServer(UploadService.class).requestToken().execute();
                    CommonResult<OSSBean> body = response.body();
                    if (body != null) {
                        if (body.getCode() == 0) {
                            OSSBean result = body.getResult();
                            OSSFederationToken ossFederationToken = new OSSFederationToken(result.getAccessKeyId(), result.getAccessKeySecret(),
                                    result.getSecurityToken(), "");
                            return ossFederationToken;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 链接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后重试次数
        oss = new OSSClient(ContextHolder.getContext(), OSSConfig.ENDPOINT, provider, conf);
    }

    /**
     * 多文件上传
     * 内部开启线程池  默认根据系统核心数开启最大线程数
     */
    public static void upFiles(List<OSSUpFileBean> pathList, final UpLoadFileListener listener) {
        // Both guards only log and return, so a caller gets no callback at all for an empty list
        // or a missing listener.
        if (null == pathList || pathList.size() == 0) {
            Log.e(TAG, "pathList == null  文件不能为空");
            return;
        }
        if (null == listener) {
            Log.e(TAG, "listener == null  监听不能为空");
            return;
        }

        // For example, on an 8-core device up to 8 files upload at once, and a new pool is made
        // for every call.
        int poolSize = Runtime.getRuntime().availableProcessors();

        ExecutorService executerService = Executors.newFixedThreadPool(poolSize);
        // flatMap merges results as they finish, so the list handed to onSuccess follows
        // completion order, not the order of pathList.
        Observable.fromIterable(pathList)
                .flatMap(new Function<OSSUpFileBean, Observable<OSSUpFileBean>>() {
                    @Override
                    public Observable<OSSUpFileBean> apply(OSSUpFileBean ossUpFileBean) throws Exception {
                        return Observable.just(ossUpFileBean).map(new Function<OSSUpFileBean, OSSUpFileBean>() {
                            @Override
                            public OSSUpFileBean apply(OSSUpFileBean oSSUpFileBean) throws Exception {
                                // Lazy creation happens on a pool thread, so the first token
                                // request never runs on the main thread.
                                if (null == oss)
                                    initOSS();
                                try {
                                    String file = createFilePath(oSSUpFileBean.getUrl());
                                    // 构造上传请求
                                    PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET, file, oSSUpFileBean.getUrl());
                                    // putObject is a blocking upload; the bean's local path is
                                    // overwritten only after it returns, so the bean objects from
                                    // pathList come back holding public URLs.
                                    oss.putObject(put);
                                    oSSUpFileBean.setUrl(oss.presignPublicObjectURL(put.getBucketName(), put.getObjectKey()));
                                    return oSSUpFileBean;
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                    // One failed file fails the whole stream, so its cause
                                    // reaches onError rather than a short list.
                                    throw e;
                                } catch (ServiceException e) {
                                    e.printStackTrace();
                                    throw e;
                                }
                            }
                        }).subscribeOn(Schedulers.from(executerService));
                    }
                }).subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        executerService.shutdown();
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<OSSUpFileBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<OSSUpFileBean> ossUpFileBeans) {
                        // The listener hears success only when every input produced a result.
                        if (pathList.size() == ossUpFileBeans.size())
                            listener.onSuccess(ossUpFileBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the message is passed on, and for some exceptions it can be null.
                        listener.onError(e.getMessage());
                    }
                });
    }

    /**
     * Builds the object key as BUCKET/prefix/day/deviceId-time.prefix from FileUtil.getFilePrefix,
     * TimeUtils and the device id; because the key starts with the bucket name, objects sit under
     * a folder of that name inside the bucket.
     */
    private static String createFilePath(String filePath) {
        String filePrefix = FileUtil.getFilePrefix(filePath);
        String yearAndMonth = TimeUtils.obtainCurrentDay();

        return OSSConfig.BUCKET + "/" + filePrefix + "/" + yearAndMonth + "/" + UserManage.getInstance().getDeviceId() + "-" + TimeUtils.obtainCurrentSSS() + "." + filePrefix;
    }

    /**
     * Both callbacks arrive on the Android main thread because of the observeOn call in upFiles.
     */
    public interface UpLoadFileListener {
        void onSuccess(List<OSSUpFileBean> upFileBeanList);

        void onError(String error);
    }
}
