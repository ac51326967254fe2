/*
 * Shows the job type and category picked earlier, lets the user edit company and job title, and
 * then either submits or discards. initData reads the ReqJob extra, shows "type | category" and
 * fills the two fields when the object already holds values. initEvent adds text watchers that
 * copy every edit straight into reqJob, and input filters that reject any inserted text holding an
 * emoji-range character. The title bar's right button submits through the view model and closes
 * the screen. The title-bar back button and the system back button both open a discard dialog.
 * tv_afresh returns to the choose screen carrying the current reqJob.
 */
package com.zennerix.module_mine.account_new;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import basenew.BaseViewModelActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.net.Injection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pojo.request.ReqJob;

import utils.StringUtils;

import views.TitleBar;

@Route(path = "/mine/activity/editjobinfo")
public class AccountEditJobInfo extends BaseViewModelActivity<AccountViewModelNew> implements View.OnClickListener{


    private String jobTypeName;
    private String jobCategoryName;
    private ReqJob reqJob;

    private TitleBar title_bar;
    private TextView tv_jobinfo;
    private TextView tv_afresh;
    private EditText et_company;
    private EditText et_job;

    private OnViewClickListener myViewClickListener ;
    @Override
    protected AccountViewModelNew createViewModel() {
        return Injection.getmViewModel(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_edt_jobinfo;
    }

    @Override
    protected void initView() {
        title_bar = $(R.id.title_bar);
        tv_jobinfo = $(R.id.tv_jobinfo);
        tv_afresh = $(R.id.tv_afresh);
        et_company = $(R.id.et_company);
        et_job = $(R.id.et_job);

        //状态栏相关
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, title_bar);
    }

    @Override
    protected void initData() {
        jobTypeName = getIntent().getStringExtra("jobTypeName");
        jobCategoryName = getIntent().getStringExtra("jobCategoryName");
        // Required: the lines below read reqJob directly, so this screen expects to be opened with
        // it, as the choose screen does.
        reqJob = (ReqJob) getIntent().getSerializableExtra("reqJob");

        // Example: with type "A" and category "B" the text reads 你已选择“A | B”.
        tv_jobinfo.setText("你已选择“"+reqJob.getJobTypeName()+" | "+reqJob.getJobCategoryName()+"”");
        // Only non-empty stored values are copied in; otherwise the field keeps its layout
        // content.
        if(!StringUtils.isEmptyStr(reqJob.getCompany())){
            et_company.setText(reqJob.getCompany());
        }
        if(!StringUtils.isEmptyStr(reqJob.getJobTitle())){
            et_job.setText(reqJob.getJobTitle());
        }
    }

    @Override
    protected void initEvent() {
        tv_afresh.setOnClickListener(this);

        title_bar.setRightClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                //提交修改...
                reqJob.setJobTitle(et_job.getText().toString());
                // The screen closes right after the request is made, without waiting for any
                // result.
                mViewModel.obtainUserJob(reqJob);
                finish();
            }
        });

        title_bar.setBackClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showDialog();
            }
        });

        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        et_company.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // A match anywhere in the inserted text drops all of it by returning "", so a
                // paste that mixes text and emoji is rejected whole; returning null keeps the
                // input unchanged, per the InputFilter contract.
                if ( emojiMatcher.find()) {
                    ToastUtil.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        }});
        // Same rule as the company field, applied through its own filter instance.
        et_job.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if ( emojiMatcher.find()) {
                    ToastUtil.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        }});

        et_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps reqJob in step with every edit, so both submit and the afresh route carry
                // the latest company text.
                reqJob.setCompany(et_company.getText().toString());
            }
        });

        et_job.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reqJob.setJobTitle(et_job.getText().toString());
            }
        });
    }

    /**
     * System back also goes through the discard dialog instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog(){
        SweetAlertDialog alert = new SweetAlertDialog(this, SweetAlertType.NORMAL_TYPE);
        alert.setCancelText("继续编辑").setConfirmText("放弃")
                .setContentText("放弃对职业的修改？")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    finish();
                })
                .setCancelClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                }).show();
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_afresh){
            // Passes reqJob with the current edits so the choose screen can forward them back
            // here; this instance is closed so it is not left underneath the new one.
            ARouter.getInstance().build("/mine/activity/choosejob")
                    .withSerializable("reqJob",reqJob)
                    .navigation();
            finish();
        }
    }
}
