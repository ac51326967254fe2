/*
 * Shows the user's labels as a selectable tag cloud, lets the user pick up to 15 or add a custom
 * one, and saves the choice through AccountViewModelNew. On start it observes the model's label
 * list and single-label LiveData, then asks for the list; setLables loads it and preselects the
 * labels whose chooseFlag is 1. A newly created label arriving through lableLiveData is put at the
 * front, and the existing selection indices are shifted to match. The title bar's right button
 * rewrites every label's chooseFlag from the current selection and sends the whole list, and the
 * model finishes the screen on success.
 */
package com.zennerix.module_mine.account_new;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import basenew.BaseViewModelActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.net.Injection;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pojo.LableBean;
import pojo.request.ReqLableList;

import user.UserManage;

import views.TitleBar;

@Route(path = "/mine/activity/selectlable")
public class LablesSelectActivity extends BaseViewModelActivity<AccountViewModelNew> implements View.OnClickListener {
    private TagFlowLayout flowLayout;
    private TitleBar title_bar;
    private LinearLayout ll_add;
    private TagAdapter<LableBean> tagAdapter;
    /**
     * One request object reused for every save; its label list and user id are set again each
     * time.
     */
    private ReqLableList reqLableList = new ReqLableList();
    /**
     * Selected positions handed to the adapter; setLables and setCustomLables rebuild it.
     */
    private Set<Integer> integers = new HashSet<>();
    Observer<List<LableBean>> userLablesObserver = list -> {
        setLables(list);
    };

    Observer<LableBean> lablesObserver = (bean) -> {
        setCustomLables(bean);
    };
    /**
     * Backs the adapter, and positions in the TagFlowLayout selection index into it, so its order
     * must match what is shown.
     */
    private List<LableBean> userLables = new ArrayList<>();

    @Override
    protected AccountViewModelNew createViewModel() {
        return Injection.getmViewModel(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_lable_select;
    }

    @Override
    protected void initView() {
        flowLayout = $(R.id.flowLayout);
        title_bar = $(R.id.title_bar);
        ll_add = $(R.id.ll_add);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, title_bar);
        // Built over userLables itself, so later clear and add calls on that list change the tags
        // once notifyDataChanged runs.
        tagAdapter = new TagAdapter<LableBean>(userLables) {

            @Override
            public View getView(FlowLayout parent, int position, LableBean o) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mylable,
                                parent, false);
                tv.setText(o.getLabel());
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Warns only when 15 are already selected and the tapped tag is not one of them.
                if (flowLayout.getSelectedList().size() == 15 && !flowLayout.getSelectedList().contains(position)) {
                    ToastUtil.showToast("标签不能超过15个哦");
                }
                return false;
            }
        });
        title_bar.setRightClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                //点击完成
                Set<Integer> selectedList = flowLayout.getSelectedList();
                // Clear every flag first so deselected labels are sent as 0, then mark the
                // selected positions as 1; with 4 labels and selection {1,3} the flags go out as
                // [0,1,0,1].
                for (LableBean integer : userLables) {
                    integer.setChooseFlag(0);
                }
                for (Integer integer : selectedList) {
                    userLables.get(integer).setChooseFlag(1);
                }
                reqLableList.setSpecificUserTagParamList(userLables);
                reqLableList.setUserId(UserManage.getInstance().getUserId());
                // On success the model reloads the profile and finishes this activity; on failure
                // it stays open.
                mViewModel.obtainUserLable(reqLableList, LablesSelectActivity.this);
            }
        });
        title_bar.setBackClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Back reloads the profile without saving any change to the selection.
                mViewModel.obtainUserInfo();
                finish();
            }
        });
    }


    @Override
    protected void initData() {
        // Both observers are registered before the request so its result reaches setLables.
        mViewModel.getUserLablesLiveData().observe(this, userLablesObserver);
        mViewModel.getLableLiveData().observe(this, lablesObserver);
        mViewModel.obtainGetUserLables();
    }

    @Override
    protected void initEvent() {
        ll_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add) {
            // Opening the editor is blocked once no slot is left, because the label it creates
            // would be preselected on return.
            if (flowLayout.getSelectedList().size() >= 15) {
                ToastUtil.showToast("最多选择15 个标签");
                return;
            }
            // Opens the profile editor in custom-label mode with 5 as edit_key_maxlenth; the
            // created label comes back through lableLiveData.
            ARouter.getInstance().build("/mineactivity/profileedit")
                    .withString("edit_key", "custom_lable")
                    .withInt("edit_key_maxlenth", 5)
                    .navigation();
        }
    }

    private void setLables(List<LableBean> list) {
        userLables.clear();
        integers.clear();
        userLables.addAll(list);
        // Positions follow the incoming list order; for example, flags [1,0,1] preselect {0,2}.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChooseFlag() == 1) {
                integers.add(i);
            }
        }
        tagAdapter.setSelectedList(integers);
        tagAdapter.notifyDataChanged();
    }

    private void setCustomLables(LableBean bean) {
        // The new label takes index 0, so each old selected index moves up by one and 0 joins the
        // selection; for example, {0,2} becomes {0,1,3}.
        userLables.add(0, bean);
        List<Integer> list = new ArrayList<>();
        list.add(0);
        // The layout's selection still refers to the old order here, since notifyDataChanged has
        // not run yet, which is why each index is shifted.
        for (Integer i : flowLayout.getSelectedList()) {
            list.add(i + 1);
        }
        integers.clear();
        integers.addAll(list);
        tagAdapter.setSelectedList(integers);
        tagAdapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        userLables.clear();
        super.onDestroy();
    }
}
