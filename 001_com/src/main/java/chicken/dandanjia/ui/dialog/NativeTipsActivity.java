/*
 * Displays a short tip over a plain layout and closes itself. initData puts the optional
 * key_tips_desc extra into the text view, and a tap on the container finishes at once. onResume
 * schedules a finish five seconds later on the handler.
 */
package chicken.dandanjia.ui.dialog;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import base.ActivitySimpleBase;

import chicken.dandanjia.R;

import com.zennerix.framework.utils.LogUtil;

import utils.StringUtils;

@Route(path = "/app/native_tipd")
public class NativeTipsActivity extends ActivitySimpleBase {

    private LinearLayout ll_container;
    private TextView tv_tips;

    private String tipsStr;

    /**
     * Bound to the main looper because the field is initialised while the activity is constructed
     * on the main thread.
     */
    private Handler handler = new Handler();// 5秒后自动关闭

    @Override
    protected void initData() {
        super.initData();
        ll_container = findViewById(R.id.ll_container);
        tv_tips = findViewById(R.id.tv_tips);
        if (getIntent().hasExtra("key_tips_desc")) {
            tipsStr = getIntent().getStringExtra("key_tips_desc");
        }
        // When the extra is absent or empty, the text from the layout stays as it is.
        if (!StringUtils.isEmptyStr(tipsStr)) {
            tv_tips.setText(tipsStr);
        }
        ll_container.setOnClickListener(view -> {
            LogUtil.e("ceshishishsihsi----", System.currentTimeMillis() + "");
            finish();
            handler.removeMessages(0);
        });
    }


    //去掉Activity的切换动画
    @Override
    protected void onResume() {
        overridePendingTransition(0, 0);
        // Runs on every resume, so each return to the foreground posts another delayed finish.
        handler.postDelayed(() -> {
            LogUtil.e("ceshishishsihsi", System.currentTimeMillis() + "");
            finish();
        }, 5000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_natives_tips;
    }
}
