/*
 * Shows recent sign-in days, each with a date and reward text, labelling the last row as today. A
 * reward is coloured in the primary colour unless it equals the no-sign-in string resource.
 */
package chicken.dandanjia.adapter;

import androidx.annotation.Nullable;

import chicken.dandanjia.R;
import chicken.dandanjia.app.WSTApplication;
import chicken.dandanjia.data.pojo.RecentSignBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<RecentSignBean, BaseViewHolder> {

    public SignInAdapter(int layoutResId, @Nullable List<RecentSignBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentSignBean item) {
        // Only the last layout position gets "今日" instead of its day; for example, with 7 items,
        // position 6 shows "今日".
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setText(R.id.tv_date,"今日");
        } else {
            helper.setText(R.id.tv_date, item.getSignDay());
        }
        helper.setText(R.id.tv_reward_str, item.getRewardStr());

        // The reward is compared with the string resource text, so getRewardStr must not return
        // null here.
        if (!item.getRewardStr().equals(WSTApplication.getContext().getString(R.string.no_sign_in))) {
            helper.setTextColor(R.id.tv_reward_str, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tv_reward_str, mContext.getResources().getColor(R.color.color_ccc));
        }
    }
}
