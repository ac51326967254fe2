/*
 * Serves as the page holder for a ConvenientBanner of adverts. createView inflates one page and
 * keeps its image and container views. UpdateUI then loads the advert's image into that page,
 * skipping some material types and entries with no image URL.
 */
package com.zennerix.module_news.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zennerix.framework.R;

import glide.ImageLoader;

import java.util.List;

import pojo.AdvertDTO;

import views.MyImageView;

public class BannerViewHolder implements Holder<AdvertDTO> {

    /**
     * Assigned in createView; UpdateUI writes to it, so createView must run first on this holder.
     */
    MyImageView imageView;

    FrameLayout container;

    List<AdvertDTO> datas;
    ConvenientBanner banner;


    public BannerViewHolder(List<AdvertDTO> datas, ConvenientBanner banner) {
        this.datas = datas;
        this.banner = banner;
    }

    @Override
    public View createView(Context context) {
        // The page is inflated with no parent, so the layout_* attributes on its root are ignored
        // until the banner attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_ad_layout, null, false);
        container = view.findViewById(R.id.ll_container);
        imageView = view.findViewById(R.id.img);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, AdvertDTO data) {
        // 素材类型为 6 时不加载图片
        if (6 == data.getMaterialType()) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so such entries trigger no load and the
        // image view keeps what it already had.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            ImageLoader.loadImgNew(imageView, data.getImgUrl());
        }
    }


}
