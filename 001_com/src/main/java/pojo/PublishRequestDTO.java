package pojo;

import java.io.Serializable;
import java.util.List;

public class PublishRequestDTO implements Serializable {
    private long id;
    private List<Long> topicIdList;
    private String title;
    private String textField;
    private String location;
    private String areaCode;
    private int isNewReport;
    private TopicBean topicBean;
    private ForumBean forumBean;
    private long secondTopicId;
    private String secondTopicName;
    private List<PostImgBean> postImgList;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getIsNewReport() {
        return isNewReport;
    }

    public void setIsNewReport(int isNewReport) {
        this.isNewReport = isNewReport;
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public ForumBean getForumBean() {
        return forumBean;
    }

    public void setForumBean(ForumBean forumBean) {
        this.forumBean = forumBean;
    }

    public long getSecondTopicId() {
        return secondTopicId;
    }

    public void setSecondTopicId(long secondTopicId) {
        this.secondTopicId = secondTopicId;
    }

    public String getSecondTopicName() {
        return secondTopicName;
    }

    public void setSecondTopicName(String secondTopicName) {
        this.secondTopicName = secondTopicName;
    }

    public List<PostImgBean> getPostImgList() {
        return postImgList;
    }

    public void setPostImgList(List<PostImgBean> postImgList) {
        this.postImgList = postImgList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void cleanTopicIdList() {
        topicIdList = null;
    }
}
