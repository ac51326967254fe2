/*
 * Binds each VideosList item to a full-page video row. The player is set up with a proxy address
 * for the video, its back button, battery/time bar and title are hidden, and the counts, title,
 * description, cover and author avatar are filled in. Taps on close, comment input, like, comment
 * list and more are forwarded to the one VideoPlayClickListener set through setSmallVideoListener.
 * The handlers call that listener without a null check, so it has to be set before any row can be
 * tapped. Commenting also needs a logged-in user; otherwise the login screen is opened instead.
 */
package com.zennerix.module_news.smallvideo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.BaseRvAdapter;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.module_news.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sum.slike.SuperLikeLayout;

import glide.ImageLoader;

import pojo.VideosList;

import utils.HttpProxyManage;
import utils.StrUtils;

/**
 * 小视频ViewPager适配器
 */

public class SmallVideoPlayerAdapter extends BaseRvAdapter<VideosList, SmallVideoPlayerAdapter.ViewHolder> {

    /**
     * Shared by every bound row and read at tap time, so replacing it also redirects taps from
     * rows already on screen.
     */
    private VideoPlayClickListener playClickListener;

    public void setSmallVideoListener(VideoPlayClickListener listener) {
        this.playClickListener = listener;
    }

    @Override
    public SmallVideoPlayerAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SmallVideoPlayerAdapter.ViewHolder holder, final int position, final VideosList bean) {
        // A recycled holder keeps its player. Comparing against the original address saved by
        // setOriUrl skips setUp when the same video is bound again, so the player is not reset on
        // a rebind.
        if (!bean.getVideoUrl().equals(holder.videoPlayer.getOriUrl())) {
            String proxyUrl = HttpProxyManage.getProxy().getProxyUrl(bean.getVideoUrl());
            LogUtil.d(
                    SmallVideoPlayerAdapter.class.getSimpleName(),
                    "Use proxy url " + proxyUrl + " instead of original url " + bean.getVideoUrl()
            );
            holder.videoPlayer.setUp(proxyUrl, 2);
            // Stores the original address rather than the proxy one, because the check above
            // compares against bean.getVideoUrl().
            holder.videoPlayer.setOriUrl(bean.getVideoUrl());
        }
        // The chrome is hidden and onPrepared is called on every bind, not only when the address
        // changed.
        holder.videoPlayer.backButton.setVisibility(View.GONE);
        holder.videoPlayer.batteryTimeLayout.setVisibility(View.GONE);
        holder.videoPlayer.titleTextView.setVisibility(View.GONE);
        holder.videoPlayer.onPrepared();

        // The selected flag is the inverse of isPraise: a video already liked is bound unselected,
        // and one not yet liked is bound selected. The like handler below depends on this pairing.
        holder.ivFavorite.setSelected(!bean.isPraise());
        holder.tv_comment_list.setText(StrUtils.numberToStr(bean.getCommentCount()));
        holder.tvLikeCount.setText(StrUtils.numberToStr(bean.getLikeCount()));
        // tvDesc and tv_video_desc are found from the same view id. The title written here is
        // therefore replaced by the description whenever the description is non-empty; with an
        // empty description the title stays.
        holder.tv_video_desc.setText(bean.getTitle());
        ImageLoader.loadNewsImg(holder.videoPlayer.thumbImageView, bean.getVideoImg(), R.drawable.bg_black_dark);
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.tvDesc.setText(bean.getDescription());
        }
        holder.tvAuthor.setText(bean.getAuthor());
        ImageLoader.loadCircle(holder.ivAuthorImg, bean.getAuthorImg(), R.drawable.icon_user_default);

        holder.ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                playClickListener.videoClose();
            }
        });
        holder.etInput.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Without a login the tap opens the login screen and the listener is not called.
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                playClickListener.videoInputComment(bean, position);
            }
        });
        holder.ivFavorite.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Shows the count the tap leads to, worked out from the bound count and the
                // selected flag, neither of which is changed here. Example with likeCount 10:
                // liked and unselected (as bound) shows 9, and not liked and selected (as bound)
                // shows 11. The two other pairings show 10 unchanged.
                if (bean.isPraise()) {
                    if (holder.ivFavorite.isSelected()) {
                        holder.tvLikeCount.setText(StrUtils.numberToStr(bean.getLikeCount()));
                    } else {
                        holder.tvLikeCount.setText(StrUtils.numberToStr(bean.getLikeCount() - 1));
                    }
                } else {
                    if (holder.ivFavorite.isSelected()) {
                        holder.tvLikeCount.setText(StrUtils.numberToStr(bean.getLikeCount() + 1));
                    } else {
                        holder.tvLikeCount.setText(StrUtils.numberToStr(bean.getLikeCount()));
                    }
                }
                // The tapped view and this row's SuperLikeLayout are handed over with the bean.
                // This adapter itself leaves bean.isPraise and the selected flag as they are.
                playClickListener.likeUnLike(view, holder.superLikeLayout, position, bean);
            }
        });
        holder.ivCommentList.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only the video id is passed here, not the bean.
                playClickListener.videoCommentList(bean.getId(), position);
            }
        });
        holder.iv_more.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                playClickListener.more(bean, position);
            }
        });
    }

    /**
     * Looks up every child view once per inflated row, so later binds reuse the same references.
     */
    class ViewHolder extends BaseViewHolder {

        CycleVideoPlayer videoPlayer;
        ImageView ivClose;
        TextView etInput;
        ImageView ivFavorite;
        SuperLikeLayout superLikeLayout;
        ImageView ivCommentList;
        TextView tvDesc;
        TextView tvAuthor;
        ImageView ivAuthorImg;
        TextView tv_comment_list;
        TextView tvLikeCount;
        ImageView iv_more;
        TextView tv_video_desc;


        public ViewHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.video_player);
            ivClose = itemView.findViewById(R.id.iv_close);
            etInput = itemView.findViewById(R.id.et_input);
            ivFavorite = itemView.findViewById(R.id.iv_favorite);
            superLikeLayout = itemView.findViewById(R.id.super_like_layout);
            ivCommentList = itemView.findViewById(R.id.iv_comment_list);
            tvDesc = itemView.findViewById(R.id.tv_video_desc);
            tvAuthor = itemView.findViewById(R.id.tv_video_author);
            ivAuthorImg = itemView.findViewById(R.id.iv_author_img);
            tv_comment_list = itemView.findViewById(R.id.tv_comment_list);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            iv_more = itemView.findViewById(R.id.iv_more);
            // Same id as tvDesc, so both fields point at one TextView.
            tv_video_desc = itemView.findViewById(R.id.tv_video_desc);
        }
    }

    /**
     * Callbacks for taps in a row. Each position is the adapter position captured when the row was
     * last bound.
     */
    public interface VideoPlayClickListener {
        void videoClose();

        void videoInputComment(VideosList video, int position);

        void likeUnLike(View view, SuperLikeLayout superLikeLayout, int position, VideosList video);

        void videoCommentList(long videoId, int position);

        void more(VideosList video, int position);
    }
}
