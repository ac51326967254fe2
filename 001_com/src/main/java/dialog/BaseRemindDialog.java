package dialog;

import android.app.Activity;

import tool.DialogClickListener;

/** Two-button reminder reporting the choice to a DialogClickListener (cancel button first). */
public class BaseRemindDialog {

    public void showDialog(Activity activity, String title, String content, String cancel, String enter, DialogClickListener listener) {
        RemindDialog dialog = new RemindDialog(activity, v -> {
            if (listener != null) listener.onClickEnter();
        });
        dialog.setContent(title, content, cancel, enter);
        dialog.setCancelable(false);
        dialog.findViewById(chicken.dandanjia.R.id.tv_remind_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClickCancle();
        });
        dialog.show();
    }
}
