package pojo;

import java.io.Serializable;

public class LableBean implements Serializable {
    private String label;
    private int chooseFlag;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getChooseFlag() {
        return chooseFlag;
    }

    public void setChooseFlag(int chooseFlag) {
        this.chooseFlag = chooseFlag;
    }
}
