/*
 * Collects a feedback text and a category, then posts them to the server. initView wires the
 * views, caps the input at 300 characters, drops surrogate characters and keeps a live count.
 * initEvent makes the submit button check the text, read the checked radio button and call
 * submitOpinion. A successful response shows a thank-you toast and closes the screen, and finish
 * also hides the keyboard.
 */
package chicken.dandanjia.ui.feedback;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.ActivitySimpleBase;

import chicken.dandanjia.net.ApiServer;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.video.R;

import java.util.HashMap;

import net.CommonHttpResponse;
import net.NetManage;

import user.UserManage;

import views.TitleBar;

public class FeedbackActivity extends ActivitySimpleBase {
    private TitleBar titlebar;
    private EditText et_feedback_content;
    private Button btn_submit;
    private TextView et_font_count;
    /**
     * Armed when the length reaches exactly 299, then read and cleared at 300, so the limit toast
     * shows once each time the text climbs to the cap through 299.
     */
    private Boolean isMaxCount = false;
    private RadioGroup rgFeedBack;


    @Override
    protected void initView() {
        titlebar = findViewById(R.id.titlebar);
        et_feedback_content = findViewById(chicken.dandanjia.R.id.et_feedback_content);
        et_font_count = findViewById(chicken.dandanjia.R.id.et_font_count);
        btn_submit = findViewById(chicken.dandanjia.R.id.btn_submit);
        rgFeedBack = findViewById(chicken.dandanjia.R.id.rg_feed_back);

        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, titlebar);
        // The length filter caps input at 300, so the watcher below never sees a larger count;
        // emojiFilter then rejects inserts that contain surrogates.
        et_feedback_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300), emojiFilter});
        et_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int number = editable.length();
                et_font_count.setText(number + "/300");
                if (number == 299) {
                    isMaxCount = true;
                }
                // Example: typing up to 299 and then one more character gives the toast, but
                // pasting from 200 straight to 300 skips 299, so the flag is false and no toast
                // shows.
                if (number >= 300) {
                    if (!isMaxCount) {
                        return;
                    } else {
                        ToastUtil.showToast("亲，您的输入已达上限（300字）！");
                        isMaxCount = false;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        btn_submit.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                hideKeyboard();
                // Trimmed, so input made only of spaces counts as empty.
                String input = et_feedback_content.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.showToast("请输入反馈内容");
                    return;
                }
                // The category is computed here and placed in the request map below.
                int type = checkRbType();
                submitOpinion(input, type);
            }
        });
    }


    /**
     * 反馈提交服务器
     */
    private void submitOpinion(String content, int type) {

        // userId and contact come from the current user, and content never exceeds 300 characters
        // because of the input filter.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("type", String.valueOf(type));
        map.put("userId", UserManage.getInstance().getUserId());
        map.put("contact", UserManage.getInstance().getPhone());

        NetManage.getInstance().getApiServer(ApiServer.class).submitFeedback(map).enqueue(new CommonHttpResponse<Void>() {
            @Override
            public void onSuccessed(CommonResult<Void> result) {
                ToastUtil.showToast("提交成功,感谢您提交的宝贵意见！");
                finish();
            }
        });
    }

    @Override
    protected int layoutId() {
        return chicken.dandanjia.R.layout.activity_feedback;
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before closing, for every close path that goes through finish.
        hideKeyboard();
        super.finish();
    }

    /**
     * Rejects the whole inserted chunk when any char in it is a UTF-16 surrogate, as most emoji
     * are; returning null accepts the source unchanged. Example: pasting "ok" followed by an emoji
     * inserts nothing.
     */
    public InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                return "";
            }
        }
        return null;
    };

    /**
     * 检测RadioButton 选项
     */
    private int checkRbType() {
        // Each child of the group is cast to RadioButton, so the group must hold only radio
        // buttons; with none checked, the type is 0.
        int count = rgFeedBack.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton view = (RadioButton) rgFeedBack.getChildAt(i);
            if (view.isChecked()) {
                return translationText2Number(view.getText().toString());
            }
        }
        return 0;
    }

    /**
     * 将获取到的文字转换成数字
     */
    private int translationText2Number(String label) {
        // Maps by the visible label text, so renaming a label in the layout changes its code; any
        // label other than the first two becomes 3.
        switch (label) {
            case "产品建议":
                return 1;
            case "问题反馈":
                return 2;
            default:
                return 3;
        }
    }
}
