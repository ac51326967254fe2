package pojo;

import java.io.Serializable;

public class PostLikeReq implements Serializable {
    private int code;
    private String copyWriter;
    private int showFlower;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCopyWriter() {
        return copyWriter;
    }

    public void setCopyWriter(String copyWriter) {
        this.copyWriter = copyWriter;
    }

    public int getShowFlower() {
        return showFlower;
    }

    public void setShowFlower(int showFlower) {
        this.showFlower = showFlower;
    }
}
