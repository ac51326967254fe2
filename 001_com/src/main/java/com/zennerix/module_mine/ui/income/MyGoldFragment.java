/*
 * Shows the user's gold total, yesterday's gold and a list of gold flows filtered for one tab,
 * chosen by the tag the fragment is created with. getMyGold fetches the data through NetManage and
 * fills the text views and goldFlowsBeanList, a list shared with the adapter given to it in
 * initView. It runs from initData and again whenever updateViewData reports the fragment visible.
 * A click on the detail text fetches a gold detail object and shows it in a dialog.
 */
package com.zennerix.module_mine.ui.income;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.FragmentSimpleBase;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StringFormat;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.adapter.MyGoldListAdapter;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.pojo.GoldDetail;
import com.zennerix.module_mine.pojo.MyGoldBean;
import com.zennerix.module_mine.view.EarnDetailDialog;

import java.util.ArrayList;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

public class MyGoldFragment extends FragmentSimpleBase {
    private RecyclerView mRecyclerView;

    private TextView tv_my_gold;
    private TextView tv_detail;
    private TextView tv_yesterday_income;

    private MyGoldListAdapter myGoldListAdapter;
    /**
     * The same list object is given to the adapter and is cleared and refilled in place rather
     * than replaced.
     */
    private List<MyGoldBean.GoldFlowsBean> goldFlowsBeanList = new ArrayList<>();
    private String tag;
    private String yesterdayIncomeStr;

    public MyGoldFragment() {
    }

    /**
     * The tag is kept in the arguments too, so a fragment the system restores through the
     * no-argument constructor reads it back in initView.
     */
    public MyGoldFragment(String tag) {
        this.tag = tag;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        setArguments(args);
    }

    public static MyGoldFragment newInstance() {
        return new MyGoldFragment();
    }

    public static MyGoldFragment newInstance(String tag) {
        return new MyGoldFragment(tag);
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_my_gold;
    }

    @Override
    protected void initView(View view) {
        // Arguments take priority over the constructor field, so both creation paths end with the
        // same tag.
        if (getArguments() != null) tag = getArguments().getString("tag");
        // Used as a format pattern in getMyGold, with yesterday's gold as its single argument.
        yesterdayIncomeStr = getResources().getString(R.string.yesterday_income_gold);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        tv_my_gold = (TextView) view.findViewById(R.id.tv_my_gold);
        tv_detail = (TextView) view.findViewById(R.id.tv_detail);
        tv_yesterday_income = (TextView) view.findViewById(R.id.tv_yesterday_income);
        myGoldListAdapter = new MyGoldListAdapter(R.layout.item_income_layout, goldFlowsBeanList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(myGoldListAdapter);
        addEmptyView();
    }

    @Override
    protected void initData() {
        getMyGold();
    }

    @Override
    protected void initEvent() {
        tv_detail.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                NetManage.getInstance().getApiServer(MineApiServer.class).getGoldDetail().enqueue(new CommonHttpResponse<GoldDetail>(MyGoldFragment.this) {
                    @Override
                    public void onSuccessed(CommonResult<GoldDetail> data) {
                        // A new dialog is built from each response, so repeated clicks send
                        // repeated requests and open a new dialog each time.
                        new EarnDetailDialog(MyGoldFragment.this.getActivity(), data.getResult()).show();
                    }

                });
            }
        });
    }

    @Override
    public void updateViewData(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            getMyGold();
        }
    }


    private void getMyGold() {
        NetManage.getInstance().getApiServer(MineApiServer.class).getMyGold().enqueue(new CommonHttpResponse<MyGoldBean>(MyGoldFragment.this) {
            @Override
            public void onSuccessed(CommonResult<MyGoldBean> data) {

                tv_my_gold.setText(StringFormat.subZeroAndDot(data.getResult().getTotalGold()));
                tv_yesterday_income.setText(String.format(yesterdayIncomeStr,data.getResult().getGoldYesterday()));

                // When the server sends no flows, the list and adapter keep whatever the previous
                // load put there.
                if (data.getResult().getGoldFlows() != null && data.getResult().getGoldFlows().size() > 0) {
                    goldFlowsBeanList.clear();
                    for (MyGoldBean.GoldFlowsBean bean : data.getResult().getGoldFlows()) {
                        // Amounts are strings split by sign: the spending tab keeps those
                        // containing "-" and any other tag keeps the rest, so "-20" appears under
                        // spending and "15" under income.
                        if (tag.endsWith(IncomeActivity.TAG_MY_SPENDING)) {
                            if (bean.getAmount().contains("-")) {
                                goldFlowsBeanList.add(bean);
                            }
                        } else {
                            if (!bean.getAmount().contains("-")) {
                                goldFlowsBeanList.add(bean);
                            }
                        }

                    }
                    // setNewData receives the same list instance the adapter already holds.
                    myGoldListAdapter.setNewData(goldFlowsBeanList);
                }
            }
        });
    }


    /**
     * 添加空的界面
     */
    private void addEmptyView() {
        // Inflated without a parent and handed to the adapter as its empty-state view.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        myGoldListAdapter.setEmptyView(view);
    }

}
