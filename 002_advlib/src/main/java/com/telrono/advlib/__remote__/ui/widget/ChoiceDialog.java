/*
 * A centered dialog that shows a vertical list of text choices. Callers add items with addItem or
 * addItems and then show the dialog. onCreate sizes the window, builds a white vertical layout and
 * adds one row per item, with 1-pixel dividers between rows. Clicking a row runs its listener, if
 * there is one, and then dismisses the dialog.
 */
package com.telrono.advlib.__remote__.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class ChoiceDialog extends Dialog {

    private List<ChoiceItem> items = new LinkedList<>();

    public ChoiceDialog(@NonNull Context context) {
        super(context);
    }

    public ChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyWindowLayout();
        // Zero decor padding lets the content fill the whole window width.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        View view = createContainer();

        populateButtons(view);

        setContentView(view);

    }

    private void applyWindowLayout() {
        Window window = getWindow();

        // 移除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.gravity = Gravity.CENTER;
        // The width is 80% of the screen width, truncated. For example, a screen 1080 pixels wide
        // gives 864.
        lay.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lay);
    }

    private void populateButtons(View view) {
        if (items != null) {
            LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = DensityUtils.dp2px(getContext(), 15);
            for (int i = 0; i < items.size(); i++) {
                TextView tv = new TextView(getContext());
                tv.setText(items.get(i).getText());
                tv.setTextSize(18);
                tv.setTextColor(0xff000000);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(0xffffffff);
                // The first row gets double top padding and the last row double bottom padding: 30
                // dp against 15 dp elsewhere. A single item gets 30 dp on both sides.
                tv.setPadding(0, (i == 0 ? padding * 2 : padding), 0, i == items.size() - 1 ? padding * 2 : padding);

                // The listener is read into a final local so that each row's click handler keeps
                // its own item's listener.
                final ChoiceItem.ClickListener listener = items.get(i).getClickListener();
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick();
                        }
                        ChoiceDialog.this.dismiss();
                    }
                });
                ((ViewGroup) view).addView(tv, lp);
                // Dividers go only between rows, so n items give n-1 dividers.
                if (i != items.size() - 1) {
                    View dividerLine = new View(getContext());
                    dividerLine.setBackgroundColor(Color.parseColor("#dfe2e8"));
                    ((ViewGroup) view).addView(dividerLine, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

                }

            }

        }

    }

    private View createContainer() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackgroundColor(0xffffffff);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    /**
     * Returns this so calls can be chained. Items must be added before the dialog is first shown.
     */
    public ChoiceDialog addItem(ChoiceItem item) {
        items.add(item);
        return this;
    }

    public ChoiceDialog addItems(List<ChoiceItem> items) {
        this.items.addAll(items);
        return this;
    }
}
