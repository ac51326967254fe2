package pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OpenGrainBean implements Serializable {
    private long topicId;
    private ArrayList<GrainBean> result;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public ArrayList<GrainBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<GrainBean> result) {
        this.result = result;
    }
}
