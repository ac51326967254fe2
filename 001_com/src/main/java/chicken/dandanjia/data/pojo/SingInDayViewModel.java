/*
 * Models one sign-in day: a day number, a signed flag, a numeric reward and a reward text. As a
 * BaseModel it also produces its own list item for a MultiTypeAdapter.
 */
package chicken.dandanjia.data.pojo;

import chicken.dandanjia.item.BaseItem;
import chicken.dandanjia.item.SingInDayItem;
import chicken.dandanjia.model.BaseModel;

import views.MultiTypeAdapter;

public class SingInDayViewModel extends BaseModel {

    private String rewardStr;
    private int signDay;
    private boolean signFlag;
    private int signReward;

    public String getRewardStr() {
        return rewardStr;
    }

    public void setRewardStr(String rewardStr) {
        this.rewardStr = rewardStr;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }

    public int getSignReward() {
        return signReward;
    }

    public void setSignReward(int signReward) {
        this.signReward = signReward;
    }

    /**
     * Each call builds a new SingInDayItem tied to the given adapter and to this same model
     * instance.
     */
    @Override
    public BaseItem createItem(MultiTypeAdapter adapter) {
        return new SingInDayItem(adapter,this);
    }
}
