/*
 * Collects seventeen child views of the activity_main_wst layout into final typed fields: a
 * RadioGroup, a FrameLayout, eight RadioButtons, a nested RelativeLayout and six TextViews.
 * Callers get an instance from either inflate overload, both of which end in bind, or by calling
 * bind on a root they inflated themselves. bind resolves the ids one after another in declaration
 * order and builds the holder only after every lookup has returned a view. The first absent id
 * aborts the lookup with a NullPointerException carrying that field's name. Because bind casts the
 * root, it must be a RelativeLayout.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

/**
 * Immutable: each field is assigned once in the private constructor, so a binding stays tied to
 * the tree it was created from.
 */
public final class ActivityMainWstBinding implements ViewBinding {
    /**
     * The layout's top view, private and returned only by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up on its own, apart from the RadioButtons; bind only finds those buttons somewhere
     * under the root and does not check that they sit inside this group.
     */
    @NonNull
    public final RadioGroup bottomRbtns;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RadioButton rbtnCircle;

    @NonNull
    public final RadioButton rbtnLocal;

    @NonNull
    public final RadioButton rbtnMessage;

    @NonNull
    public final RadioButton rbtnMine;

    @NonNull
    public final RadioButton rbtnMyAccount;

    @NonNull
    public final RadioButton rbtnNatives;

    @NonNull
    public final RadioButton rbtnNews;

    /**
     * Bound as a TextView even though it shares the rbtn_ prefix with the RadioButton fields, so
     * only TextView methods are available on it; rbtnPostVip below is typed the same way.
     */
    @NonNull
    public final TextView rbtnPost;

    @NonNull
    public final TextView rbtnPostVip;

    @NonNull
    public final RadioButton rbtnVip;

    /**
     * A RelativeLayout inside the tree, separate from the root; both have the same type, so
     * getRoot and this field are easy to mix up.
     */
    @NonNull
    public final RelativeLayout rvMainContainer;

    @NonNull
    public final TextView tvAmountTip;

    @NonNull
    public final TextView tvLocalNumNormal;

    @NonNull
    public final TextView tvLocalNumSpec;

    @NonNull
    public final TextView tvNoticeNum;

    /**
     * Private, so the only way to get an instance is through bind, which passes a view for every
     * parameter.
     */
    private ActivityMainWstBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RadioGroup bottomRbtns, @NonNull FrameLayout content,
                                   @NonNull RadioButton rbtnCircle, @NonNull RadioButton rbtnLocal,
                                   @NonNull RadioButton rbtnMessage, @NonNull RadioButton rbtnMine,
                                   @NonNull RadioButton rbtnMyAccount, @NonNull RadioButton rbtnNatives,
                                   @NonNull RadioButton rbtnNews, @NonNull TextView rbtnPost,
                                   @NonNull TextView rbtnPostVip, @NonNull RadioButton rbtnVip,
                                   @NonNull RelativeLayout rvMainContainer, @NonNull TextView tvAmountTip,
                                   @NonNull TextView tvLocalNumNormal, @NonNull TextView tvLocalNumSpec,
                                   @NonNull TextView tvNoticeNum) {
        this.rootView = rootView;
        this.bottomRbtns = bottomRbtns;
        this.content = content;
        this.rbtnCircle = rbtnCircle;
        this.rbtnLocal = rbtnLocal;
        this.rbtnMessage = rbtnMessage;
        this.rbtnMine = rbtnMine;
        this.rbtnMyAccount = rbtnMyAccount;
        this.rbtnNatives = rbtnNatives;
        this.rbtnNews = rbtnNews;
        this.rbtnPost = rbtnPost;
        this.rbtnPostVip = rbtnPostVip;
        this.rbtnVip = rbtnVip;
        this.rvMainContainer = rvMainContainer;
        this.tvAmountTip = tvAmountTip;
        this.tvLocalNumNormal = tvLocalNumNormal;
        this.tvLocalNumSpec = tvLocalNumSpec;
        this.tvNoticeNum = tvNoticeNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainWstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned binding's root is not yet part of any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainWstBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout root that bind expects; with true it
        // would return the parent and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_main_wst, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, since addView is called
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainWstBinding bind(@NonNull View rootView) {
        // Names the field whose lookup is running, so that a break out of the labeled block leaves
        // the right name for the throw below.
        String missingId;
        missingId:
        {
            // For example, if the first twelve views are found and rv_main_container is not, the
            // thirteenth break leaves missingId as "rvMainContainer" and tv_amount_tip and the
            // later ids are never looked up.
            missingId = "bottomRbtns";
            RadioGroup bottomRbtns = rootView.findViewById(R.id.bottom_rbtns);
            if (bottomRbtns == null) {
                break missingId;
            }

            missingId = "content";
            // This is the app's own R.id.content, a different constant from android.R.id.content,
            // so it refers to a FrameLayout inside this layout.
            FrameLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "rbtnCircle";
            RadioButton rbtnCircle = rootView.findViewById(R.id.rbtn_circle);
            if (rbtnCircle == null) {
                break missingId;
            }

            missingId = "rbtnLocal";
            RadioButton rbtnLocal = rootView.findViewById(R.id.rbtn_local);
            if (rbtnLocal == null) {
                break missingId;
            }

            missingId = "rbtnMessage";
            RadioButton rbtnMessage = rootView.findViewById(R.id.rbtn_message);
            if (rbtnMessage == null) {
                break missingId;
            }

            missingId = "rbtnMine";
            RadioButton rbtnMine = rootView.findViewById(R.id.rbtn_mine);
            if (rbtnMine == null) {
                break missingId;
            }

            missingId = "rbtnMyAccount";
            RadioButton rbtnMyAccount = rootView.findViewById(R.id.rbtn_my_account);
            if (rbtnMyAccount == null) {
                break missingId;
            }

            missingId = "rbtnNatives";
            RadioButton rbtnNatives = rootView.findViewById(R.id.rbtn_natives);
            if (rbtnNatives == null) {
                break missingId;
            }

            missingId = "rbtnNews";
            RadioButton rbtnNews = rootView.findViewById(R.id.rbtn_news);
            if (rbtnNews == null) {
                break missingId;
            }

            missingId = "rbtnPost";
            TextView rbtnPost = rootView.findViewById(R.id.rbtn_post);
            if (rbtnPost == null) {
                break missingId;
            }

            missingId = "rbtnPostVip";
            TextView rbtnPostVip = rootView.findViewById(R.id.rbtn_post_vip);
            if (rbtnPostVip == null) {
                break missingId;
            }

            missingId = "rbtnVip";
            RadioButton rbtnVip = rootView.findViewById(R.id.rbtn_vip);
            if (rbtnVip == null) {
                break missingId;
            }

            missingId = "rvMainContainer";
            RelativeLayout rvMainContainer = rootView.findViewById(R.id.rv_main_container);
            if (rvMainContainer == null) {
                break missingId;
            }

            missingId = "tvAmountTip";
            TextView tvAmountTip = rootView.findViewById(R.id.tv_amount_tip);
            if (tvAmountTip == null) {
                break missingId;
            }

            missingId = "tvLocalNumNormal";
            TextView tvLocalNumNormal = rootView.findViewById(R.id.tv_local_num_normal);
            if (tvLocalNumNormal == null) {
                break missingId;
            }

            missingId = "tvLocalNumSpec";
            TextView tvLocalNumSpec = rootView.findViewById(R.id.tv_local_num_spec);
            if (tvLocalNumSpec == null) {
                break missingId;
            }

            missingId = "tvNoticeNum";
            TextView tvNoticeNum = rootView.findViewById(R.id.tv_notice_num);
            if (tvNoticeNum == null) {
                break missingId;
            }

            // Arguments are passed by position and many share the RadioButton or TextView type, so
            // swapping two would still compile but bind the wrong views; the order must match the
            // constructor's parameters. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ActivityMainWstBinding((RelativeLayout) rootView, bottomRbtns, content,
                    rbtnCircle, rbtnLocal, rbtnMessage, rbtnMine, rbtnMyAccount, rbtnNatives,
                    rbtnNews, rbtnPost, rbtnPostVip, rbtnVip, rvMainContainer, tvAmountTip,
            tvLocalNumNormal, tvLocalNumSpec, tvNoticeNum);
        }
        // The block always returns when every lookup succeeds, so this line runs only after a
        // break and names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
