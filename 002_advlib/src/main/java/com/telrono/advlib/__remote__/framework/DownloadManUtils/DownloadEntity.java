package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import java.io.File;
import java.util.Map;

/** One download of the library's download manager, as its database keeps it. */
public class DownloadEntity {
    public String downloadKey;
    public String downloadUrl;
    /** The folder of the file. */
    public String storagePath;
    public String fileName;
    public String appName;
    public String packageName;
    public String logoUrl;
    public String md5;
    /** Bytes of the whole file, as the server gave them. */
    public long contentLength;
    /** 64173 pending, 64222 running, 64206 paused, 55981 finished, 47789 failed, 55995 canceled. */
    public int status = 64173;
    /** When the download started, in milliseconds. */
    public long createTime;
    /** The ad's values that go with the download (search id, idea id, ...). */
    public Map<String, Object> customMap;

    /** Finished, and the whole file is on disk. */
    public boolean isFinished() {
        File file = new File(storagePath, fileName);
        return status == 55981 && file.isFile() && file.length() > 0 && file.length() == contentLength;
    }
}
