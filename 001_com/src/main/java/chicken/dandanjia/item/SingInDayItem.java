/*
 * Wraps one sign-in day model as an adapter list item: day and reward are read straight from the
 * model, and the background drawable is picked from the signed flag and a seven-day threshold.
 */
package chicken.dandanjia.item;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.SingInDayViewModel;

import views.MultiTypeAdapter;

public class SingInDayItem extends BaseItem {
    private final SingInDayViewModel imageModel;

    /**
     * The adapter argument is not stored; only the model is kept.
     */
    public SingInDayItem(MultiTypeAdapter adapter, SingInDayViewModel imageModel) {
        this.imageModel = imageModel;
    }

    public int getSignDay() {
        return imageModel.getSignDay();
    }

    public int getSignReward() {
        return imageModel.getSignReward();
    }

    /**
     * The four branches cover every combination of signed flag and day. Day 3 unsigned gives the
     * small red icon, day 7 unsigned the big red, day 3 signed the small gray, and day 7 signed
     * the big gray.
     */
    public int getViewBgResId() {
        int signRewardResId = R.drawable.ic_samll_red_glod; //可签到 天数 <7
        if (!imageModel.isSignFlag() && imageModel.getSignDay() < 7) {
            signRewardResId = R.drawable.ic_samll_red_glod;
        } else if (!imageModel.isSignFlag() && imageModel.getSignDay() >= 7) {
            //可签到 天数 >=7
            signRewardResId = R.drawable.ic_big_red_glod;
        } else if (imageModel.isSignFlag() && imageModel.getSignDay() < 7) {
            //已经签到
            signRewardResId = R.drawable.ic_samll_gray_glod;
        } else if (imageModel.isSignFlag() && imageModel.getSignDay() >= 7) {
            //已经签到大的
            signRewardResId = R.drawable.ic_big_gray_glod;
        }
        return signRewardResId;
    }

    public boolean isSignFlag() {
        return imageModel.isSignFlag();
        //控制是否可签到 false:可签到 true:已经签到
    }

    @Override
    public int getLayout() {
        return R.layout.item_sing_in_day;
    }
}
