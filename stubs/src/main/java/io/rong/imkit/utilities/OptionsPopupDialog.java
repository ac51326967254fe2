// Stand-in for the RongCloud IM SDK (io.rong.imkit.utilities.OptionsPopupDialog): a list of options; a tap reports its index.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

public class OptionsPopupDialog {
    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    private final AlertDialog.Builder builder;
    private final String[] items;

    private OptionsPopupDialog(Context context, String[] items) {
        builder = new AlertDialog.Builder(context);
        this.items = items;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] items) { return new OptionsPopupDialog(context, items); }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        builder.setItems(items, (dialog, which) -> listener.onOptionsItemClicked(which));
        return this;
    }

    public void show() { builder.show(); }
}
