package pojo;

import java.io.Serializable;

public class GrainBean implements Serializable {
    private String postId;
    private int grainTotal;
    private String briefContent;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getGrainTotal() {
        return grainTotal;
    }

    public void setGrainTotal(int grainTotal) {
        this.grainTotal = grainTotal;
    }

    public String getBriefContent() {
        return briefContent;
    }

    public void setBriefContent(String briefContent) {
        this.briefContent = briefContent;
    }
}
