/*
 * Supplies each page view of the advert banner carousel. createView inflates one page and sizes
 * its image to the full screen width at a 375:99 ratio. UpdateUI then loads the advert's image URL
 * into that image, so it depends on createView having run first on the same holder, because it
 * writes to the imageView field set there.
 */
package com.zennerix.module_community.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zennerix.framework.R;
import com.zennerix.framework.utils.DensityUtil;

import glide.ImageLoader;

import java.util.List;

import pojo.AdvertDTO;

import views.MyImageView;

public class BannerViewHolder implements Holder<AdvertDTO> {
    MyImageView imageView;
    FrameLayout container;
    List<AdvertDTO> datas;
    ConvenientBanner banner;

    public BannerViewHolder(List<AdvertDTO> datas, ConvenientBanner convenientBanner) {
        this.datas = datas;
        this.banner = convenientBanner;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_ad_layout, null, false);
        container = (FrameLayout) view.findViewById(R.id.ll_container);
        imageView = (MyImageView) view.findViewById(R.id.img);

        int screenWidth = DensityUtil.getScreenWidth(context);
        int w = screenWidth;
        // Width times 99 over 375 with integer division; for a 1080-pixel screen, 1080*99 = 106920
        // and 106920/375 = 285.
        int h = (w * 99) / 375;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).height = h;
        ((FrameLayout.LayoutParams) layoutParams).width = w;
        imageView.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, AdvertDTO data) {
        // Material type 6 returns before any image load, so the page keeps whatever it showed
        // before.
        if (6 == data.getMaterialType()) {
            return ;
        }
        // A null or empty URL skips the load.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            ImageLoader.loadImgNew(imageView, data.getImgUrl());
        }
    }
}
