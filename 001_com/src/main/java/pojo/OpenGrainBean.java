package pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpenGrainBean implements Serializable {
    private String topicId;
    private ArrayList<GrainBean> result;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public ArrayList<GrainBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<GrainBean> result) {
        this.result = result;
    }
}
