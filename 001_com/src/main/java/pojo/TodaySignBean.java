package pojo;

import java.io.Serializable;

public class TodaySignBean implements Serializable {
    private boolean enableSignToday;

    public boolean isEnableSignToday() {
        return enableSignToday;
    }

    public void setEnableSignToday(boolean enableSignToday) {
        this.enableSignToday = enableSignToday;
    }
}
