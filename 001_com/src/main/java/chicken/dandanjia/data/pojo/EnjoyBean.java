package chicken.dandanjia.data.pojo;

import java.io.Serializable;
import java.util.List;

public class EnjoyBean implements Serializable {
    private List<EnjoyDTO> list;

    public List<EnjoyDTO> getList() {
        return list;
    }

    public void setList(List<EnjoyDTO> list) {
        this.list = list;
    }

    public static class EnjoyDTO implements Serializable {
        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
