/*
 * Carries a sign-in summary: a count, whether today is already signed, an auto-sign flag, per-day
 * records and two image strings. Every field has a getter and a setter, and toString prints all
 * six.
 */
package chicken.dandanjia.data.pojo;

import java.util.List;

public class ListSignRecord {

    private int count;
    private boolean todaySignState;
    private boolean autoSign;
    /**
     * Per-day entries, stored and returned by reference; the list stays null until setRecords is
     * called.
     */
    private List<SingInDayViewModel> records;
    private String signImg;
    private String signShareImg;


    public boolean isAutoSign() {
        return autoSign;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getSignShareImg() {
        return signShareImg;
    }

    public void setSignShareImg(String signShareImg) {
        this.signShareImg = signShareImg;
    }

    public void setAutoSign(boolean autoSign) {
        this.autoSign = autoSign;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isTodaySignState() {
        return todaySignState;
    }

    public void setTodaySignState(boolean todaySignState) {
        this.todaySignState = todaySignState;
    }

    public List<SingInDayViewModel> getRecords() {
        return records;
    }

    public void setRecords(List<SingInDayViewModel> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and records prints through the list's own
        // toString, e.g. a count of 3 with today signed starts "ListSignRecord{count=3,
        // todaySignState=true".
        return "ListSignRecord{" +
                "count=" + count +
                ", todaySignState=" + todaySignState +
                ", autoSign=" + autoSign +
                ", records=" + records +
                ", signImg='" + signImg + '\'' +
                ", signShareImg='" + signShareImg + '\'' +
                '}';
    }
}
