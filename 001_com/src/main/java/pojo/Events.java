package pojo;

import android.content.Intent;

import java.util.List;

/** EventBus events shared across the app's screens. */
public class Events {
    public static class BackgroundRefreshData {
    }

    public static class ChangeNickName {
        public String niceName;

        public ChangeNickName(String niceName) {
            this.niceName = niceName;
        }
    }

    public static class ChangeTopicTab {
        public boolean isHot;

        public ChangeTopicTab(boolean isHot) {
            this.isHot = isHot;
        }
    }

    public static class CheckShowDialog {
    }

    public static class CheckUnReadMsg {
    }

    public static class CreateNoticeSuccess {
        public Note note;

        public CreateNoticeSuccess(Note note) {
            this.note = note;
        }
    }

    public static class EventAuthTaoBao {
        public boolean author;

        public EventAuthTaoBao(boolean author) {
            this.author = author;
        }
    }

    public static class EventFloat {
        public boolean expend;

        public EventFloat(boolean expend) {
            this.expend = expend;
        }
    }

    public static class FeedVideo {
    }

    public static class FollowEvent {
        public String userId;
        public boolean follow;

        public FollowEvent(String userId, boolean follow) {
            this.userId = userId;
            this.follow = follow;
        }
    }

    public static class GotoPostIndex {
    }

    public static class HideNewsbubble {
    }

    public static class HidePostbubble {
    }

    public static class InvitationPublish {
        private boolean kill;

        public boolean isKill() {
            return kill;
        }
    }

    public static class LocalDiscountDialog {
    }

    public static class LoginSuccess {
    }

    /** Progress of a news reading task, handed to the task's H5 page as JSON. */
    public static class NewsTaskCallBack {
        public int num;
        public int time;

        public NewsTaskCallBack(int num, int time) {
            this.num = num;
            this.time = time;
        }
    }

    public static class PostListLike {
        public String postId;
        public boolean islike;
        public int count;
        public String tag;

        public PostListLike(String postId, boolean islike) {
            this.postId = postId;
            this.islike = islike;
        }
    }

    public static class PostReply {
        public String postId;
        public int count;
        public String tag;

        public PostReply(String postId, int count) {
            this.postId = postId;
            this.count = count;
        }
    }

    public static class PostVideoDelete {
        public PostImgBean videoBean;

        public PostVideoDelete(PostImgBean videoBean) {
            this.videoBean = videoBean;
        }
    }

    public static class ReLoadCommunityData {
    }

    public static class ReLoadData {
    }

    public static class ReLoadDataNoUI {
        public String tag;
    }

    public static class ReLoadNativeData {
    }

    public static class RefreshDynamic {
    }

    public static class RefreshGroupMsg {
    }

    public static class RefreshH5Url {
    }

    public static class RefreshLogin {
        public boolean login;

        public RefreshLogin(boolean login) {
            this.login = login;
        }
    }

    public static class RefreshMineWebView {
    }

    public static class RefreshNews {
    }

    public static class RefreshNewsCommon {
        public NewsReply newsReply;

        public RefreshNewsCommon(NewsReply newsReply) {
            this.newsReply = newsReply;
        }
    }

    public static class RefreshNewsPage {
    }

    public static class RefreshNoticeNum {
        public int noticeNum;
        public int privateNum;
    }

    public static class RefreshPrivateMsg {
    }

    public static class RefreshPrivatePopNum {
        public int privateFriendsNum;
    }

    public static class RefreshToast {
        public String msg;

        public RefreshToast(String msg) {
            this.msg = msg;
        }
    }

    public static class RefreshUserInfo {
    }

    public static class RefreshVipInfo {
    }

    public static class ReloadVipData {
    }

    public static class ResetWebViewHeight {
        public int height;

        public ResetWebViewHeight(int height) {
            this.height = height;
        }
    }

    public static class SelectImgList {
        public Intent intent;
    }

    public static class SelectUser {
        public Intent intent;
    }

    public static class SilenceLogin {
    }

    public static class Squareclicked {
    }

    public static class SwitchNewsTab {
        public int index;

        public SwitchNewsTab(int index) {
            this.index = index;
        }
    }

    public static class UpdateCollectNums {
        public String type;

        public UpdateCollectNums(String type) {
            this.type = type;
        }
    }

    public static class VideoLike {
        public long videoId;

        public VideoLike(long videoId) {
            this.videoId = videoId;
        }
    }

    public static class VideoSelectOk {
        public String outputPath;

        public VideoSelectOk() {
        }

        public VideoSelectOk(String outputPath) {
            this.outputPath = outputPath;
        }
    }

    public static class VideoViews {
        public List<Long> videoIds;

        public VideoViews(List<Long> videoIds) {
            this.videoIds = videoIds;
        }
    }

    public static class WechatPayCallBack {
        public int resultCode;

        public WechatPayCallBack(int resultCode) {
            this.resultCode = resultCode;
        }
    }

    public static class WstOrder {
    }

    public static class onLogout {
    }

    public static class refreshCollect {
        public boolean isCollect;

        public refreshCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }
    }

    public static class refreshHomePage {
    }

    public static class refreshMyAccountPage {
    }

    public static class refreshMyhomePage {
    }

    public static class refreshNoticeFragment {
    }

    public static class refreshPageCount {
    }

    public static class refreshPostList {
    }

    public static class refreshPublishList {
        public long postId;
        public int type;

        public refreshPublishList(long postId, int type) {
            this.postId = postId;
            this.type = type;
        }
    }

    public static class refreshSinglePost {
        public int fromWay;
        public int refreshType;

        public refreshSinglePost(int fromWay, int refreshType) {
            this.fromWay = fromWay;
            this.refreshType = refreshType;
        }

        public int getFromWay() {
            return fromWay;
        }

        public int getRefreshType() {
            return refreshType;
        }
    }

    public static class refreshVipPage {
    }

    public static class showFirstGuideHomeDialog {
    }

    public static class showFirstGuideLocalDialog {
    }

    public static class showFirstGuidePostDialog {
    }

    public static class showFirstGuidePostTabDialog {
    }

    public static class showFirstGuideVipV3_9Dialog {
    }

    public static class showShareDialogInHomePage {
    }
}
