package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class OpenMachine implements Serializable {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
