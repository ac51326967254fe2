/*
 * Event with public fields that pairs a video id with a reply count, both set by the constructor.
 */
package com.zennerix.module_news.pojo;

public class ReplyEvent {
    public long videoId;
    public int count = 0;

    public ReplyEvent(long videoId, int count) {
        this.videoId = videoId;
        this.count = count;
    }
}
