/*
 * Shows the sign-in rules as fixed text, with a confirm button that closes the dialog.
 * getSpannableTextColor turns a text into a span builder with one keyword coloured black, and
 * initView uses it for two of the three text views.
 */
package chicken.dandanjia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import base.BaseDialog;

import chicken.dandanjia.R;

public class SignRuleDialog extends BaseDialog {

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;

    public SignRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_sign_rule;
    }

    @Override
    public void initView(Context context) {
        tv1 = (TextView) findViewById(R.id.tv_content_rule);
        tv2 = (TextView) findViewById(R.id.tv_content_2);
        tv3 = (TextView) findViewById(R.id.tv_content_3);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv1.setText(getSpannableTextColor("第一天1小红花、第二天28小红花、......第七天98小红花。连续签到七天以上，每日获得签到奖励98小红花", "连续签到规则："));
        tv2.setText(getSpannableTextColor("发现任何签到、任务作弊行为，用户非法获取的奖励小红花将被收回。", "郑重申明："));

    }

    /**
     * @param content 全部文本
     * @param keyword     只有该关键字设置颜色
     */
    public static SpannableStringBuilder getSpannableTextColor(String content, String keyword) {
        String temp = content;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp);
        // If the keyword isn't found, the text comes back unstyled; a null keyword throws here.
        if (!temp.contains(keyword)) {
            return spannableStringBuilder;
        }
        // Only the first occurrence is coloured. Example: content "Note: read" with keyword
        // "Note:" gives start 0 and end 5, so the first five characters turn black.
        int start = temp.indexOf(keyword);
        int end = start + keyword.length();
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the keyword take the colour, but
        // not text inserted right before it.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
}
