/*
 * Shows the pictures of one album folder in a RecyclerView, fit-centred, and reports taps with the
 * picture's index and path. setData swaps in a whole folder, and until one is set the item count
 * is zero.
 */
package chicken.dandanjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.AlbumFolder;

import com.zennerix.framework.common.OnViewClickListener;

import glide.ImageLoader;

/**
 * the adapter for the picture list in album picturePick mode
 */

public class PickPictureAdapter extends RecyclerView.Adapter<PickPictureAdapter.Holder> {
    /**
     * Stays null until setData; getItemCount checks for null, so no bind happens before a folder
     * is set.
     */
    private AlbumFolder mData;
    private OnItemViewClickListener mOnItemViewClickListener;

    public PickPictureAdapter(OnItemViewClickListener onItemViewClickListener) {
        mOnItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_picture, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position is taken at bind time and captured by the tap listener, so the tap reports
        // the index the row had when it was bound.
        int adapterPosition = holder.getAdapterPosition();
        final String path = mData.getPictureList().get(adapterPosition);
        ImageLoader.fitCenter(holder.ivPicture, path);
        holder.ivPicture.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (mOnItemViewClickListener != null)
                    mOnItemViewClickListener.onItemOnClick(adapterPosition, path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from getPictureCount, which must match the size of getPictureList for
        // the lookup in onBindViewHolder to stay in range.
        return mData != null ? mData.getPictureCount() : 0;
    }

    public void setData(AlbumFolder data) {
        mData = data;
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivPicture;

        public Holder(View itemView) {
            super(itemView);
            // The item layout must contain a view with the id iv_picture.
            ivPicture = itemView.findViewById(R.id.iv_picture);
        }
    }

    public interface OnItemViewClickListener {
        /**
         * The key passed here is the picture's path.
         */
        void onItemOnClick(int position, String key);
    }
}
