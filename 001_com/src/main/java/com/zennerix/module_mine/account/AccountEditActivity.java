/*
 * Edits one profile field, nickname or address, chosen by the EDIT_KEY extra. initView reads the
 * key and finds the views. initData prefills the field, attaches a watcher that enables the
 * confirm button by weighted length, and observes the view model's update result. onClick
 * validates the text and sends an update request that sets only that field. A successful update
 * stores the returned user, posts a refresh event for the mine web view, hides the keyboard and
 * closes the screen.
 */
package com.zennerix.module_mine.account;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import basenew.BaseViewModelActivity;

import business.BusinessUser;

import com.zennerix.framework.data.livedata.CommonResultObserver;
import com.zennerix.framework.utils.KeyboardUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ClearEditText;
import com.zennerix.module_mine.R;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.UpdateUserInfoReq;

import user.UserManage;
import user.data.UserInfo;

import utils.EnglishCharFilter;

import views.TitleBar;

public class AccountEditActivity extends BaseViewModelActivity<AccountEditViewModel> implements View.OnClickListener {
    private TitleBar toolbar;
    /**
     * Either NICKNAME or ADDRESS; any other extra value makes initData configure neither branch
     * and onClick send a request with no field set.
     */
    private String param;
    private TextView tv_phone;
    private ClearEditText et_login_phone;
    private TextView tv_confirm;

    public static final String NICKNAME = "nickname";
    public static final String ADDRESS = "address";
    public static final String EDIT_KEY = "edit_key";

    @Override
    protected int layoutId() {
        return R.layout.activity_account_edit;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null here; a missing EDIT_KEY falls back to NICKNAME.
        param = getIntent().getExtras().getString(EDIT_KEY, NICKNAME);
        toolbar = (TitleBar) findViewById(R.id.toolbar);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_login_phone = (ClearEditText) findViewById(R.id.et_login_phone);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        if (param.equals(NICKNAME)) {
            toolbar.setTitle("编辑昵称");
            tv_phone.setText("昵称");
            // The prefill happens before the watcher is added, so it does not run the enable
            // check; tv_confirm keeps its layout state until the first edit.
            et_login_phone.setText(BusinessUser.getUserInfo().getNickname());
            // EnglishCharFilter is given 30, the same number the watcher below uses as its upper
            // bound.
            et_login_phone.setFilters(new InputFilter[]{new EnglishCharFilter(30)});
            et_login_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = et_login_phone.getText().toString();
                    // Weighted length must be 1 to 30. For example, "abc" counts 3 and two Chinese
                    // characters count 4, so both enable the button; sixteen Chinese characters
                    // count 32 and disable it.
                    if (getWordCount(s) <= 30 && getWordCount(s) > 0) {
                        tv_confirm.setEnabled(true);
                    } else {
                        tv_confirm.setEnabled(false);
                    }
                }
            });

        } else if (param.equals(ADDRESS)) {
            toolbar.setTitle("地址");
            tv_phone.setText("地址");
            // An empty or missing stored address shows a hint instead of prefilling.
            if (BusinessUser.getUserInfo().getAddress() == null || BusinessUser.getUserInfo().getAddress().equals("")) {
                et_login_phone.setHint("请输入详细地址");
            } else {
                et_login_phone.setText(BusinessUser.getUserInfo().getAddress());
            }
            et_login_phone.setFilters(new InputFilter[]{new EnglishCharFilter(90)});

            et_login_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = et_login_phone.getText().toString();
                    // Addresses need a weighted length of at least 12, with no upper check here:
                    // six Chinese characters (6 × 2 = 12) enable the button, while eleven ASCII
                    // characters do not.
                    if (getWordCount(s) >= 12) {
                        tv_confirm.setEnabled(true);
                    } else {
                        tv_confirm.setEnabled(false);
                    }

                }
            });
        }
        // Only the success callback is overridden here; other outcomes are left to
        // CommonResultObserver's own handling.
        mViewModel.updateResource.observe(this, new CommonResultObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // The returned user is stored first, then the refresh event is posted, the
                // keyboard hidden and the screen closed.
                UserManage.getInstance().saveUserInfo(result);
                ToastUtil.showToast("操作成功");
                EventBus.getDefault().post(new Events.RefreshMineWebView());
                KeyboardUtils.hideSoftInput(tv_confirm);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            String contetnt = et_login_phone.getText().toString();
            // Blank or whitespace-only input is rejected, but the value compared and sent below is
            // the untrimmed text.
            if (TextUtils.isEmpty(contetnt.trim())) {
                ToastUtil.showToast("内容不能为空");
                return;
            }
            // Matching the current value of the field being edited closes without a request.
            if ((param.equals(NICKNAME) && contetnt.equals(BusinessUser.getUserInfo().getNickname()))
                    || (param.equals(ADDRESS) && contetnt.equals(BusinessUser.getUserInfo().getAddress()))) {
                finish();
                return;
            }
            // Only the field being edited is set. The view model forwards every getter of the
            // request, so the other fields go out as whatever a fresh request holds.
            UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
            if (param.equals(ADDRESS)) {
                updateUserInfoReq.setAddress(contetnt);
            }
            if (param.equals(NICKNAME)) {
                updateUserInfoReq.setNickname(contetnt);
            }
            mViewModel.updateInfo(updateUserInfoReq);
        }
    }

    /**
     * Counts code points up to 255 as 1 and everything else as 2. The index steps by code point, so
     * a surrogate pair is counted once.
     */
    public int getWordCount(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            // For a supplementary character charCount is 2, so this step plus the loop's i++ skips
            // the low surrogate. For example, "a" plus one emoji counts 1 + 2 = 3.
            i += Character.charCount(ascii) - 1;
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;

        }
        return length;

    }

    @Override
    protected AccountEditViewModel createViewModel() {
        return new AccountEditViewModel();
    }
}
