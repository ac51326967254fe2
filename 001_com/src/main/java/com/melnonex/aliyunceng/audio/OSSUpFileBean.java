package com.melnonex.aliyunceng.audio;

/** A file to upload: its local path, replaced by the uploaded URL once done. */
public class OSSUpFileBean {
    private String url;

    /** name: the file's display name, which the upload does not need. */
    public OSSUpFileBean(String url, String name) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
