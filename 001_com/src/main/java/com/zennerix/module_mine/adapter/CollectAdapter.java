/*
 * Binds a list of collected posts, choosing between two row layouts by how many images a post has.
 * getItemViewType and bindItemView pick the layout, and onBindView fills the views found in it. A
 * post with exactly one image gets a single picture; any other post gets a nested three-column
 * image grid. The remove button opens a confirmation dialog that sends requestPostCollect with the
 * post id. A row tap and a successful remove are both reported through the one
 * OnDataChangedListener field, and the adapter never edits dataList itself.
 */
package com.zennerix.module_mine.adapter;

import adapter.ImagesAdapterNew;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basenew.CommonAdapter;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.melnonex.api.pojo.collection.CollectBean;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_mine.R;

import glide.ImageLoader;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.PostCollectParam;

public class CollectAdapter extends CommonAdapter<CollectBean, CommonAdapter.CommonViewHolder> {

    /**
     * getItemViewType returns TYPE_SINGLEIMG only when the image list has exactly one entry. A
     * null list, an empty list or two or more images all give TYPE_OTHER_IMG.
     */
    public final static int TYPE_SINGLEIMG = 1;
    public final static int TYPE_OTHER_IMG = 2;

    /**
     * May be null, in which case row taps and successful removals are not reported to anyone.
     */
    private OnDataChangedListener listener;

    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(CommonViewHolder holder, CollectBean itemData, final int position) {

        // Uses the same rule as bindItemView, so the view ids looked up in each branch
        // (iv_right_image or rv_images) belong to the layout that was inflated for this type.
        int type = getItemViewType(position);
        if (type == TYPE_SINGLEIMG) {
            if (itemData != null && itemData.getPostContentImgList() != null) {
                // TYPE_SINGLEIMG already implies a non-null list of size 1, so get(0) is in range.
                ImageLoader.loadImgNew((ImageView) holder.getView(R.id.iv_right_image), itemData.getPostContentImgList().get(0).getImgUrl());
            }
        } else {
            // A new layout manager and a new ImagesAdapterNew are attached on every bind,
            // replacing whatever the recycled row held before.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
            RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_images);
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(gridLayoutManager);

            ImagesAdapterNew ian = new ImagesAdapterNew();
            rv.setAdapter(ian);
            // On finger lift the tap is forwarded as a click on the whole row, so taps landing on
            // the image grid still reach the row's click handler. Returning false lets the inner
            // RecyclerView handle the same event as well.
            rv.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    holder.itemView.performClick();
                }
                return false;
            });
            if (itemData != null && itemData.getPostContentImgList() != null && itemData.getPostContentImgList().size() > 0) {

                // Copies the URLs in list order; for example, three images fill images[0],
                // images[1] and images[2]. With no images, setData is never called and the new
                // grid adapter stays unfilled.
                String[] images = new String[itemData.getPostContentImgList().size()];
                for (int i = 0; i < itemData.getPostContentImgList().size(); i++) {
                    images[i] = itemData.getPostContentImgList().get(i).getImgUrl();
                }
                ian.setData(images);
            }
        }

        holder.setText(R.id.tv_news_title, itemData.getTitle());
        holder.setText(R.id.tv_collect_time, itemData.getDisplayTime());

        holder.getView(R.id.tv_remove).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {

                new SweetAlertDialog(holder.itemView.getContext(), SweetAlertType.NORMAL_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("你确定要移除这个收藏吗")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The post id is sent as a string. Only the success callback is
                                // overridden, so nothing here reacts to a failed request.
                                NetManage.getInstance().getApiServer(CommunityApiServer.class)
                                        .requestPostCollect(new PostCollectParam(String.valueOf(itemData.getId())))
                                        .enqueue(new CommonHttpResponse<Void>() {
                                            @Override
                                            public void onSuccessed(CommonResult<Void> result) {
                                                if (listener != null) {
                                                    // Passes the position captured when this row was
                                                    // bound. Actually removing the row from the list is
                                                    // left to the listener.
                                                    listener.removeItemData(position);
                                                }
                                            }
                                        });

                                // Runs right after enqueue, so the dialog closes before the
                                // network reply arrives.
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null)
                    listener.onItemClick(position,itemData);
            }
        });
    }

    @Override
    public int bindItemView(int viewType) {

        if (viewType == TYPE_SINGLEIMG) {
            return R.layout.item_right_image_collect_layout;
        }
        return R.layout.item_other_img_collect_layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads dataList from CommonAdapter, so the position must be a valid index into it.
        CollectBean collectBean = dataList.get(position);
        if (collectBean.getPostContentImgList() != null && collectBean.getPostContentImgList().size() == 1) {
            return TYPE_SINGLEIMG;
        }
        return TYPE_OTHER_IMG;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements. removeItemData is only called after the server reports
     * success, and onItemClick receives the bound item itself.
     */
    public interface OnDataChangedListener {
        void removeItemData(int position);

        void onItemClick(int position,CollectBean item);
    }
}
