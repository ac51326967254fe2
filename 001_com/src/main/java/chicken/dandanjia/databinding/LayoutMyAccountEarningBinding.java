/*
 * Binds the layout_my_account_earning layout, whose root is a RelativeLayout rather than a
 * LinearLayout, to three text-view fields. Callers can inflate through either inflate method or
 * wrap an existing view with bind. Both paths end in bind, which checks the count, tag and title
 * views in that order and throws on the first one that is absent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutMyAccountEarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMyAccountEarningCount;

  @NonNull
  public final TextView tvMyAccountEarningTag;

  @NonNull
  public final TextView tvMyAccountEarningTitle;

  /**
   * Only bind calls this, once all three views have been found, so it stores them without checks.
   */
  private LayoutMyAccountEarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMyAccountEarningCount, @NonNull TextView tvMyAccountEarningTag,
      @NonNull TextView tvMyAccountEarningTitle) {
    this.rootView = rootView;
    this.tvMyAccountEarningCount = tvMyAccountEarningCount;
    this.tvMyAccountEarningTag = tvMyAccountEarningTag;
    this.tvMyAccountEarningTitle = tvMyAccountEarningTitle;
  }

  /**
   * Returns the RelativeLayout root, so callers using getRoot get that type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAccountEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only provides layout params. The explicit
   * addView then attaches the root when requested, which needs a non-null parent.
   */
  @NonNull
  public static LayoutMyAccountEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_account_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountEarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    // missingField is reassigned before every lookup, so after a break it names the view that just
    // failed, for example tvMyAccountEarningTag if the second lookup returns null.
    missingId: {
      id = R.id.tv_my_account_earning_count;
      missingField = "tvMyAccountEarningCount";
      TextView tvMyAccountEarningCount = rootView.findViewById(id);
      if (tvMyAccountEarningCount == null) {
        break missingId;
      }

      id = R.id.tv_my_account_earning_tag;
      missingField = "tvMyAccountEarningTag";
      TextView tvMyAccountEarningTag = rootView.findViewById(id);
      if (tvMyAccountEarningTag == null) {
        break missingId;
      }

      id = R.id.tv_my_account_earning_title;
      missingField = "tvMyAccountEarningTitle";
      TextView tvMyAccountEarningTitle = rootView.findViewById(id);
      if (tvMyAccountEarningTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new LayoutMyAccountEarningBinding((RelativeLayout) rootView, tvMyAccountEarningCount,
          tvMyAccountEarningTag, tvMyAccountEarningTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
