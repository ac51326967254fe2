/*
 * Holds a single reward string; it is serializable but declares no serialVersionUID.
 */
package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class SignResult implements Serializable {

    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
