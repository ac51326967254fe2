/*
 * Shows a full-width popup that lists dislike reasons as a two-column grid of toggle buttons, and
 * reports the chosen reasons for the ad passed to showAt through NetUtils.reportMaterial. The
 * Builder calls setTip and setReasons on the popup as each Builder method is called. It then
 * appends either a confirm and cancel row or a single immediate-block button, and that choice sets
 * buttonType, which decides how a dismiss is reported. Grid clicks keep selectedReasons in click
 * order, while selected() keeps a separate counter that drives the tip text. showAt places the
 * popup above or below its anchor and dims the host activity, and the dismiss listener restores
 * full opacity.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DislikePopup extends PopupWindow implements RoundRectButton.OnSelectListener {
    /**
     * Values for buttonType. Under TYPE_IMMEDIATE, any dismiss that does not come from the
     * immediate button (an outside touch or back) is reported with TAG_DISLIKE_OUTSIDE; under
     * TYPE_CONFIRM only the two buttons report.
     */
    public static final int TYPE_IMMEDIATE = 1;
    public static final int TYPE_CONFIRM = 2;
    /**
     * Package-private base callback; ConfirmListener and CancelListener are empty subtypes so each
     * setter and Builder method accepts only its own kind of listener.
     */
    interface ClickCallback {
        void onClick();
    }

    public interface ConfirmListener extends ClickCallback {
    }

    public interface CancelListener extends ClickCallback {
    }

    /**
     * Vertical root that holds the tip and the grid, followed by whatever showConfirmButtons or
     * showImmediateButton append; each call to either appends another set of views.
     */
    private final LinearLayout container;
    private final ExTextView tipView;
    /**
     * Counts selected() callbacks and is used only for the tip text; the reported reasons come
     * from selectedReasons instead.
     */
    private int selectedCount = 0;
    /**
     * Set by showAt; dismissImmediately shrinks this view's parent to 1 px high.
     */
    private View anchorView;
    /**
     * Stays 0 until one of the show...Button methods runs, and while it is 0 the dismiss listener
     * never reports.
     */
    private int buttonType;
    private final ReasonAdapter adapter;
    private Context context;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    /**
     * Null until showAt stores one; every report path is skipped while it is null.
     */
    private AdsObject adsObject = null;
    /**
     * 1-based reason keys in the order they were clicked, joined with commas into the op2
     * parameter.
     */
    private List<Integer> selectedReasons = new ArrayList<>();
    private static final String TAG_DISLIKE = "POPUP_DISLIKE";
    private static final String TAG_DISLIKE_OUTSIDE = "POPUP_DISLIKE_OUTSIDE";
    private static final String TAG_CONFIRM =  "POPUP_DOWN_REASONPAUSED";
    private static final String TAG_CANCEL = "POPUP_DOWN_REASONPAUSED_CANCLE";
    /**
     * Set by dismissImmediately before it calls dismiss(), so the dismiss listener returns early
     * instead of sending a second report under the outside tag.
     */
    private boolean dismissing = false;
    /**
     * The same map instance is handed to the adapter, so entries added by setReasons reach the
     * grid once notifyDataSetChanged is called.
     */
    private Map<Integer, String> reasonMap = new HashMap<>();

    public DislikePopup(Context context) {
        super(context);
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The popup spans the full screen width, and showAt measures the content at exactly this
        // width.
        setWidth(metrics.widthPixels);
        int padding = DensityUtils.dp2px(context, 15);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);

        //tip
        tipView = new ExTextView(context);
        tipView.setText("选择理由，精准屏蔽");
        tipView.setPadding(0, padding, 0, padding);
        tipView.setTextColor(Color.parseColor("#999999"));
        tipView.setTextSize(12);
        tipView.setGravity(Gravity.CENTER);
        container.addView(tipView);

        //选择列表
        GridView gridView = new GridView(context);
        gridView.setPadding(padding, 0, padding, 0);
        gridView.setNumColumns(2);
        adapter = new ReasonAdapter(reasonMap);
        gridView.setAdapter(adapter);
        gridView.setVerticalSpacing(DensityUtils.dp2px(context, 10));
        gridView.setHorizontalSpacing(DensityUtils.dp2px(context, 10));
        container.addView(gridView);

        setContentView(container);
        // -1 as an ARGB int is 0xFFFFFFFF, an opaque white background.
        ColorDrawable dw = new ColorDrawable(-1);
        setBackgroundDrawable(dw);
        // Focusable plus outside-touchable lets a touch outside the popup or the back key dismiss
        // it, which runs the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Opacity is restored on every dismiss path, before the checks that decide whether
                // to report.
                if (context instanceof Activity) {
                    setWindowAlpha(1, (Activity) context);
                }
                // Returns when the immediate button already reported (dismissing) or when the
                // popup is not the immediate type. Confirm-type buttons report for themselves.
                if (dismissing || buttonType != TYPE_IMMEDIATE) {
                    return;
                } else {
                    dismissing = false;
                }
                if (DislikePopup.this.adsObject != null) {
                    try {
                        TreeMap<String, String> extraParams = new TreeMap<>();
                        extraParams.put("t", "dislike");
                        extraParams.put("op1", TAG_DISLIKE_OUTSIDE);
                        StringBuilder reason = new StringBuilder();
                        // A comma goes before every element that differs from the first one. For
                        // example, [3, 1, 4] gives "3,1,4", and an empty list gives "" without
                        // calling get(0).
                        for (Integer r : DislikePopup.this.selectedReasons) {
                            if (!r.equals(DislikePopup.this.selectedReasons.get(0))) {
                                reason.append(',');
                            }
                            reason.append(r);
                        }
                        extraParams.put("op2", reason.toString());
                        // Any failure while building or sending the report is caught and passed to
                        // ErrorReporter; the popup is already dismissed by then.
                        NetUtils.reportMaterial(DislikePopup.this.context, DislikePopup.this.adsObject, extraParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                        com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_ClosePopWindow_onDismiss", e.getMessage(), e);
                    }
                }
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 按钮
     */
    public void showConfirmButtons() {
        // Confirm mode: the dismiss listener stays silent, so each button sends its own report
        // after calling dismiss().
        buttonType = TYPE_CONFIRM;
        int color = Color.parseColor("#DDDDDD");
        int padding = DensityUtils.dp2px(context, 15);

        //水平线
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        View line = new View(context);
        line.setBackgroundColor(color);
        layoutParams.topMargin = padding;

        container.addView(line, layoutParams);

        //按钮
        LinearLayout btnLinear = new LinearLayout(context);
        ShapeDrawable div = new ShapeDrawable(new RectShape());
        div.getPaint().setColor(color);
        div.setIntrinsicWidth(DensityUtils.dp2px(context, 1));
        // The divider width is converted from dp, but its height of 50 is in raw pixels.
        div.setIntrinsicHeight(50);
        btnLinear.setDividerDrawable(div);
        btnLinear.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        //布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.topMargin = padding;
        params.bottomMargin = padding;
        //左边按钮
        ExTextView okBtn = new ExTextView(context);
        okBtn.setText("确定");
        okBtn.setGravity(Gravity.CENTER);
        okBtn.setTextSize(12);
        btnLinear.addView(okBtn, params);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first. The dismiss listener returns because buttonType is
                // TYPE_CONFIRM, so only this handler reports, with TAG_CONFIRM and the joined
                // reasons.
                dismiss();
                if (DislikePopup.this.adsObject != null) {
                    try {
                        TreeMap<String, String> extraParams = new TreeMap<>();
                        extraParams.put("t", "dislike");
                        extraParams.put("op1",  TAG_CONFIRM);
                        StringBuilder reason = new StringBuilder();
                        for (Integer r : DislikePopup.this.selectedReasons) {
                            if (!r.equals(DislikePopup.this.selectedReasons.get(0))) {
                                reason.append(',');
                            }
                            reason.append(r);
                        }
                        extraParams.put("op2", reason.toString());
                        NetUtils.reportMaterial(DislikePopup.this.context, DislikePopup.this.adsObject, extraParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                        com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_ClosePopWindow_confirm_onClick", e.getMessage(), e);
                    }
                }
                // The confirm listener runs after the report attempt, even if that attempt threw.
                // The cancel handler below runs its listener before reporting.
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
            }
        });
        //右边按钮
        ExTextView cancelBtn = new ExTextView(context);
        cancelBtn.setText("取消");
        cancelBtn.setTextSize(12);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setTextColor(Color.parseColor("#35AF5D"));
        btnLinear.addView(cancelBtn, params);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel report carries only t and op1; the selected reasons are not sent.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
                if (DislikePopup.this.adsObject != null) {
                    try {
                        TreeMap<String, String> extraParams = new TreeMap<>();
                        extraParams.put("t", "dislike");
                        extraParams.put("op1",  TAG_CANCEL);
                        NetUtils.reportMaterial(DislikePopup.this.context, DislikePopup.this.adsObject, extraParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                        com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_ClosePopWindow_cancel_onClick", e.getMessage(), e);
                    }
                }
            }
        });
        container.addView(btnLinear);
    }

    public void showImmediateButton() {
        // Immediate mode makes later outside dismissals report TAG_DISLIKE_OUTSIDE through the
        // dismiss listener.
        this.buttonType = TYPE_IMMEDIATE;
        int color = Color.parseColor("#DDDDDD");
        int padding = DensityUtils.dp2px(context, 15);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.leftMargin = DensityUtils.dp2px(context, 10);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 10);
        layoutParams.topMargin = DensityUtils.dp2px(context, 7);

        View line = new View(context);
        line.setBackgroundColor(color);
        // This replaces the 7 dp top margin set above, so the line sits 15 dp below the grid.
        layoutParams.topMargin = padding;
        container.addView(line, layoutParams);

        //按钮
        int smallPadding = DensityUtils.dp2px(context, 20);
        ExTextView immediate = new ExTextView(context);
        immediate.setText("立即屏蔽");
        immediate.setTextSize(15);
        immediate.setTextColor(Color.parseColor("#35AF5D"));
        immediate.setGravity(Gravity.CENTER);
        immediate.setPadding(0, smallPadding, 0, smallPadding);
        container.addView(immediate);

        immediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports TAG_DISLIKE and collapses the anchor's container, instead of a plain
                // dismiss.
                dismissImmediately();
            }
        });
    }

    /**
     * 初始化选择列表
     */
    public void setReasons(String[] reasons) {
        // Keys start at 1, so grid position p shows key p+1; for example {"a","b"} becomes {1:"a",
        // 2:"b"}. A later call with fewer reasons overwrites the low keys but leaves the higher
        // ones in the map.
        for (int i=0; i < reasons.length; i ++) {
            reasonMap.put(i + 1, reasons[i]);
        }
        adapter.notifyDataSetChanged();
    }

    private void dismissImmediately() {
        // This must happen before dismiss(), because PopupWindow runs its dismiss listener inside
        // dismiss() and would otherwise report a second time.
        dismissing = true;
        dismiss();
        if (this.adsObject != null) {
            try {
                TreeMap<String, String> extraParams = new TreeMap<>();
                extraParams.put("t", "dislike");
                extraParams.put("op1", TAG_DISLIKE);
                StringBuilder reason = new StringBuilder();
                for (Integer r : DislikePopup.this.selectedReasons) {
                    if (!r.equals(DislikePopup.this.selectedReasons.get(0))) {
                        reason.append(',');
                    }
                    reason.append(r);
                }
                extraParams.put("op2", reason.toString());
                NetUtils.reportMaterial(DislikePopup.this.context, DislikePopup.this.adsObject, extraParams);
            } catch (Exception e) {
                e.printStackTrace();
                com.telrono.advlib.__remote__.utils.report.ErrorReporter.report(this, "exp_ClosePopWindow_dismissImmediately", e.getMessage(), e);
            }
        }
        // Sets the anchor's parent height to 1 px and relayouts it so the disliked ad's slot
        // nearly vanishes; the parent is cast to View.
        if (anchorView != null) {
            View parent = (View) anchorView.getParent();
            parent.getLayoutParams().height = 1;
            parent.requestLayout();
        }
    }

    public void showAt(Context context, AdsObject adsObject, View anchor, int xOffset, int yOffset) {
        // A null anchor shows nothing and leaves anchorView and adsObject unchanged.
        if (anchor == null) {
            return;
        }

        int[] windowLocation = new int[2];
        this.anchorView = anchor;
        this.adsObject = adsObject;
        anchor.getLocationOnScreen(windowLocation);
        int viewHeight = anchor.getHeight();
        //以弹窗宽度和屏幕高度上限测量，以获得显示视图的尺寸
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Measures at the exact popup width with the screen height as the upper bound, so
        // popupHeight is known before the popup is shown.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        int popupHeight = getContentView().getMeasuredHeight();
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // When the anchor's top is in the lower half of the screen, the popup opens above it. For
        // example, with an anchor 200 px high and a popup 600 px high, the y offset is -800, which
        // puts the popup's bottom at the anchor's top. In that branch yOffset is ignored.
        if (windowLocation[1] > screenHeight / 2) {
            showAsDropDown(anchor, xOffset, -popupHeight - viewHeight);
        } else {
            showAsDropDown(anchor, xOffset, yOffset);
        }
        if (context instanceof Activity) {
            // Dims the host window to half opacity; the dismiss listener sets it back to 1.
            setWindowAlpha(0.5f, (Activity) context);
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha    窗口透明度
     * @param activity 窗口
     */
    public void setWindowAlpha(float alpha, Activity activity) {
        //添加新的标志位
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    @Override
    public void selected(boolean isSelected) {
        // Each select adds 1 and each deselect subtracts 1. When the count falls back to 0, the
        // default text replaces any title given to setTip.
        selectedCount += isSelected ? 1 : -1;
        String msg = selectedCount > 0 ? "已选中" + selectedCount + "项" : "选择理由，精准屏蔽";
        tipView.setText(msg);
    }

    /**
     * 适配器
     */
    class ReasonAdapter extends BaseAdapter {
        /**
         * This initial map is replaced by the constructor argument, which is the popup's own
         * reasonMap.
         */
        private Map<Integer, String> reasonMap = new HashMap<>();

        public ReasonAdapter(Map<Integer, String> reasonMap) {
            this.reasonMap = reasonMap;
        }

        @Override
        public int getCount() {
            return reasonMap.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are looked up by key inside getView, so getItem is not needed and returns
            // null.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Builds a new button on every call without reusing convertView, labelled with the
            // reason at key position+1.
            final RoundRectButton button = new RoundRectButton.Builder(parent.getContext())
                    .radius(0.5f)
                    .text(reasonMap.get((position + 1)))
                    .textSize(13)
                    .textColor(Color.parseColor("#999999"))
                    .fillColor(Color.parseColor("#35AF5D"))
                    .strokenColor(Color.parseColor("#DDDDDD"))
                    .style(Paint.Style.STROKE)
                    .build();
            int vPadding = DensityUtils.dp2px(parent.getContext(), 10);
            button.setPadding(0, vPadding, 0, vPadding);
            button.setGravity(Gravity.CENTER);
            // Registers the popup as the button's select listener, which is how selected() updates
            // the tip counter.
            button.setOnSelectListener(DislikePopup.this);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the selection. On select the key is appended; on deselect it is
                    // removed as a boxed Integer so that remove(Object) runs rather than
                    // remove(int index).
                    boolean selected = !button.isSelected();
                    if (selected) {
                        selectedReasons.add(position + 1);
                    } else {
                        selectedReasons.remove(new Integer(position + 1));
                    }
                    button.setSelected(selected);
                }
            });
            return button;
        }
    }

    /**
     * Each Builder method changes the popup at once, so call order matters. buttonType appends
     * buttons below whatever views already exist, calling it twice adds two sets, and build() just
     * returns the same popup.
     */
    public static class Builder {
        private DislikePopup popup;

        public Builder(Context context) {
            popup = new DislikePopup(context);
        }

        public Builder title(String title) {
            popup.setTip(title);
            return this;
        }

        public Builder buttonType(int type) {
            // Any other value adds no buttons and leaves buttonType 0, so no dismiss is reported.
            if (type == TYPE_IMMEDIATE) {
                popup.showImmediateButton();
            } else if (type == TYPE_CONFIRM) {
                popup.showConfirmButtons();
            }
            return this;
        }

        public Builder reasons(String[] reasons) {
            popup.setReasons(reasons);
            return this;
        }

        public Builder confirmListener(ConfirmListener listener) {
            popup.setConfirmListener(listener);
            return this;
        }

        public Builder cancelListener(CancelListener listener) {
            popup.setCancelListener(listener);
            return this;
        }

        public DislikePopup build() {
            return popup;
        }
    }
}
