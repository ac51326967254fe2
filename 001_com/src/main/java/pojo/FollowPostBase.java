package pojo;

import java.io.Serializable;
import java.util.List;

public class FollowPostBase<T> implements Serializable {
    private BasePageList<T> list;
    private Integer showFollowGuide;
    private String followGuideDesc;

    public BasePageList<T> getList() {
        return list;
    }

    public void setList(BasePageList<T> list) {
        this.list = list;
    }

    public Integer getShowFollowGuide() {
        return showFollowGuide;
    }

    public String getFollowGuideDesc() {
        return followGuideDesc;
    }
}
