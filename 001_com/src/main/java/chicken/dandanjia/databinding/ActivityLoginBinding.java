/*
 * Gives typed access to the child views of the activity_login layout so callers do not repeat id
 * lookups. Both inflate overloads create the layout and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up eleven child views by id in a fixed order
 * and builds the holder only when every one is found. The first absent id stops the lookup and is
 * reported in a NullPointerException. The root must be a RelativeLayout, because bind casts it
 * before handing it to the constructor.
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
import views.TitleBar;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * view tree it was built from.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, kept private and exposed only through getRoot; it is a
     * different view from the mRootView child found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView here, while the other login bindings bind the same check_box id as a
     * CheckBox; the lookup result is assigned to this type, so the view under that id must be a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView checkBox;

    @NonNull
    public final MyImageView ivLogo;

    @NonNull
    public final LinearLayout layoutServiceAgree;

    @NonNull
    public final LinearLayout layoutWeChat;

    @NonNull
    public final LinearLayout llBack;

    /**
     * A RelativeLayout found inside the tree by id, not the binding's root, so code that needs the
     * top-level view must use getRoot instead.
     */
    @NonNull
    public final RelativeLayout mRootView;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvPrivate;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvWeChat;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkBox,
                                 @NonNull MyImageView ivLogo, @NonNull LinearLayout layoutServiceAgree,
                                 @NonNull LinearLayout layoutWeChat, @NonNull LinearLayout llBack,
                                 @NonNull RelativeLayout mRootView, @NonNull TitleBar titlebar,
                                 @NonNull TextView tvAppName, @NonNull TextView tvPrivate,
                                 @NonNull TextView tvServiceAgreement, @NonNull TextView tvWeChat) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivLogo = ivLogo;
        this.layoutServiceAgree = layoutServiceAgree;
        this.layoutWeChat = layoutWeChat;
        this.llBack = llBack;
        this.mRootView = mRootView;
        this.titlebar = titlebar;
        this.tvAppName = tvAppName;
        this.tvPrivate = tvPrivate;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvWeChat = tvWeChat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and the view is left unattached until the caller adds getRoot to a hierarchy
        // or sets it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below; with true the inflater
        // would return the parent instead of the layout root, and bind would then search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Holds the field name of the lookup in progress, so whichever break leaves the labeled
        // block, the throw after it reports the right view.
        String missingId;
        missingId:
        {
            // For example, if check_box is found but iv_logo is not, the second break leaves
            // missingId as "ivLogo", the remaining lookups never run, and the message reads
            // "Missing required view with ID: ivLogo".
            missingId = "checkBox";
            TextView checkBox = rootView.findViewById(R.id.check_box);
            if (checkBox == null) {
                break missingId;
            }

            missingId = "ivLogo";
            MyImageView ivLogo = rootView.findViewById(R.id.iv_logo);
            if (ivLogo == null) {
                break missingId;
            }

            missingId = "layoutServiceAgree";
            LinearLayout layoutServiceAgree = rootView.findViewById(R.id.layout_service_agree);
            if (layoutServiceAgree == null) {
                break missingId;
            }

            missingId = "layoutWeChat";
            LinearLayout layoutWeChat = rootView.findViewById(R.id.layout_wechat);
            if (layoutWeChat == null) {
                break missingId;
            }

            missingId = "llBack";
            // This id comes from another module's R class rather than this package's, so the
            // layout must hold a view with that module's ll_back id.
            LinearLayout llBack = rootView.findViewById(com.zennerix.module_mine.R.id.ll_back);
            if (llBack == null) {
                break missingId;
            }

            missingId = "mRootView";
            RelativeLayout mRootView = rootView.findViewById(R.id.mRootView);
            if (mRootView == null) {
                break missingId;
            }

            missingId = "titlebar";
            // Like ll_back, this id is taken from a different module's R class, and the view under
            // it must be a TitleBar or a subclass.
            TitleBar titlebar = rootView.findViewById(com.zennerix.video.R.id.titlebar);
            if (titlebar == null) {
                break missingId;
            }

            missingId = "tvAppName";
            TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
            if (tvAppName == null) {
                break missingId;
            }

            missingId = "tvPrivate";
            TextView tvPrivate = rootView.findViewById(R.id.tv_private);
            if (tvPrivate == null) {
                break missingId;
            }

            missingId = "tvServiceAgreement";
            TextView tvServiceAgreement = rootView.findViewById(R.id.tv_service_agreement);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            missingId = "tvWeChat";
            TextView tvWeChat = rootView.findViewById(R.id.tvWeChat);
            if (tvWeChat == null) {
                break missingId;
            }

            // Reached only after all eleven lookups return a view; the cast throws
            // ClassCastException if the given root is not a RelativeLayout.
            return new ActivityLoginBinding((RelativeLayout) rootView, checkBox, ivLogo,
                    layoutServiceAgree, layoutWeChat, llBack, mRootView, titlebar, tvAppName,
                    tvPrivate, tvServiceAgreement, tvWeChat);
        }
        // The block above ends in a return, so this line runs only after a break and missingId
        // always names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
