/*
 * Shows toasts in several forms for task and reward screens. Every method first returns without
 * showing anything when the context is null or is an Activity that AppContextHolder reports as not
 * alive. showLong and showShort try a centred toast whose view is built from the JSON style
 * taskcentertoast, and fall back to the system toast with 16sp text. The bottom and size variants
 * use only the system toast. showInciteToast builds a two-colour reward message and posts it to
 * the main thread. Text-size changes reach into the system toast's own view, and when that fails
 * they report the error and still show the toast.
 */
package com.telrono.advlib.__remote__.ui.incite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

public class ToastUtils {
    public static void showLong(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!AppContextHolder.isActivityAlive((Activity)context)) {
                return;
            }
        }
        try {
            Toast toast = new Toast(context);
            // A missing style, no view named toast_content, or that view not being a TextView
            // throws here and switches to the fallback; Throwable is caught, so Errors as well as
            // Exceptions lead there.
            JsonStyleBean stylebean = StyleConfig.findStyleBean("taskcentertoast", 0, null);
            JsonViewBuilder viewBuilder = new JsonViewBuilder(context);
            View view = viewBuilder.build(stylebean);
            TextView tv = (TextView)viewBuilder.findView("toast_content");
            tv.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Throwable e) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            try {
                // Assumes the default toast view is a LinearLayout whose first child is the
                // message TextView. If it is not, or getView returns null, the resize throws and
                // is reported, and the toast is shown at its default size.
                LinearLayout linearLayout = (LinearLayout)toast.getView();
                TextView messageTextView = (TextView)linearLayout.getChildAt(0);
                messageTextView.setTextSize(16);
            } catch (Exception e1) {
                e1.printStackTrace();
                ErrorReporter.report(ToastUtils.class, "exp_ToastUtils_showLong", e1.getMessage(), e1);
            }
            // The fallback is centred like the styled toast, so both paths appear in the same
            // place.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showShort(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!AppContextHolder.isActivityAlive((Activity)context)) {
                return;
            }
        }
        try {
            Toast toast = new Toast(context);
            // Same path as showLong but with LENGTH_SHORT; the fallback's report key differs, so
            // failures from the two methods can be told apart.
            JsonStyleBean stylebean = StyleConfig.findStyleBean("taskcentertoast", 0, null);
            JsonViewBuilder viewBuilder = new JsonViewBuilder(context);
            View view = viewBuilder.build(stylebean);
            TextView tv = (TextView)viewBuilder.findView("toast_content");
            tv.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable e) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            try {
                LinearLayout linearLayout = (LinearLayout)toast.getView();
                TextView messageTextView = (TextView)linearLayout.getChildAt(0);
                messageTextView.setTextSize(16);
            } catch (Exception e1) {
                e1.printStackTrace();
                ErrorReporter.report(ToastUtils.class, "exp_ToastUtils_showShort", e1.getMessage(), e1);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * System toast only, with no attempt at the styled view.
     */
    public static void showLongBottom(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!AppContextHolder.isActivityAlive((Activity)context)) {
                return;
            }
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        try {
            LinearLayout linearLayout = (LinearLayout)toast.getView();
            TextView messageTextView = (TextView)linearLayout.getChildAt(0);
            messageTextView.setTextSize(16);
        } catch (Exception e) {
            e.printStackTrace();
            // This reuses the showLong report key, so failures here are grouped with the centred
            // long toast.
            ErrorReporter.report(ToastUtils.class, "exp_ToastUtils_showLong", e.getMessage(), e);
        }
        // Placed at the bottom, raised by 100dp converted through DensityUtils, instead of
        // centred.
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 100));
        toast.show();
    }

    public static void showShortBottom(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!AppContextHolder.isActivityAlive((Activity)context)) {
                return;
            }
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        try {
            LinearLayout linearLayout = (LinearLayout)toast.getView();
            TextView messageTextView = (TextView)linearLayout.getChildAt(0);
            messageTextView.setTextSize(16);
        } catch (Exception e) {
            e.printStackTrace();
            // This reuses the showShort report key, just as the long bottom variant reuses
            // showLong's key.
            ErrorReporter.report(ToastUtils.class, "exp_ToastUtils_showShort", e.getMessage(), e);
        }
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 100));
        toast.show();
    }

    /**
     * size goes to setTextSize(float), which reads it as scaled pixels (sp); for example, 16
     * matches the size used by the other variants.
     */
    public static void showLongWithSize(final Context context, final String msg, int size) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!AppContextHolder.isActivityAlive((Activity)context)) {
                return;
            }
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        try {
            LinearLayout linearLayout = (LinearLayout)toast.getView();
            TextView messageTextView = (TextView)linearLayout.getChildAt(0);
            messageTextView.setTextSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            // A separate report key keeps failures of the caller-sized toast apart from the
            // fixed-size ones.
            ErrorReporter.report(ToastUtils.class, "exp_ToastUtils_showLong2", e.getMessage(), e);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showInciteToast(final Context context, final String prefix, final int amount) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!AppContextHolder.isActivityAlive((Activity)context)) {
                return;
            }
        }
        // Nothing is shown unless prefix has text and amount is positive, so an amount of 0 or
        // less shows nothing.
        if (!TextUtils.isEmpty(prefix) && amount > 0) {
            // Posting to the main handler lets callers run on any thread. The liveness check above
            // runs before posting, so the activity can be gone by the time the toast is built.
            DownloadHandlerProvider.getMainHandler()
                                   .post(new Runnable() {
                                       @Override
                                       public void run() {
                                           try {
                                               // The amount is formatted with the default locale
                                               // and followed by the coin label.
                                               String suffix = String.format("%d金币", amount);
                                               // setBackground needs API 16, so older systems get a
                                               // plain system toast with the same words and no
                                               // colours.
                                               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                   TextView textView = new TextView(context);
                                                   textView.setTextSize(12);
                                                   textView.setGravity(Gravity.CENTER);
                                                   int horizonPadding = DensityUtils.dp2px(AppContextHolder.getAppContext(), 24);
                                                   int verticalPadding = DensityUtils.dp2px(AppContextHolder.getAppContext(), 8);

                                                   textView.setPadding(horizonPadding, verticalPadding, horizonPadding, verticalPadding);
                                                   // Rounded rectangle with a 6dp radius behind text
                                                   // padded 24dp to the sides and 8dp above and below.
                                                   GradientDrawable gradientDrawable = new GradientDrawable();
                                                   gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                                   gradientDrawable.setCornerRadius(DensityUtils.dp2px(AppContextHolder.getAppContext(), 6));
                                                   gradientDrawable.setColor(Color.parseColor("#EB303741"));

                                                   textView.setBackground(gradientDrawable);
                                                   SpannableStringBuilder stringBuilder = new SpannableStringBuilder(prefix + suffix);

                                                   ForegroundColorSpan prefixSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFFFF"));
                                                   ForegroundColorSpan suffixSpan = new ForegroundColorSpan(Color.parseColor("#FFFB882F"));
                                                   // The spans split at prefix.length(). Example:
                                                   // prefix "Done +" (6 chars) and amount 50 give "Done
                                                   // +50金币" (10 chars), with the prefix colour over 0–6
                                                   // and the suffix colour over 6–10.
                                                   stringBuilder.setSpan(prefixSpan, 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                   stringBuilder.setSpan(suffixSpan, prefix.length(), (prefix + suffix).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                                   textView.setText(stringBuilder);
                                                   // No gravity is set, so this toast uses the system's
                                                   // default position, unlike the centred variants.
                                                   Toast toast = new Toast(context);
                                                   toast.setDuration(Toast.LENGTH_LONG);
                                                   toast.setView(textView);
                                                   toast.show();
                                               } else {
                                                   Toast toast = Toast.makeText(context, prefix + suffix, Toast.LENGTH_LONG);
                                                   toast.show();
                                               }
                                           } catch (Exception e) {
                                               // On failure nothing is shown; the error is printed
                                               // and reported under its own key.
                                               e.printStackTrace();
                                               ErrorReporter.report(ToastUtils.class, "exp_ToastUtils_showInciteToast", e.getMessage(), e);
                                           }
                                       }
                                   });
        }
    }
}
