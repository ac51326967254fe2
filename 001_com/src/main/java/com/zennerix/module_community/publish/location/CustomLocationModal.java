/*
 * Shows a modal with a text field where the user types a place name of their own, capped at 30
 * characters. Pressing finish passes the text to a FinishCallback that the caller set beforehand,
 * and pressing close only dismisses the modal. A TextWatcher trims any input longer than 30
 * characters and puts the cursor back inside the shorter text.
 */
package com.zennerix.module_community.publish.location;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import basenew.BaseModal;

import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_community.R;

import utils.StringUtils;

public class CustomLocationModal extends BaseModal implements View.OnClickListener {

    private static final String TAG = CustomLocationModal.class.getSimpleName();

    private ImageView btnClose;
    private TextView btnFinish;
    private EditText etLocation;

    public static CustomLocationModal newInstance() {
        return new CustomLocationModal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.modal_custom_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etLocation = view.findViewById(R.id.modal_name);
        btnFinish = view.findViewById(R.id.btn_finish);
        btnClose = view.findViewById(R.id.ic_cancel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listeners are attached here rather than in onCreateView, because the views are looked up
        // in onViewCreated, which has already run by this point.
        super.onActivityCreated(savedInstanceState);
        btnClose.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        // 设置限制最长30位
        etLocation.addTextChangedListener(mTextWatcher);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.mFinishCallback = finishCallback;
    }

    private FinishCallback mFinishCallback;

    @Override
    public void onClick(View v) {
        if (v == btnClose) {
            dismissAllowingStateLoss();
        } else if (v == btnFinish) {
            // The text is taken as typed, without trimming, so whatever StringUtils.isEmptyStr
            // accepts is passed on unchanged.
            String location = etLocation.getText().toString();
            if (StringUtils.isEmptyStr(location)) {
                ToastUtil.showCustom("地点名称不能为空");
                return;
            }

            // If no callback was set, tapping finish does nothing and the modal stays open.
            if (mFinishCallback == null) return;
            // The modal is dismissed before the callback runs, because the callback in
            // LocationActivity finishes the activity that hosts the modal.
            dismissAllowingStateLoss();
            mFinishCallback.customLocation(location);
        }

    }

    public void show(FragmentManager fragmentManager) {
        // Fixed fragment tag under which the modal is added to the given FragmentManager.
        show(fragmentManager, "location");
    }

    public interface FinishCallback {
        void customLocation(String location);
    }

    /**
     * The check runs in onTextChanged, so it sees the text after each edit, whether the user typed
     * or pasted.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = etLocation.getText();
            int len = editable.length();
            // Example: pasting a long string gives 35 characters with the cursor at 35. The text
            // is cut to its first 30 characters and the cursor is clamped to 30. Calling setText
            // fires this watcher again, but the length is then 30, so the branch is skipped and
            // the call does not loop.
            if (len > 30) {
                // The cursor position is read before setText, because setText replaces the text
                // and resets the selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                //截取新字符串
                String newStr = editable.toString().substring(0, 30);
                etLocation.setText(newStr);
                editable = etLocation.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
