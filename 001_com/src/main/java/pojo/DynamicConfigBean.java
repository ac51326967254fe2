package pojo;

import java.io.Serializable;
import java.util.List;

public class DynamicConfigBean implements Serializable {
    private String h5Server;
    private String commentEmoji;
    private String original;
    private String release;
    private int replyReward;
    private int replyRewardTimes;
    private String shareChannel;
    private String postCommonLikeConsume;
    private String replySayHello;
    private String publishContent;
    private int firstPostReward;
    private String defaultImage;
    private String newReport;
    private boolean privateLetterPop;
    private String officialAccounts;
    private long forumIdForRank;
    private List<Integer> flowerPresentation;

    public String getH5Server() {
        return h5Server;
    }

    public void setH5Server(String h5Server) {
        this.h5Server = h5Server;
    }

    public String getCommentEmoji() {
        return commentEmoji;
    }

    public void setCommentEmoji(String commentEmoji) {
        this.commentEmoji = commentEmoji;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public int getReplyReward() {
        return replyReward;
    }

    public void setReplyReward(int replyReward) {
        this.replyReward = replyReward;
    }

    public int getReplyRewardTimes() {
        return replyRewardTimes;
    }

    public void setReplyRewardTimes(int replyRewardTimes) {
        this.replyRewardTimes = replyRewardTimes;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getPostCommonLikeConsume() {
        return postCommonLikeConsume;
    }

    public void setPostCommonLikeConsume(String postCommonLikeConsume) {
        this.postCommonLikeConsume = postCommonLikeConsume;
    }

    public String getReplySayHello() {
        return replySayHello;
    }

    public void setReplySayHello(String replySayHello) {
        this.replySayHello = replySayHello;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public int getFirstPostReward() {
        return firstPostReward;
    }

    public void setFirstPostReward(int firstPostReward) {
        this.firstPostReward = firstPostReward;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getNewReport() {
        return newReport;
    }

    public void setNewReport(String newReport) {
        this.newReport = newReport;
    }

    public boolean isPrivateLetterPop() {
        return privateLetterPop;
    }

    public void setPrivateLetterPop(boolean privateLetterPop) {
        this.privateLetterPop = privateLetterPop;
    }

    public String getOfficialAccounts() {
        return officialAccounts;
    }

    public void setOfficialAccounts(String officialAccounts) {
        this.officialAccounts = officialAccounts;
    }

    public long getForumIdForRank() {
        return forumIdForRank;
    }

    public void setForumIdForRank(long forumIdForRank) {
        this.forumIdForRank = forumIdForRank;
    }

    public List<Integer> getFlowerPresentation() {
        return flowerPresentation;
    }

    public void setFlowerPresentation(List<Integer> flowerPresentation) {
        this.flowerPresentation = flowerPresentation;
    }
}
