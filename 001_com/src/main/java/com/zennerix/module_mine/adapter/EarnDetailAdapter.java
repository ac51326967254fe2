/*
 * Shows one earnings entry per row through BaseQuickAdapter's convert, writing each entry's name
 * and amount into the row's two text views.
 */
package com.zennerix.module_mine.adapter;

import android.text.TextUtils;

import com.zennerix.module_mine.R;
import com.zennerix.module_mine.pojo.GoldDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Earnings rows. A null or empty name or amount is shown blank, clearing the recycled view's
 * earlier text.
 */
public class EarnDetailAdapter extends BaseQuickAdapter<GoldDetail.GoldDetailBean, BaseViewHolder> {

    public EarnDetailAdapter(int layoutResId, List<GoldDetail.GoldDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldDetail.GoldDetailBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name,item.getName());
        } else {
            helper.setText(R.id.tv_name,"");
        }
        if (!TextUtils.isEmpty(item.getAmount())) {
            // A plus sign goes before any non-empty amount, and the amount string is shown as
            // given, so "15" becomes "+15".
            helper.setText(R.id.tv_reward_score,"+"+item.getAmount());
        } else {
            helper.setText(R.id.tv_reward_score,"");
        }
    }
}
