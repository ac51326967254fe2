/*
 * Binds the upgrade dialog layout, whose root is a RelativeLayout, to eight typed child views for
 * callers to fill and wire. The inflate overloads create the tree and delegate to bind. bind
 * resolves each ID in order, building the instance only when all are found and otherwise throwing
 * with the missing field's name. Because every field is final and non-null, code using the binding
 * can dereference any of them without checks.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRemindLater;

  @NonNull
  public final TextView btnUpgradeNow;

  /**
   * Typed as the custom image view, so the view under iv_cancle must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final MyImageView ivCancle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private DialogUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRemindLater, @NonNull TextView btnUpgradeNow,
      @NonNull MyImageView ivCancle, @NonNull LinearLayout llContent,
      @NonNull ScrollView slContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnRemindLater = btnRemindLater;
    this.btnUpgradeNow = btnUpgradeNow;
    this.ivCancle = ivCancle;
    this.llContent = llContent;
    this.slContent = slContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate itself never adds the view. The explicit addView
    // follows only when attachToParent is true, and bind runs after either way.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // The labeled block is left at the first null lookup, so only that field name reaches the
    // exception. Nothing after it is searched.
    missingId: {
      missingId = "btnRemindLater";
      TextView btnRemindLater = (TextView) rootView.findViewById(R.id.btnRemindLater);
      if (btnRemindLater == null) {
        break missingId;
      }

      missingId = "btnUpgradeNow";
      TextView btnUpgradeNow = (TextView) rootView.findViewById(R.id.btnUpgradeNow);
      if (btnUpgradeNow == null) {
        break missingId;
      }

      missingId = "ivCancle";
      // The cast is checked at runtime. A plain ImageView with this ID would throw
      // ClassCastException rather than the missing-view error.
      MyImageView ivCancle = (MyImageView) rootView.findViewById(R.id.iv_cancle);
      if (ivCancle == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "slContent";
      ScrollView slContent = (ScrollView) rootView.findViewById(R.id.slContent);
      if (slContent == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // tv_title is resolved through com.zennerix.video.R, so the layout must declare that ID rather
      // than one of the app's own.
      TextView tvTitle = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = (TextView) rootView.findViewById(R.id.tvVersion);
      if (tvVersion == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root must be a RelativeLayout for this cast to pass.
      return new DialogUpgradeBinding((RelativeLayout) rootView, btnRemindLater, btnUpgradeNow,
          ivCancle, llContent, slContent, tvContent, tvTitle, tvVersion);
    }
    // Thrown for the first absent ID only. Adding a new view to the layout needs a matching lookup
    // before this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
