/*
 * Binds WinnerInfoDto entries into item_red_receive rows through BaseQuickAdapter: avatar with 4dp
 * rounded corners and a default-user placeholder, nickname, receive time and amount. Taps on the
 * avatar go to the adapter's child-click listener, separate from the row click.
 */
package com.zennerix.module_im.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_im.R;

import java.util.List;

import pojo.WinnerInfoDto;

import tool.ToolCommon;
import tool.ToolImageLoader;

public class RedReceiveAdapter extends BaseQuickAdapter<WinnerInfoDto, BaseViewHolder> {
    public RedReceiveAdapter(List<WinnerInfoDto> data) {
        super(R.layout.item_red_receive,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinnerInfoDto item) {
        ToolImageLoader.loadWithCorners((ImageView) helper.getView(R.id.iv_img),item.getHeadImg(), ToolCommon.dp2px(4.0F), R.drawable.icon_user_default);
        helper.setText(R.id.tv_user_nick,item.getNickName())
                .setText(R.id.tv_time,item.getReceiveTime())
                .setText(R.id.tv_num,item.getNum()+"g")
                .addOnClickListener(R.id.iv_img);
    }
}
