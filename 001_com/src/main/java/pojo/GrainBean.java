package pojo;

import java.io.Serializable;

public class GrainBean implements Serializable {
    private String postId;
    private String grainTotal;
    private String briefContent;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getGrainTotal() {
        return grainTotal;
    }

    public void setGrainTotal(String grainTotal) {
        this.grainTotal = grainTotal;
    }

    public String getBriefContent() {
        return briefContent;
    }

    public void setBriefContent(String briefContent) {
        this.briefContent = briefContent;
    }
}
