package pojo;

import java.io.Serializable;
import java.util.List;

public class EggPointBean implements Serializable {
    private String url;
    private List<PointHeaderBean> header;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<PointHeaderBean> getHeader() {
        return header;
    }

    public void setHeader(List<PointHeaderBean> header) {
        this.header = header;
    }
}
