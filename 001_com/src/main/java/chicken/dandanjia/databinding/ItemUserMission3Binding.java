/*
 * Binds the item_user_mission3 layout: a RelativeLayout root holding nine required children, made
 * up of three LinearLayouts, a MyImageView, a ProgressBar and four TextViews. Both inflate methods
 * inflate the layout without attaching it, add it to the parent if asked, then run bind. bind
 * fetches each child by id in a fixed order, recording the field name before each lookup, and
 * creates the holder only when all nine exist, so every public field is non-null once construction
 * succeeds. The holder keeps references only; it sets no text or state on the views.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class ItemUserMission3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MyImageView ivHeadImg;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rlActionLayout;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvCompletedNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemark;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ItemUserMission3Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull MyImageView ivHeadImg,
            @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout rlActionLayout, @NonNull TextView tvAction,
            @NonNull TextView tvCompletedNum, @NonNull TextView tvName, @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivHeadImg = ivHeadImg;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.rlActionLayout = rlActionLayout;
        this.tvAction = tvAction;
        this.tvCompletedNum = tvCompletedNum;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMission3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMission3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_user_mission3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMission3Binding bind(@NonNull View rootView) {
        // Field name of the first view that could not be found
        String id;
        missingId: {
            // Lookups run in this order; the first one to return null ends the block, so the
            // exception names only that view even if later ones are also absent.
            id = "contentLayout";
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = "ivHeadImg";
            MyImageView ivHeadImg = (MyImageView) rootView.findViewById(R.id.iv_headImg);
            if (ivHeadImg == null) {
                break missingId;
            }

            id = "llProgress";
            LinearLayout llProgress = (LinearLayout) rootView.findViewById(R.id.ll_progress);
            if (llProgress == null) {
                break missingId;
            }

            id = "progressBar";
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = "rlActionLayout";
            // The view under rl_action_layout is cast to LinearLayout; a view of another type
            // throws ClassCastException here rather than NullPointerException.
            LinearLayout rlActionLayout = (LinearLayout) rootView.findViewById(R.id.rl_action_layout);
            if (rlActionLayout == null) {
                break missingId;
            }

            id = "tvAction";
            TextView tvAction = (TextView) rootView.findViewById(R.id.tv_action);
            if (tvAction == null) {
                break missingId;
            }

            id = "tvCompletedNum";
            TextView tvCompletedNum = (TextView) rootView.findViewById(R.id.tv_completedNum);
            if (tvCompletedNum == null) {
                break missingId;
            }

            id = "tvName";
            // The name id comes from com.zennerix.video R, unlike the other ids here.
            TextView tvName = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = "tvRemark";
            // Example: with all earlier views present and tv_remark missing, id is "tvRemark" and
            // the message becomes "Missing required view with ID: tvRemark".
            TextView tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
            if (tvRemark == null) {
                break missingId;
            }

            // The root cast needs the layout root to be a RelativeLayout.
            return new ItemUserMission3Binding((RelativeLayout) rootView, contentLayout, ivHeadImg,
                    llProgress, progressBar, rlActionLayout, tvAction, tvCompletedNum, tvName,
                    tvRemark);
        }
        // Only reached through break missingId, since a successful pass returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
