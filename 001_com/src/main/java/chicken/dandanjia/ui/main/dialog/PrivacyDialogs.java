/*
 * A privacy-agreement dialog is built from a UserPrivacyAgreementBean: each "%s" in its text is
 * swapped for a policy name that becomes a blue, clickable link to that policy's H5 page. "Allow"
 * closes the dialog and calls the caller's listener. "Dismiss" closes it and opens a
 * BaseRemindDialog confirmation, whose choices are handled by PrivacyExitListener with the same
 * listener and activity.
 */
package chicken.dandanjia.ui.main.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import chicken.dandanjia.R;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog.BaseRemindDialog;

import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

import pojo.PrivacyName;
import pojo.UserPrivacyAgreementBean;

import tool.DialogClickListener;

import utils.SingleClick;

public class PrivacyDialogs {
    private static final String PLACEHOLDER = "%s";

    public void showPrivacyDialog(final Activity context, UserPrivacyAgreementBean bean, DialogClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_potrol, null);
        final AlertDialog redDialog = new AlertDialog.Builder(context).setView(view).create();
        TextView content = view.findViewById(R.id.tv_privacy_content);
        content.setMovementMethod(new ScrollingMovementMethod());
        String sourceStr = bean.getText();
        // Each replacement entry consumes the first remaining placeholder; the list must not hold
        // more entries than the text has placeholders, since indexOf would then return -1.
        if (sourceStr.contains(PLACEHOLDER)) {
            List<Integer> indexs = new ArrayList<>();
            for (PrivacyName privacyName : bean.getReplace()) {
                // The index is taken before the swap. Earlier placeholders are already replaced
                // and later ones come after it, so this index is where the name starts in the
                // final text. For "read %s and %s" with names "A" and "B", the recorded indexes
                // are 5 and 11.
                indexs.add(sourceStr.indexOf(PLACEHOLDER));
                StringBuilder builder = new StringBuilder(sourceStr);
                builder.replace(sourceStr.indexOf(PLACEHOLDER), sourceStr.indexOf(PLACEHOLDER) + 2, privacyName.getName());
                sourceStr = builder.toString();
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(sourceStr);
            for (int i = 0; i < bean.getReplace().size(); i++) {
                //得到要更改的字符串
                PrivacyName mark = bean.getReplace().get(i);
                //计算要标记的文字区间
                int indexViod = indexs.get(i);
                // Span end is start plus name length, so name "A" at index 5 covers [5, 6).
                int length = indexViod + mark.getName().length();
                // Tapping the span resolves H5Service through ARouter and opens this entry's jump
                // URL.
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance().navigation(H5Service.class).startH5(context, mark.getJumpUrl());
                    }
                }, indexViod, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4a90e2)),
                        indexViod, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod replaces the scrolling one set earlier, so taps reach the
                // ClickableSpans; the text is set again on every pass, and the last pass carries
                // all the spans.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setText(stringBuilder);
            }
        } else {
            content.setText(sourceStr);
        }
        //同意使用
        view.findViewById(R.id.tv_allow).setOnClickListener(v -> {
            // The accept action runs only when SingleClick.clickSingle() returns true.
            if (SingleClick.clickSingle()) {
                redDialog.dismiss();
                if (listener != null) {
                    listener.onClickEnter();
                }
            }
        });
        //不同意使用
        view.findViewById(R.id.tv_dismiss).setOnClickListener(v -> {
            // Declining does not exit at once; it hands this object, the listener and the activity
            // to a confirmation whose accept path still leads to onClickEnter.
            redDialog.dismiss();
            new BaseRemindDialog().showDialog(context, "", "不同意将无法使用APP，确定退出？",
                    "退出", "同意并使用", new PrivacyExitListener(this, listener, context));
        });
        if (redDialog.getWindow() != null) {
            redDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        redDialog.supportRequestWindowFeature(1);
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        redDialog.setCancelable(false);
        redDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        redDialog.setOnDismissListener((dialog) -> {

        });
        redDialog.show();
    }
}
