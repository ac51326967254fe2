/*
 * Renders gold-flow rows: a name, a signed amount in flowers, a time, and a divider that is hidden
 * on the last row.
 */
package com.zennerix.module_mine.adapter;

import android.graphics.Color;

import com.zennerix.framework.utils.StringFormat;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.pojo.MyGoldBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyGoldListAdapter extends BaseQuickAdapter<MyGoldBean.GoldFlowsBean, BaseViewHolder> {

    public MyGoldListAdapter(int layoutResId, List<MyGoldBean.GoldFlowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoldBean.GoldFlowsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Amount must be non-null, since contains is called on it. Any other amount gets a plus
        // sign in orange, so "5" shows as "+5朵花"; subZeroAndDot formats both cases.
        if (item.getAmount().contains("-")) {//金额为负数时自带-号，使用另一种颜色
            helper.setText(R.id.tv_money, StringFormat.subZeroAndDot(item.getAmount()) + "朵花");
            helper.setTextColor(R.id.tv_money, Color.parseColor("#222222"));
        } else {
            helper.setText(R.id.tv_money, "+" + StringFormat.subZeroAndDot(item.getAmount()) + "朵花");
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FF6A36"));
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setBackgroundColor(R.id.item_view, Color.WHITE);
        // The divider is hidden only on the final row. Visibility is set in both branches, so a
        // recycled row never keeps its old state.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
