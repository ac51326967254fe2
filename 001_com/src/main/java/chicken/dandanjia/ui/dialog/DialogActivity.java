/*
 * Shows the small red flower dialog from a bare activity: initData reads three string extras from
 * the launching intent and hands them, with this activity as host, to CustomDialogUtils, while the
 * layout supplies only the backdrop.
 */
package chicken.dandanjia.ui.dialog;

import base.ActivitySimpleBase;

import chicken.dandanjia.R;
import chicken.dandanjia.utils.CustomDialogUtils;

public class DialogActivity extends ActivitySimpleBase {

    private String goldNum, totalGold, taskName;

    @Override
    protected void initData() {
        super.initData();

        goldNum = getIntent().getStringExtra("goldNum");
        totalGold = getIntent().getStringExtra("totalGold");
        taskName = getIntent().getStringExtra("taskName");

        // Any extra missing from the intent arrives here as null and is passed on as null.
        CustomDialogUtils.showSmallRedFlowerDialog(this, goldNum, totalGold, taskName);
    }

    //去掉Activity的切换动画
    @Override
    protected void onResume() {
        overridePendingTransition(0, 0);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        overridePendingTransition(0, 0);
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_dialog_ui;
    }
}
