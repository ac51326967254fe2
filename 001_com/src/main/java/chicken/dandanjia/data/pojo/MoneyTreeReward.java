/*
 * Holds a reward message and a share remark as serializable strings, with a fixed serialVersionUID
 * that keeps the stream class identifier stable.
 */
package chicken.dandanjia.data.pojo;

import java.io.Serializable;

public class MoneyTreeReward implements Serializable {

    private static final long serialVersionUID = -4261813869231630293L;

    private String rewardMsg;
    private String shareRemark;

    public String getRewardMsg() {
        return rewardMsg;
    }

    public void setRewardMsg(String rewardMsg) {
        this.rewardMsg = rewardMsg;
    }

    public String getShareRemark() {
        return shareRemark;
    }

    public void setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
    }
}
