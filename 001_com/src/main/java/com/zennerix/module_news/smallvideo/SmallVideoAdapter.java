/*
 * RecyclerView adapter that inflates one small-video card per VideosList item and binds its cover,
 * title, play count and like count. Taps on the card and on its close icon go to one
 * VideoClickListener, which opens the player or shows a dislike popup.
 */
package com.zennerix.module_news.smallvideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerix.framework.utils.BaseRvAdapter;
import com.zennerix.framework.utils.BaseRvViewHolder;
import com.zennerix.module_news.R;

import glide.ImageLoader;

import pojo.VideosList;

import utils.StrUtils;

public class SmallVideoAdapter extends BaseRvAdapter<VideosList, SmallVideoAdapter.ViewHolder> {

    /**
     * May be null. Both click handlers check it first, so taps are ignored until a listener is
     * set.
     */
    private VideoClickListener videoClickListener;

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    @Override
    public SmallVideoAdapter.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_small_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmallVideoAdapter.ViewHolder holder, int position, VideosList videosList) {
        holder.bind(videosList);
    }

    class ViewHolder extends BaseRvViewHolder{

        ImageView ivCLose;
        ImageView ivVideoImg;
        TextView tvVideoTitle;
        TextView tvPlayCount;
        TextView tvLikeCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCLose = (ImageView) findView(R.id.iv_close);
            ivVideoImg = (ImageView) findView(R.id.iv_video_img);
            tvVideoTitle = (TextView) findView(R.id.tv_video_title);
            tvPlayCount = (TextView) findView(R.id.tv_play_count);
            tvLikeCount = (TextView) findView(R.id.tv_like_count);
        }

        public void bind(VideosList videosList) {
            ImageLoader.loadNewsImg(ivVideoImg, videosList.getVideoImg(), R.drawable.bg_black_dark);
            tvVideoTitle.setText(videosList.getTitle());
            // Both counts pass through StrUtils.numberToStr before the play-count and like
            // suffixes are added.
            tvPlayCount.setText(String.format("%s次播放", StrUtils.numberToStr(videosList.getClickCount())));
            tvLikeCount.setText(String.format("%s赞", StrUtils.numberToStr(videosList.getLikeCount())));

            // Listeners are replaced on each bind. The position is read with getAdapterPosition at
            // tap time, so it stays current after inserts or removals. It can be NO_POSITION while
            // the item is being removed.
            itemView.setOnClickListener(v -> {
                if (videoClickListener != null) {
                    videoClickListener.launchPlayer(getAdapterPosition(), videosList);
                }
            });

            ivCLose.setOnClickListener(v -> {
                if (videoClickListener != null) {
                    videoClickListener.showDisLikePopWindow(ivCLose, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Implemented by the host to open the player for a tapped item, or to show a dislike popup for
     * the close icon at a position.
     */
    public interface VideoClickListener {
        void launchPlayer(int position, VideosList videosList);

        void showDisLikePopWindow(View view, int position);
    }
}
