package pojo;

import java.io.Serializable;
import java.util.List;

public class PostItem implements Serializable {
    private long id;
    private long userId;
    private String userName;
    private String title;
    private String textField;
    private ForumBean forum;
    private List<TopicBean> topicList;
    private String topicStr;
    private String labelDiv;
    private List<PostImgBean> postImgList;
    private int postType;
    private int activityPost;
    private int clickCount;
    private int top;
    private int hot;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextField() {
        return textField;
    }

    public void setTextField(String textField) {
        this.textField = textField;
    }

    public ForumBean getForum() {
        return forum;
    }

    public void setForum(ForumBean forum) {
        this.forum = forum;
    }

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public String getTopicStr() {
        return topicStr;
    }

    public void setTopicStr(String topicStr) {
        this.topicStr = topicStr;
    }

    public String getLabelDiv() {
        return labelDiv;
    }

    public void setLabelDiv(String labelDiv) {
        this.labelDiv = labelDiv;
    }

    public List<PostImgBean> getPostImgList() {
        return postImgList;
    }

    public void setPostImgList(List<PostImgBean> postImgList) {
        this.postImgList = postImgList;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getActivityPost() {
        return activityPost;
    }

    public void setActivityPost(int activityPost) {
        this.activityPost = activityPost;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
