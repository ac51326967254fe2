/*
 * Binds the pull-new dialog: a FrameLayout root with four LinearLayout rows and a gray background
 * view. Both inflate overloads end in bind, which resolves the five children by id in field order
 * and throws on the first one it cannot find, so an instance always has every child. All lookups
 * use the app R class.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class DialogPullNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llLossQuality;

  @NonNull
  public final LinearLayout llNotInterested;

  @NonNull
  public final LinearLayout llRepeat;

  /**
   * Typed as plain View, so any view class used for view_gray_bg in the layout is accepted.
   */
  @NonNull
  public final View viewGrayBg;

  private DialogPullNewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAuthor,
      @NonNull LinearLayout llLossQuality, @NonNull LinearLayout llNotInterested,
      @NonNull LinearLayout llRepeat, @NonNull View viewGrayBg) {
    this.rootView = rootView;
    this.llAuthor = llAuthor;
    this.llLossQuality = llLossQuality;
    this.llNotInterested = llNotInterested;
    this.llRepeat = llRepeat;
    this.viewGrayBg = viewGrayBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPullNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPullNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; the optional attach happens on
    // the next lines.
    View root = inflater.inflate(R.layout.dialog_pull_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPullNewBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      LinearLayout llAuthor = rootView.findViewById(R.id.ll_author);
      if (llAuthor == null) {
        missingId = "llAuthor";
        break missingId;
      }

      LinearLayout llLossQuality = rootView.findViewById(R.id.ll_loss_quality);
      if (llLossQuality == null) {
        missingId = "llLossQuality";
        break missingId;
      }

      LinearLayout llNotInterested = rootView.findViewById(R.id.ll_not_interested);
      if (llNotInterested == null) {
        missingId = "llNotInterested";
        break missingId;
      }

      LinearLayout llRepeat = rootView.findViewById(R.id.ll_repeat);
      if (llRepeat == null) {
        missingId = "llRepeat";
        break missingId;
      }

      View viewGrayBg = rootView.findViewById(R.id.view_gray_bg);
      if (viewGrayBg == null) {
        missingId = "viewGrayBg";
        break missingId;
      }

      // The FrameLayout cast needs the layout's top element to be a FrameLayout, or a
      // ClassCastException follows.
      return new DialogPullNewBinding((FrameLayout) rootView, llAuthor, llLossQuality,
          llNotInterested, llRepeat, viewGrayBg);
    }
    // Only a break leads here; a missing ll_repeat, for instance, ends with "Missing required view
    // with ID: llRepeat".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
