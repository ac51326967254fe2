package share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import chicken.dandanjia.R;
import pojo.OpItem;
import pojo.ShareBean;

/**
 * Bottom share sheet: a row of share platforms (platform ids 0 WeChat, 1 Moments, 2 QQ, 3 QZone,
 * 6 save image, 7 QR code) and an optional row of extra operations (OpItem).
 */
public class ShareDialog extends Dialog {

    /** Platform callbacks; an operation item closes the sheet unless OpItemClick returns true. */
    public interface OnItemClickListener {
        void weixin();

        void weixin_circle();

        default void qq() {
        }

        default void qzone() {
        }

        default void keepImg() {
        }

        default void qrCode() {
        }

        default void cancel() {
        }

        default boolean OpItemClick(OpItem opItem) {
            return false;
        }
    }

    /** Receives every item, share platforms included (as an OpItem named friend, moment, qq or qqZone); the sheet stays open. */
    public interface OnItemClickLisetener {
        void onItemClick(OpItem opItem);
    }

    private final List<ShareBean> shareList;
    private final List<OpItem> opItems = new ArrayList<>();
    private final TextView tvNoteHint;
    private final TextView tvSubNoteHint;
    private final View header;
    private final RecyclerView rvOp;
    private final ShareDialogAdapter shareAdapter;
    private OnItemClickListener itemClickListener;
    private OnItemClickLisetener opListener;
    /** The names that an OpItem listener matches for platforms 0-3. */
    private static final String[] PLATFORM_KEYS = {"friend", "moment", "qq", "qqZone"};

    public ShareDialog(@NonNull Context context) {
        this(context, defaultList());
    }

    public ShareDialog(@NonNull Context context, List<ShareBean> list) {
        super(context, R.style.views_share_dialog);
        shareList = list;
        setContentView(R.layout.dialog_views_share);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        tvNoteHint = findViewById(R.id.tv_share_note_hint);
        tvSubNoteHint = findViewById(R.id.tv_share_sub_note_hint);
        header = findViewById(R.id.ll_share_header);
        RecyclerView rvShare = findViewById(R.id.rv_share);
        rvShare.setLayoutManager(new GridLayoutManager(context, Math.max(1, Math.min(4, list.size()))));
        shareAdapter = new ShareDialogAdapter(R.layout.item_share_dialog, list);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> onShareClick(shareList.get(position)));
        rvShare.setAdapter(shareAdapter);
        rvOp = findViewById(R.id.rv_share_op);
        rvOp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvOp.setAdapter(new OpAdapter());
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.cancel();
            dismiss();
        });
    }

    private static List<ShareBean> defaultList() {
        List<ShareBean> list = new ArrayList<>(4);
        list.add(new ShareBean(0, R.drawable.ic_weixin, "微信"));
        list.add(new ShareBean(1, R.drawable.ic_pengyouquan, "朋友圈"));
        list.add(new ShareBean(2, R.drawable.ic_qq, "QQ"));
        list.add(new ShareBean(3, R.drawable.ic_qzone, "QQ空间"));
        return list;
    }

    private void onShareClick(ShareBean bean) {
        if (opListener != null) {
            String name = bean.getPlatformId() < PLATFORM_KEYS.length ? PLATFORM_KEYS[bean.getPlatformId()] : bean.getName();
            opListener.onItemClick(new OpItem<>().setName(name).setIcon(bean.getIcon()));
            return;
        }
        dismiss();
        if (itemClickListener == null) return;
        switch (bean.getPlatformId()) {
            case 0: itemClickListener.weixin(); break;
            case 1: itemClickListener.weixin_circle(); break;
            case 2: itemClickListener.qq(); break;
            case 3: itemClickListener.qzone(); break;
            case 6: itemClickListener.keepImg(); break;
            case 7: itemClickListener.qrCode(); break;
            default: break;
        }
    }

    public ShareDialog showNotehint() {
        tvNoteHint.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareDialog setNoteHintText(String text) {
        tvNoteHint.setText(text);
        return this;
    }

    public ShareDialog showSubNoteHint(CharSequence text) {
        tvSubNoteHint.setText(text);
        tvSubNoteHint.setVisibility(View.VISIBLE);
        return this;
    }

    /** Hides the header bar above the platforms. */
    public ShareDialog hintHeader() {
        header.setVisibility(View.GONE);
        return this;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemClickListener(OnItemClickLisetener listener) {
        opListener = listener;
    }

    public void addOpItem(OpItem opItem) {
        opItems.add(opItem);
        rvOp.setVisibility(View.VISIBLE);
        changeOpItem();
    }

    /** Redraws the operation row after an item changed. */
    public void changeOpItem() {
        if (rvOp.getAdapter() != null) rvOp.getAdapter().notifyDataSetChanged();
    }

    /** @param cancelable whether a tap outside or back closes the sheet */
    public void show(boolean cancelable) {
        setCancelable(cancelable);
        show();
    }

    private class OpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_share_dialog, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OpItem item = opItems.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_share_name)).setText(item.getName());
            ((android.widget.ImageView) holder.itemView.findViewById(R.id.iv_share_icon)).setImageResource(item.getIcon());
            holder.itemView.setOnClickListener(v -> {
                if (opListener != null) {
                    opListener.onItemClick(item);
                } else if (itemClickListener == null || !itemClickListener.OpItemClick(item)) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return opItems.size();
        }
    }
}
