/*
 * Shows a full-screen upgrade prompt with version, release notes, title, an upgrade button and a
 * close icon; callers fill it through setters that return the dialog for chaining. The upgrade
 * flag blocks back-key cancel when true, and forceUpgrade hides the close icon, so used together
 * they leave no way out but the upgrade button. Closing through the icon records the start of
 * tomorrow in shared storage before dismissing.
 */
package chicken.dandanjia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import chicken.dandanjia.R;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DateUtil;
import com.zennerix.framework.utils.SharedUtils;

public class UpgradeDialog extends Dialog {


    private TextView mBtnRemindLater;
    private TextView mTvVersion;
    private TextView mTvContent;
    private TextView mBtnUpgradeNow;
    private String mVersion;
    private TextView tv_title;
    private ImageView mIvCancle;

    public UpgradeDialog(Context context, boolean upgrade) {
        super(context, R.style.FullScreenDialog);

        setCanceledOnTouchOutside(false);
        // With upgrade true the back key can't cancel the dialog; touches outside never do.
        setCancelable(!upgrade);
        setContentView(R.layout.dialog_upgrade);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mTvVersion = (TextView) findViewById(R.id.tvVersion);
        mTvContent = (TextView) findViewById(R.id.tvContent);
        tv_title = (TextView) findViewById(com.zennerix.video.R.id.tv_title);
        mBtnUpgradeNow = (TextView) findViewById(R.id.btnUpgradeNow);
        mIvCancle = (ImageView) findViewById(R.id.iv_cancle);
        mIvCancle.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (isShowing()) {
                    // Stores the value of DateUtil.getStartTimeOfTomorrow as a string under the
                    // shared key shown; the isShowing check skips this when the dialog is already
                    // closed.
                    SharedUtils.getInstance().saveValue("0x0013", String.valueOf(DateUtil.getStartTimeOfTomorrow()));
                    dismiss();
                }
            }
        });
        // Lets long release notes scroll inside the text view; long click is turned off for it.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setLongClickable(false);

    }

    public UpgradeDialog forceUpgrade(boolean upgrade) {
        mIvCancle.setVisibility(upgrade ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpgradeDialog setVersion(String version) {
        // Example: "2.1" shows as "v 2.1"; the raw value is kept in mVersion.
        mTvVersion.setText("v " + version);
        mVersion = version;
        return this;
    }

    public UpgradeDialog setContent(String content) {
        if (content != null && !"".equals(content)) {
            // replaceAll takes a regex, but '#' has no special meaning there, so each '#' becomes
            // a line break: "fix#new" shows on two lines. Null or empty content clears the text.
            String replace = content.replaceAll("#", "\n");
            mTvContent.setText(replace);
        } else {
            mTvContent.setText("");
        }
        return this;
    }

    public UpgradeDialog setTitle(String title) {
        if (title != null && !"".equals(title)) {
            String replace = title.replaceAll("#", "\n");
            tv_title.setText(replace);
        } else {
            // Without a title the app name is shown instead.
            tv_title.setText(getContext().getString(R.string.app_name));
        }
        return this;
    }

    public UpgradeDialog setBtnUpgradeClickListener(OnViewClickListener listener) {
        // The listener is attached as given; the dialog itself does not close on this tap.
        mBtnUpgradeNow.setOnClickListener(listener);
        return this;
    }
}
