/*
 * Binds the five views of the comment-news item layout under a RelativeLayout root: btnBind and
 * two other text views, the btnClose image, and the content LinearLayout. Both inflate overloads
 * create the layout without attaching it first and pass the root to bind. bind looks the views up
 * in a fixed order and throws on the first absent one, so a layout missing several views reports
 * only the earliest in that order.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class ItemCommentNewsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btnBind;
    @NonNull
    public final MyImageView btnClose;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView tvActionDesc;
    @NonNull
    public final TextView tvRewardTime;
    private ItemCommentNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBind,
            @NonNull MyImageView btnClose, @NonNull LinearLayout content,
            @NonNull TextView tvActionDesc, @NonNull TextView tvRewardTime) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.btnClose = btnClose;
        this.content = content;
        this.tvActionDesc = tvActionDesc;
        this.tvRewardTime = tvRewardTime;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemCommentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemCommentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so this returns the layout's own root. A true
        // attachToParent requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_comment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemCommentNewsBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup that returns null stores its field name and breaks to the throw after the
        // block. The constructor call is reached only when all five views exist.
        missingId: {
            // btnBind is looked up as a TextView; the assignment casts whatever view carries that
            // id to the declared type.
            TextView btnBind = rootView.findViewById(R.id.btn_bind);
            if (btnBind == null) {
                missingId = "btnBind";
                break missingId;
            }
            // If a view with id btn_close exists but is not a MyImageView, the implicit cast of
            // the lookup result throws a ClassCastException rather than the missing-view error.
            MyImageView btnClose = rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                missingId = "btnClose";
                break missingId;
            }
            LinearLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                missingId = "content";
                break missingId;
            }
            TextView tvActionDesc = rootView.findViewById(R.id.tv_action_desc);
            if (tvActionDesc == null) {
                missingId = "tvActionDesc";
                break missingId;
            }
            TextView tvRewardTime = rootView.findViewById(R.id.tv_reward_time);
            if (tvRewardTime == null) {
                missingId = "tvRewardTime";
                break missingId;
            }
            // The root is cast to RelativeLayout, so a layout with another root type fails here.
            return new ItemCommentNewsBinding((RelativeLayout) rootView, btnBind, btnClose, content,
                    tvActionDesc, tvRewardTime);
        }
        // For example, if both content and tvRewardTime are absent, the message names only
        // "content" because it is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
