/*
 * Wraps a single string, sortUrl, in a class that implements Serializable.
 */
package com.zennerix.module_mine.pojo;

import java.io.Serializable;

public class ShortUrl implements Serializable {
    private String sortUrl;

    public String getSortUrl() {
        return sortUrl;
    }

    public void setSortUrl(String sortUrl) {
        this.sortUrl = sortUrl;
    }
}
