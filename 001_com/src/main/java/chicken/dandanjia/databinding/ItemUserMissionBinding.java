/*
 * Binds the item_user_mission layout: a RelativeLayout root and nine required children, made up of
 * three LinearLayouts, a MyImageView, a ProgressBar and four TextViews. inflate and bind form one
 * path. inflate creates the view tree without attaching it, attaches it on request, and passes the
 * root to bind. bind resolves each child by id and either returns a holder with every field set or
 * throws. Callers that already hold the inflated view call bind directly.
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

public final class ItemUserMissionBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
     */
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
     * Takes views that bind has already checked for null and only stores them.
     */
    private ItemUserMissionBinding(@NonNull RelativeLayout rootView,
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
    public static ItemUserMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled here rather than by the inflater, so the value returned is the
        // layout root that bind expects; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMissionBinding bind(@NonNull View rootView) {
        // Field name of the first view that could not be found
        String id;
        missingId: {
            // Each step first stores the field name in id and then looks the view up, so a null
            // result leaves id naming exactly that view.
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
            // Example: if tv_completedNum is absent while the first six views exist, the block
            // exits with id = "tvCompletedNum".
            TextView tvCompletedNum = (TextView) rootView.findViewById(R.id.tv_completedNum);
            if (tvCompletedNum == null) {
                break missingId;
            }

            id = "tvName";
            // This id is taken from com.zennerix.video R rather than this app's R.
            TextView tvName = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = "tvRemark";
            TextView tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
            if (tvRemark == null) {
                break missingId;
            }

            // The nine children go in constructor order; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ItemUserMissionBinding((RelativeLayout) rootView, contentLayout, ivHeadImg,
                    llProgress, progressBar, rlActionLayout, tvAction, tvCompletedNum, tvName,
                    tvRemark);
        }
        // A NullPointerException, not a null return, signals a layout that lacks one of the
        // required views.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
