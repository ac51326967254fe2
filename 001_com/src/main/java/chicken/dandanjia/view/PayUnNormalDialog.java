/*
 * Shows a fixed layout in the alert_dialog style. Its btn_bind button only dismisses the dialog,
 * and no result is passed back to the caller.
 */
package chicken.dandanjia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import chicken.dandanjia.R;

import com.zennerix.framework.common.OnViewClickListener;

public class PayUnNormalDialog extends Dialog {

    private TextView btn_bind;

    public PayUnNormalDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.dialog_pay_unnormal);
        btn_bind = (TextView) findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                PayUnNormalDialog.this.dismiss();
            }
        });
    }
}
