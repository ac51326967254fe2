/*
 * A bottom modal explains the comment reward, using the reward count and daily limit from the
 * cached "global_config" object. Its bind button closes the modal and opens the main activity on a
 * tab chosen by region. The close button only dismisses it.
 */
package chicken.dandanjia.ui.mine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import basenew.BaseModal;

import chicken.dandanjia.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.cache.CacheManager;

import pojo.DynamicConfigBean;

import tool.ToolArea;

public class CommentNewsDialog extends BaseModal {

    public static CommentNewsDialog newInstance() {
        CommentNewsDialog dialog = new CommentNewsDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_comment_news, container, false);
        TextView tvRewardTime = v.findViewById(R.id.tv_reward_time);
        TextView tvActionDesc = v.findViewById(R.id.tv_action_desc);
        // If no config is cached, both texts keep whatever the layout defines.
        DynamicConfigBean bean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        if (bean != null) {
            tvActionDesc.setText("超过3个字即可获得" + bean.getReplyReward() + "朵小红花哦～");
            tvRewardTime.setText("每天最多获得" + bean.getReplyRewardTimes() + "次评论奖励红花");
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_bind).setOnClickListener((v)->{
            dismiss();
            // Routes to the main activity with tabName "local" when ToolArea.isInSpecArea() is
            // true, and "circle" otherwise.
            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", ToolArea.isInSpecArea() ? "local": "circle").navigation();
        });
        view.findViewById(R.id.btn_close).setOnClickListener((v)->{
            dismiss();
        });
    }

    /**
     * Shows the modal under the fixed fragment tag "commentNews".
     */
    public void show(FragmentManager manager) {
        show(manager, "commentNews");
    }
}
