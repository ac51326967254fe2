/*
 * Drives the picture and video grid of the post editor. Data cells show a cover with upload
 * progress, and one trailing add cell is appended while the list holds fewer than ten entries.
 * That add cell is a picture/video picker, except that with exactly nine entries and no video it
 * becomes a video-add cell. Binding a data cell starts its upload through UploadUtils and wires
 * click, retry and delete to the OnItemClickListener. Helper methods report the limit (nine, or
 * ten once a video is present), return the image-only subset and prune held items that are missing
 * from a given list.
 */
package com.zennerix.module_community.publish.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import basenew.CommonAdapter;

import com.melnonex.aliyunceng.UploadUtils;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.KeyboardUtils;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.PostImgBean;

public class PicListAdapter extends CommonAdapter<PostImgBean, CommonAdapter.CommonViewHolder> {

    private static final int ITEM_NORMAL = 0;
    private static final int ITEM_IMG_ADD = 1;
    private static final int ITEM_VIDEO_ADD = 2;

    private OnItemClickListener mOnItemClickListener;

    public PicListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindView(CommonViewHolder holder, PostImgBean data, int position) {
        int itemType = getItemViewType(position);
        boolean containsVideo = isDataContainsVideo(getDataList());
        if (itemType == ITEM_IMG_ADD) { //添加图片
            // Once any entry is a video, the add cell offers only pictures; otherwise its label
            // names both pictures and videos.
            holder.setText(R.id.item_add_pic_tip, containsVideo ? "添加图片" : "图片/视频");
            holder.itemView.setOnClickListener(v -> {
                KeyboardUtils.hideSoftInput();
                if (mOnItemClickListener == null) return;
                mOnItemClickListener.onImgItemAdd();
            });
        } else if (itemType == ITEM_VIDEO_ADD) {
            holder.itemView.setOnClickListener(v -> {
                KeyboardUtils.hideSoftInput();
                if (mOnItemClickListener == null) return;
                mOnItemClickListener.onVideoItemAdd();
            });
        } else {
            // Hides the keyboard on every bind of a data cell, not only on a click.
            KeyboardUtils.hideSoftInput();
            if("VIDEO".equals(data.getType())){
                // 视频
                ImageLoader.loadImgNew(holder.getImageView(R.id.item_cover), data.getVideoUrl());
                // The video URL is kept in the view tag so onItemClick can pass it on. Image items
                // clear the tag.
                holder.itemView.setTag(data.getVideoUrl());
            }else {
                ImageLoader.loadImgNew(holder.getImageView(R.id.item_cover), data.getImgUrl());
                holder.itemView.setTag(null);
            }
            // upload is called on every bind, with this holder's percent text, video cover and
            // progress bar receiving the upload state.
            UploadUtils.getInstance().upload(data,(TextView) holder.getView(R.id.tv_percent),(ImageView) holder.getView(R.id.iv_video_cover),(ProgressBar) holder.getView(R.id.progress));
            // 重试
            holder.getView(R.id.tv_percent).setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // A retry happens only when the percent label shows exactly this failure text,
                    // so the check depends on that string matching what UploadUtils writes.
                    if("上传失败, 请重试".equals(((TextView)holder.getView(R.id.tv_percent)).getText().toString())){
                        UploadUtils.getInstance().upload(data,(TextView) holder.getView(R.id.tv_percent),(ImageView) holder.getView(R.id.iv_video_cover),(ProgressBar) holder.getView(R.id.progress));
                    }
                }
            });
            holder.getImageView(R.id.iv_video_cover).setVisibility("VIDEO".equals(data.getType()) ? View.VISIBLE : View.GONE);
            //已添加的图片
            data.setPosition(position);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener == null) return;
                mOnItemClickListener.onItemClick(position,data, (String) holder.itemView.getTag());
            });

            holder.getView(R.id.item_delete).setOnClickListener(v -> {
                if (mOnItemClickListener == null) return;
                // 如果是视频  正在传输中不允许删除
                if("VIDEO".equals(data.getType())){
                    if(UploadUtils.getInstance().getUploads() != null && UploadUtils.getInstance().getUploads().contains(data.getVideoUrl())){
                        return;
                    }
                }
                mOnItemClickListener.onItemDelete(position, data);
            });
        }
    }

    boolean isDataContainsVideo( List<PostImgBean> list){
        if(list != null && list.size() > 0){
            for (PostImgBean data: list) {
                if("VIDEO".equals(data.getType())){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // An empty list still shows the single add cell, and from ten entries on no add cell is
        // appended: 3 entries give 4 cells, and 10 give 10.
        if (dataList == null || dataList.isEmpty()) return 1;
        return dataList != null && dataList.size() >= 10 ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override
    public PostImgBean getItemData(int position) {
        if (dataList == null || dataList.isEmpty()) return null;
        // The trailing add cell sits past the end of the data, so onBindView receives null data
        // for it.
        if (position >= dataList.size()) return null;
        return super.getItemData(position);
    }

    /**
     * The list is full at nine entries without a video and at ten with one, the same limit
     * getMaxLength reports.
     */
    boolean reachMaxLength() {
        boolean reach = false;
        boolean isContainsVideo = false;
        for(PostImgBean data: dataList){
            if("VIDEO".equals(data.getType())){
                isContainsVideo = true;
            }
        }
        if(isContainsVideo){
            reach = dataList != null && dataList.size() >= 10;
        }else {
            reach = dataList != null && dataList.size() >= 9;
        }
        return reach;
    }

    @Override
    public int getItemViewType(int position) {
        // 如果是空数据, 则一定是"+"布局
        if (dataList == null || dataList.isEmpty()) {
            if (position == 0) {
                return ITEM_IMG_ADD;
            } else {
                return ITEM_NORMAL;
            }
        }
        // With 4 entries, position 4 is the picture add cell; with 9 entries and no video it is
        // the video add cell; at 10 entries every position is normal.
        if (dataList.size() < 10) {
            if (position == dataList.size()) {
                if (dataList.size() == 9) {
                    return !isDataContainsVideo(dataList) ? ITEM_VIDEO_ADD : ITEM_IMG_ADD;
                }
                return ITEM_IMG_ADD;
            }
        }
        return ITEM_NORMAL;
    }

    @Override
    public int bindItemView(int position) {
        // The values tested match ITEM_NORMAL and ITEM_VIDEO_ADD; any other value, including
        // ITEM_IMG_ADD, gets the add-picture layout.
        if (position == 0) return R.layout.item_pic;
        if (position == 2) return R.layout.item_add_video;
        return R.layout.item_add_pic;
    }

    void checkData(List<PostImgBean> list) {
        List<PostImgBean> needDelete = new ArrayList<>();
        List<String> givenUrls = new ArrayList<>();
        // Runs only when the sizes differ and matches entries by image URL: with 5 held and 4
        // given, any held entry whose URL is absent from the given list is removed; entries only
        // in the given list are not added.
        if (list != null && list.size() != dataList.size()) {
            for (PostImgBean imgBean : list) {
                givenUrls.add(imgBean.getImgUrl());
            }
            for (PostImgBean dataBean : dataList) {
                if (!givenUrls.contains(dataBean.getImgUrl()))
                    needDelete.add(dataBean);
            }
            if (needDelete.size() > 0) {
                for (PostImgBean delete : needDelete) {
                    if (dataList.contains(delete))
                        dataList.remove(delete);
                }
            }
            notifyDataSetChanged();
        }
    }

    List<PostImgBean> getImageList() {
        List<PostImgBean> result = new ArrayList<>();
        for(PostImgBean data : dataList){
            // Video entries are left out, so the result holds only the picture entries, in list
            // order.
            if(!"VIDEO".equals(data.getType())){
                result.add(data);
            }
        }
        return result;
    }

    int getMaxLength(){
        boolean isContainsVideo = false;
        for(PostImgBean data : dataList){
            if("VIDEO".equals(data.getType())){
                isContainsVideo = true;
            }
        }
        return isContainsVideo ? 10 : 9;
    }

    @Override
    public long getItemId(int position) {
        // Data cells use the bean's hashCode as their id, while add cells fall back to the base
        // adapter's id.
        if (getItemViewType(position) == ITEM_NORMAL) {
            return dataList.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, PostImgBean data, String videoUrl);

        void onImgItemAdd();

        void onVideoItemAdd();

        void onItemDelete(int position, PostImgBean data);
    }
}
