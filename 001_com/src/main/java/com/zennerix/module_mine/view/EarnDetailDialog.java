/*
 * Displays a dialog listing gold earning entries, with the total shown above them. The constructor
 * builds the content: it inflates the layout, feeds the entries to the adapter, and fills in the
 * total. `onCreate` then sizes the window: it is centered, its height wraps the content, and its
 * width equals the shorter side of the screen.
 */
package com.zennerix.module_mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.adapter.EarnDetailAdapter;
import com.zennerix.module_mine.pojo.GoldDetail;

import java.util.List;

public class EarnDetailDialog extends Dialog {

    private RecyclerView mRecyclerView;
    private EarnDetailAdapter earnDetailAdapter;
    private List<GoldDetail.GoldDetailBean> goldDetailBeanList;
    private TextView mTvEarnTotal;

    public EarnDetailDialog(Context context, GoldDetail goldDetail) {
        super(context, R.style.FullScreenDialog);
        // When the detail is null or its list is empty, the field stays null and the adapter is
        // created with null.
        if (goldDetail != null && goldDetail.getGoldDetail().size() > 0) {
            goldDetailBeanList = goldDetail.getGoldDetail();
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The content is set in the constructor so the `findViewById` calls below can find the
        // views right away.
        setContentView(R.layout.dialog_earn_detail);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mTvEarnTotal = findViewById(R.id.tv_earn_total);
        earnDetailAdapter = new EarnDetailAdapter(R.layout.item_dialog_earn_detail, goldDetailBeanList);
        // The total is prefixed with a plus sign, so "15" shows as "+15"; with no total, the
        // layout's own text stays.
        if (goldDetail != null && !TextUtils.isEmpty(goldDetail.getTotalGold())) {
            mTvEarnTotal.setText("+" + goldDetail.getTotalGold());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(earnDetailAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度
            layoutParams.gravity = Gravity.CENTER;
            //宽度
            int screenWidth = DensityUtil.getScreenWidth(getContext());
            int screenHeight = DensityUtil.getScreenHeight(getContext());

            // Width is the smaller of the two screen sides. For example, 1080x2340 and 2340x1080
            // both give 1080, so the dialog is never wider than a portrait screen.
            if (screenWidth < screenHeight) {
                layoutParams.width = screenWidth;
            } else {
                layoutParams.width = screenHeight;
            }

            getWindow().setAttributes(layoutParams);
        }


    }
}
