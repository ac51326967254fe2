/*
 * Lists album folders, each with a cover picture and a label made of the folder name and its
 * picture count, and reports taps with the folder object. setData copies the given folders into an
 * owned list and redraws every row. The click listener is supplied once in the constructor.
 */
package chicken.dandanjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;
import chicken.dandanjia.data.pojo.AlbumFolder;

import com.zennerix.framework.common.OnViewClickListener;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * the adapter of the album folder list in picture pick mode
 */

public class PickPictureFolderAdapter extends RecyclerView.Adapter<PickPictureFolderAdapter.Holder> {
    private OnItemViewClickListener mOnItemViewClickListener;
    /**
     * Never null; setData copies into this list instead of replacing it.
     */
    private List<AlbumFolder> mData = new ArrayList<>();

    public PickPictureFolderAdapter(OnItemViewClickListener onItemViewClickListener) {
        mOnItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_picture_folder, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        // The position and folder are captured for the tap listener at bind time.
        final AlbumFolder folder = mData.get(adapterPosition);
        ImageLoader.loadImg(holder.ivFolderImage, folder.getTopPicturePath());
        // For example, a folder named Camera with 12 pictures gives "Camera(12)"; the fixed locale
        // keeps %d from depending on the device locale.
        holder.tvFolderName.setText(String.format(Locale.CHINESE, "%s(%d)", folder.getFolderName(), folder.getPictureCount()));
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (mOnItemViewClickListener != null)
                    mOnItemViewClickListener.onItemOnClick(adapterPosition, folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<AlbumFolder> data) {
        // The list is cleared first, and ArrayList.addAll throws NullPointerException if data is
        // null, which leaves the list empty.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivFolderImage;
        TextView tvFolderName;

        public Holder(View itemView) {
            super(itemView);
            ivFolderImage = itemView.findViewById(R.id.iv_folder_image);
            tvFolderName = itemView.findViewById(R.id.tv_folder_name);
        }
    }

    public interface OnItemViewClickListener {
        /**
         * The second argument is the tapped folder itself, not a key string.
         */
        void onItemOnClick(int position, AlbumFolder key);
    }
}
