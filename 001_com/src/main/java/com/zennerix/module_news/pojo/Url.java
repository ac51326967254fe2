package com.zennerix.module_news.pojo;

import java.io.Serializable;

/** An address answered by the server, e.g. a video's renewed play URL or a share path. */
public class Url implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
