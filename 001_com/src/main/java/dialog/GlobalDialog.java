package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** Dialog built from a layout: the callback binds its views; width is a share of the screen width. */
public class GlobalDialog extends Dialog {

    public interface DialogViewLayoutCallBack {
        void onViewLayout(GlobalDialog dialog, View view);
    }

    private GlobalDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showProgress() {
        if (!isShowing()) show();
    }

    public void dismissProgress() {
        if (isShowing()) dismiss();
    }

    public static class Builder {
        private float dimAmount = 0.5f;
        private int layoutId;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean bgTransparent;
        private DialogViewLayoutCallBack callBack;

        public Builder dimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setBgTransparent(boolean bgTransparent) {
            this.bgTransparent = bgTransparent;
            return this;
        }

        public Builder setDialogViewLayoutCallBack(DialogViewLayoutCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * @param widthRatio share of the screen width (0 or less: wrap content)
         * @param height     height in px (0: wrap content)
         */
        public GlobalDialog build(Context context, float widthRatio, int height, int gravity) {
            GlobalDialog dialog = new GlobalDialog(context);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                if (bgTransparent) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = widthRatio > 0 ? (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = gravity;
                lp.dimAmount = dimAmount;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(lp);
            }
            if (callBack != null) callBack.onViewLayout(dialog, view);
            return dialog;
        }
    }
}
