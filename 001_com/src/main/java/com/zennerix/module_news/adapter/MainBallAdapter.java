/*
 * Binds advert entries to toolbox rows. Each row shows the advert's title and an image that Glide
 * loads from its URL. A tap passes the advert to a listener through a guard against double taps.
 * Rows are kept out of recycling.
 */
package com.zennerix.module_news.adapter;

import android.content.Context;

import basenew.CommonAdapter;

import clicklistener.DontDoubleClickListener;

import com.bumptech.glide.Glide;
import com.zennerix.module_news.R;

import pojo.AdvertDTO;

public class MainBallAdapter extends CommonAdapter<AdvertDTO, CommonAdapter.CommonViewHolder> {

    public MainBallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // dataList stays null until data is supplied; until then the list shows no rows.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public void onBindView(final CommonViewHolder holder, AdvertDTO data, final int position) {
        holder.setIsRecyclable(false);
        // The advert is fetched again by position rather than taken from the data argument, and
        // the click closure captures this instance.
        final AdvertDTO advertDTO = getItemData(position);

        holder.setText(R.id.tv_toolbox_title, advertDTO.getMaterialContent());
        // The listener field is read at tap time, not bind time, so it must be set before the
        // first tap.
        holder.itemView.setOnClickListener(new DontDoubleClickListener(v -> onItemViewClickListener.onItemOnClick(advertDTO)));

        // The same drawable serves as both placeholder and error image, so a slow, missing or
        // failed URL all show the white oval.
        Glide.with(holder.getImageView(R.id.iv_toolbox))
                .load(advertDTO.getImgUrl())
                .placeholder(R.drawable.ic_oval_white)
                .error(R.drawable.ic_oval_white)
                .into(holder.getImageView(R.id.iv_toolbox));

    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.item_main_toolbox;
    }

    private OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemOnClick(AdvertDTO advertDTO);
    }

}
