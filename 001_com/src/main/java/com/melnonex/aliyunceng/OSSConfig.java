package com.melnonex.aliyunceng;

/**
 * OSS upload settings; the picture host and folder come from the build config, the endpoint and picture host can be
 * pointed elsewhere by the settings oss.endpoint and oss.pic.host.
 */
public class OSSConfig {
    public static final String TAG = "UploadUtils";
    //region Config
    public static final String ENDPOINT = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    public static final String BUCKET = "bxm-news";
    public static final String PIC_HOST = System.getProperty("oss.pic.host", BuildConfig.PIC_HOST);
    public static final String FOLDER = BuildConfig.FOLDER;
    //endregion

    /**
     * 压缩规则 去掉就是原图
     */
    public static final String COMPRESS_SUFFIX = "x-oss-process=style/mcompress";
}
