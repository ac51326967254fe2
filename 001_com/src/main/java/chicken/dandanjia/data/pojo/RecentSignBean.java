/*
 * Holds one recent sign-in entry as three strings: the day, the reward and a reward text, set
 * either all at once through the constructor or one by one through setters.
 */
package chicken.dandanjia.data.pojo;

public class RecentSignBean {

    private String signDay;
    private String signReward;
    private String rewardStr;

    public RecentSignBean(String signDay, String signReward, String rewardStr) {
        this.signDay = signDay;
        this.signReward = signReward;
        this.rewardStr = rewardStr;
    }

    /**
     * The empty constructor leaves all three fields null for callers that fill them through the
     * setters afterwards.
     */
    public RecentSignBean() {
    }

    public String getSignDay() {
        return signDay;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }

    public String getSignReward() {
        return signReward;
    }

    public void setSignReward(String signReward) {
        this.signReward = signReward;
    }

    public String getRewardStr() {
        return rewardStr;
    }

    public void setRewardStr(String rewardStr) {
        this.rewardStr = rewardStr;
    }
}
