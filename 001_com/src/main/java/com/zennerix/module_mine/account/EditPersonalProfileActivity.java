/*
 * Edits either the nickname or the personal profile text, chosen by the edit_key extra, with a
 * length limit taken from edit_key_maxlenth. initView sets the title, wires the title bar's right
 * button to send the text, and adds a watcher that shows a weighted count against the limit.
 * initData prefills the field and installs the input filter. The nickname goes through
 * updateUserNikeName with nothing done on success. The profile goes through updateUserProfile and,
 * on success, stores the user, posts a refresh event and closes the screen.
 */
package com.zennerix.module_mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.KeyboardUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.net.MineApiServer;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.UpdateUserInfoReq;
import pojo.request.ReqNikeName;

import user.UserManage;
import user.data.UserInfo;

import utils.EnglishCharFilter;
import utils.StringUtils;

import views.TitleBar;

@Deprecated
public class EditPersonalProfileActivity extends ActivitySimpleBase {
    private TitleBar title_bar;
    private EditText et_login_profile;
    private String param;
    /**
     * Read with getInt, so a missing extra gives 0, which then becomes both the counter's
     * denominator and the filter's argument.
     */
    private int maxLenth;
    private TextView tv_count;

    @Override
    protected int layoutId() {
        return R.layout.activity_profile_edit;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Any value other than "nickname" is treated as the profile case throughout.
        param = bundle.getString("edit_key", "nickname");
        maxLenth = bundle.getInt("edit_key_maxlenth");

        title_bar = (TitleBar) findViewById(R.id.title_bar);
        et_login_profile = (EditText) findViewById(R.id.et_login_profile);
        tv_count = (TextView) findViewById(R.id.tv_count);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, title_bar);
        if ("nickname".equals(param)) {
            title_bar.setTitle("编辑昵称");
        } else {
            title_bar.setTitle("个人简介");
        }
        title_bar.setRightClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                String data = et_login_profile.getText().toString();
                // Whitespace-only text is rejected; otherwise the untrimmed text is sent.
                if (TextUtils.isEmpty(data.trim())) {
                    ToastUtil.showToast("内容不能为空");
                    return;
                }
                UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
                updateUserInfoReq.setPersonalProfile(data);
                if ("nickname".equals(param)
                )

                {
                    ReqNikeName reqNikeName = new ReqNikeName();
                    reqNikeName.setNickname(data);
                    // The request carries the current user id from UserManage alongside the new
                    // name.
                    reqNikeName.setUserId(UserManage.getInstance().getUserId());
                    NetManage.getInstance().getApiServer(MineApiServer.class).updateUserNikeName("v1", reqNikeName)
                            .enqueue(new CommonHttpResponse<Void>() {

                        // Success leaves the screen open and local user data unchanged; failure
                        // falls back to the base handler.
                        @Override
                        public void onSuccessed(CommonResult<Void> result) {

                        }

                        @Override
                        public void onFailed(Status code, String msg) {
                            super.onFailed(code, msg);

                        }
                    });
                } else {
                    // This toast appears when the request is queued, before any result arrives.
                    ToastUtil.showToast("修改个人简介");
                    NetManage.getInstance().getApiServer(MineApiServer.class).updateUserProfile(data)
                            .enqueue(new CommonCallBack<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo result) {
                            // On success the returned user replaces the stored one, then a refresh
                            // event is posted, the keyboard is hidden and the screen closes.
                            UserManage.getInstance().saveUserInfo(result);
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new Events.RefreshMineWebView());
                            KeyboardUtils.hideSoftInput(title_bar);
                            finish();

                        }
                    });
                }
            }
        });
        et_login_profile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = et_login_profile.getText().toString();
                // Shows the weighted length over the limit; for example, "ab中" with maxLenth 20
                // reads "4/20".
                tv_count.setText(getWordCount(s) + "" + "/" + maxLenth);
            }
        });
    }

    @Override
    protected void initData() {
        if ("nickname".equals(param)) {
            // An empty stored nickname prefills an empty string.
            et_login_profile.setText(StringUtils.isEmptyStr(UserManage.getInstance().getUserNickName()) ? "" : UserManage.getInstance().getUserNickName());

        } else {
            // A default profile is shown only as a hint, so the field starts empty.
            if (BusinessUser.getUserInfo().isDefaultPersonalProfile()) {
                et_login_profile.setHint("一句话介绍你自己，填写我的服务、需求、兴趣等， 让大家都能认识你");
            } else {
                et_login_profile.setText(BusinessUser.getUserInfo().getPersonalProfile());
            }
        }

        // The filter is installed after the prefill, so the stored text is not run through it;
        // only later edits are.
        et_login_profile.setFilters(new InputFilter[]{new EnglishCharFilter(maxLenth)});
    }

    //计算一个字符串长度(码点大于255的字符计为两个字符)
    public int getWordCount(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Steps by code point, so a surrogate pair is counted once as a single character.
            int ascii = Character.codePointAt(text, i);
            i += Character.charCount(ascii) - 1;
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;

        }
        return length;

    }
}
