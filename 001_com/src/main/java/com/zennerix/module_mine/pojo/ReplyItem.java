package com.zennerix.module_mine.pojo;

import pojo.ReplyDetails;
import pojo.VideosList;

/** One of my comments (GET v1/news/reply/security/my/list): the reply and the news, video or post it belongs to. */
public class ReplyItem {
    private long replyId;
    private String newsId;
    private int type;
    private String title;
    private String newsImgUrl;
    private String headImg;
    private String nickName;
    private String replyTime;
    private String replyContent;
    private String replyImg;
    private int deleteFlag;
    private int currentState;
    private VideosList replyVideoDto;
    private ReplyDetails.ReplyDto replyNewsDto;
    private ReplyDetails.ReplyDto replyPostDto;

    public long getReplyId() { return replyId; }
    public String getNewsId() { return newsId; }
    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getNewsImgUrl() { return newsImgUrl; }
    public String getHeadImg() { return headImg; }
    public String getNickName() { return nickName; }
    public String getReplyTime() { return replyTime; }
    public String getReplyContent() { return replyContent; }
    public void setReplyContent(String replyContent) { this.replyContent = replyContent; }
    public String getReplyImg() { return replyImg; }
    public int getDeleteFlag() { return deleteFlag; }
    public void setDeleteFlag(int deleteFlag) { this.deleteFlag = deleteFlag; }
    public int getCurrentState() { return currentState; }
    public void setCurrentState(int currentState) { this.currentState = currentState; }
    public VideosList getReplyVideoDto() { return replyVideoDto; }
    public ReplyDetails.ReplyDto getReplyNewsDto() { return replyNewsDto; }
    public ReplyDetails.ReplyDto getReplyPostDto() { return replyPostDto; }
}
