/*
 * Binds up to six recommendation entries into grid cells, each showing an image and a title taken
 * from a news item or an advert. setData replaces the list, and getItemCount caps the row count at
 * six, which matches the page size GalleryAdapter slices to. Each ViewHolder sizes its image
 * container from the screen width once, when it is created. setNewsDetail fills the views and
 * wires the clicks: news entries open the gallery route with their id, and adverts other than type
 * 2 open their address through H5Service.
 */
package com.zennerix.module_news.news.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.BusinessApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.pojo.NewsDetail;

import glide.ImageLoader;

import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 画廊推荐页适配器
 */
public class GalleryPageAdapter extends RecyclerView.Adapter<GalleryPageAdapter.ViewHolder> {


    private List<NewsDetail> mData = new ArrayList<>();

    public void setData(List<NewsDetail> imageLinks) {
        mData.clear();
        mData.addAll(imageLinks);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_gallery_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        holder.setNewsDetail(mData.get(pos));
    }

    @Override
    public int getItemCount() {
        // With 8 entries only the first 6 are shown; with fewer, all of them are shown.
        return mData.size() < 6 ? mData.size() : 6;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_image_container;
        ImageView iv_image;
        TextView tv_news_title;
        Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            rl_image_container = itemView.findViewById(R.id.rl_image_container);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);

            // The cast requires the container's parent in item_gallery_page to be a
            // RelativeLayout; otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_image_container.getLayoutParams();

            // Two columns: screen width minus 36 dp, halved. Example: on a 1080 px screen where 36
            // dp is 108 px, the width is (1080 - 108) / 2 = 486.
            layoutParams.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36.0F)) / 2;
            // Height keeps a 20:33 ratio to the width, truncated: 486 * 20 / 33.0 = 294.5, which
            // becomes 294.
            layoutParams.height = (int) ((layoutParams.width * 20) / 33.0);
            rl_image_container.setLayoutParams(layoutParams);
        }

        public void setNewsDetail(final NewsDetail newsDetail) {
            if (newsDetail != null) {
                final NewsDetail.NewsInfo newsInfo = newsDetail.getNews();
                final NewsDetail.AdvertInfo advertInfo = newsDetail.getAdvert();

                if (newsInfo != null) {
                    try {
                        // The news image field holds JSON array text, and only its first element
                        // is used. An empty array leaves the image untouched. Malformed JSON is
                        // logged and skipped, but the title and click are still set.
                        JSONArray jsonArray = new JSONArray(newsInfo.getImgUrl());
                        if (jsonArray.length() > 0) {
                            String url = jsonArray.getString(0);
                            if (!url.contains("http")) {
                                if (url.startsWith("//")) {
                                    url = "http:" + url;
                                } else {
                                    url = "http://" + url;
                                }
                            }
                            ImageLoader.loadNewsImg(iv_image, url, R.drawable.bg_news_list_big_image);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    tv_news_title.setText(newsInfo.getTitle());

                    // Only the image container opens the news; the rest of the cell is handled by
                    // the advert branch below.
                    rl_image_container.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View view) {

                            //关闭该Activity，打开另一个图文新闻
                            ARouter.getInstance().build("/news/newsList/gallery")
                                    .withString("newsId", newsInfo.getId())
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation();
                        }
                    });
                }

                // When an entry has both news and an advert, a non-type-2 advert overwrites the
                // title and image set above.
                if (advertInfo != null) {
                    if (advertInfo.getAdType() == 2) {
                        // Setting a listener that does nothing replaces any listener left on the
                        // recycled itemView from an earlier binding.
                        itemView.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                //类型为2，不用作处理
                            }
                        });
                    } else {
                        tv_news_title.setText(advertInfo.getTitle());
                        ImageLoader.loadNewsImg(iv_image, advertInfo.getImgUrl(), R.drawable.bg_news_list_big_image);

                        itemView.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                // Opens the advert address in the H5 page, using the activity that
                                // holds the clicked view.
                                ARouter.getInstance().navigation(H5Service.class).startH5(BusinessApplication.getActivity(view), advertInfo.getAddress());
                            }
                        });
                    }
                }
            }
        }
    }
}
