package chicken.dandanjia.data.pojo;

import java.io.Serializable;
import java.util.List;

public class MyPrentice implements Serializable {
    private List<PrenticeInfo> list;

    public List<PrenticeInfo> getList() {
        return list;
    }

    public void setList(List<PrenticeInfo> list) {
        this.list = list;
    }

    public static class PrenticeInfo implements Serializable {
        private String name;
        private String headImg;
        private String phone;
        private String todayData;
        private int state;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTodayData() {
            return todayData;
        }

        public void setTodayData(String todayData) {
            this.todayData = todayData;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
