package pojo;

import java.io.Serializable;
import java.util.List;

public class NewsReplyListDTO<T> implements Serializable {
    private BasePageList<T> replys;
    private List<T> hotReplys;

    public BasePageList<T> getReplys() {
        return replys;
    }

    public void setReplys(BasePageList<T> replys) {
        this.replys = replys;
    }

    public List<T> getHotReplys() {
        return hotReplys;
    }

    public void setHotReplys(List<T> hotReplys) {
        this.hotReplys = hotReplys;
    }
}
