/*
 * Shows the gold record screen with two tabs, income and spending, each backed by its own
 * MyGoldFragment in one container. The starting tab comes from intent extras: initConfig parses an
 * "index" extra into indexNum, and initData combines it with a "gold_income_type" extra before
 * calling initTab. initTab checks the matching radio button. setTab then hides every created
 * fragment and adds or shows the chosen one, creating each fragment at most once and keeping it in
 * a field for later switches. Radio changes go through the same initTab path.
 */
package com.zennerix.module_mine.ui.income;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.ActivitySimpleBase;
import base.FragmentSimpleBase;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_mine.R;

import h5.OpenH5PageUtils;

import utils.StringUtils;

import views.TitleBar;

@Route(path = "/mine/flowerRecord")
public class IncomeActivity extends ActivitySimpleBase {
    //我的金币
    public static final String TAG_MY_GOLD = "my_gold";
    //累计收益
    public static final String TAG_MY_INCOME = "my_income";
    //累计花费
    public static final String TAG_MY_SPENDING = "my_spending";
    //空闲币
    public static final String TAG_MY_COIN = "my_coin";

    private TitleBar titlebar;
    private ImageView iv_coin_help;
    private RadioGroup rg_layout;
    private RadioButton rb_title_left;
    private RadioButton rb_title_right;
    private FrameLayout fl_container;

    private String type;

    private FragmentSimpleBase currentFragment;
    private MyGoldFragment mMyGoldincomeFragment;
    private MyGoldFragment mMyGoldspendingFragment;

    /**
     * Stays -1 unless a non-empty index extra is given; only 0 and 1 change the starting tab.
     */
    private int indexNum = -1;//0：表示收入 1：表示支出


    @Override
    protected int layoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void initConfig() {
        String index = getIntent().getStringExtra("index");
        if(!StringUtils.isEmptyStr(index)){
            // Integer.parseInt throws NumberFormatException for text that is not an integer, and
            // this call sits outside any try block.
            indexNum = Integer.parseInt(index);
        }
    }

    @Override
    protected void initView() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        iv_coin_help = (ImageView) findViewById(R.id.iv_coin_help);
        rg_layout = (RadioGroup) findViewById(R.id.rg_layout);
        rb_title_left = (RadioButton) findViewById(R.id.rb_title_left);
        rb_title_right = (RadioButton) findViewById(R.id.rb_title_right);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);

        //设置titlebar的边距，使全面屏适配状态栏
        StatusBarUtil.setMargin(this,titlebar);
        StatusBarUtil.setMargin(this,iv_coin_help);

        //设置状态栏文字黑色
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String gold_income_type = "";
        try {
            gold_income_type = intent.getStringExtra("gold_income_type");
            // Falls back to the income tab when the extra is absent, since a switch on a null
            // String throws in initTab.
            type = gold_income_type == null ? TAG_MY_INCOME : gold_income_type;

            //传入index时以index决定tab
            if(-1 != indexNum){
                // Example: index "1" with gold_income_type "my_income" gives type my_spending,
                // because the index is checked after the extra; index "5" leaves the extra's value
                // in place.
                if(indexNum==0){
                    type = TAG_MY_INCOME;
                }else if(indexNum==1){
                    type = TAG_MY_SPENDING;
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }


        initTab(type);
    }

    @Override
    protected void initEvent() {
        rg_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rb_title_left){
                    // Any checked id other than the left button is treated as the spending tab.
                    initTab(TAG_MY_INCOME);
                }else{
                    initTab(TAG_MY_SPENDING);
                }
            }
        });

        iv_coin_help.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                OpenH5PageUtils.openGoldExplain(IncomeActivity.this);
            }
        });
    }


    private void initTab(String type) {
        // Unknown values such as my_gold or my_coin fall to default, which checks the income
        // button, and setTab's default likewise shows the income fragment, so the button and the
        // page stay in step.
        switch (type) {
            case TAG_MY_INCOME:
                rb_title_left.setChecked(true);
                break;

            case TAG_MY_SPENDING:
                rb_title_right.setChecked(true);
                break;

            default:
                rb_title_left.setChecked(true);
                break;
        }
        setTab(type);
    }

    /**
     * 设置选中哪个页面，并处理fragment的显示隐藏
     */
    private void setTab(String type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有fragment
        hideFragment(transaction);

        switch (type) {
            case TAG_MY_SPENDING:
                if (mMyGoldspendingFragment == null) {
                    mMyGoldspendingFragment = MyGoldFragment.newInstance(TAG_MY_SPENDING);
                    // The type string becomes the fragment tag; each fragment is added only once,
                    // since later selections take the show branch.
                    transaction.add(R.id.fl_container, mMyGoldspendingFragment, type);
                } else {
                    transaction.show(mMyGoldspendingFragment);
                }

                currentFragment = mMyGoldspendingFragment;
                break;

            case TAG_MY_INCOME:
            default:
                if (mMyGoldincomeFragment == null) {
                    mMyGoldincomeFragment = MyGoldFragment.newInstance(TAG_MY_INCOME);
                    transaction.add(R.id.fl_container, mMyGoldincomeFragment, type);
                } else {
                    transaction.show(mMyGoldincomeFragment);
                }
                currentFragment = mMyGoldincomeFragment;
                break;
        }
        // commitAllowingStateLoss lets the transaction run even after the activity's state was
        // saved, at the cost that this change may not be restored with it.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 隐藏所有fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mMyGoldincomeFragment != null) {
            transaction.hide(mMyGoldincomeFragment);
        }
        if (mMyGoldspendingFragment != null) {
            transaction.hide(mMyGoldspendingFragment);
        }
    }
}
