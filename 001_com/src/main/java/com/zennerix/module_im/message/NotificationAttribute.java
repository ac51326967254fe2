package com.zennerix.module_im.message;

/**
 * One coloured, clickable part of a WstNotificationMessage text: from start to length (used as the
 * end index), in color, opening url.
 */
public class NotificationAttribute {
    private int start;
    private int length;
    private int color;
    private String url;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
