package pojo;

import java.io.Serializable;
import java.util.List;

public class FollowPostBase<T> implements Serializable {
    private BasePageList<T> list;

    public BasePageList<T> getList() {
        return list;
    }

    public void setList(BasePageList<T> list) {
        this.list = list;
    }
}
