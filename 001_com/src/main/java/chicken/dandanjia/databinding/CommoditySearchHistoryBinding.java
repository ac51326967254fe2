/*
 * View-binding holder for the commodity_search_history layout, with a RelativeLayout root, a
 * TagFlowLayout for history entries and an ImageView for clearing them. inflate always routes the
 * new tree through bind. bind looks up the flow layout first and then the clear icon. It throws a
 * NullPointerException naming whichever of the two it finds missing first.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class CommoditySearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayoutHistory;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * Private; bind passes both views only after checking each is non-null.
   */
  private CommoditySearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flowLayoutHistory, @NonNull ImageView ivClearHistory) {
    this.rootView = rootView;
    this.flowLayoutHistory = flowLayoutHistory;
    this.ivClearHistory = ivClearHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, even when it was added to a parent.
    return rootView;
  }

  @NonNull
  public static CommoditySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.commodity_search_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditySearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "flowLayoutHistory";
      // Checked before ivClearHistory, so a layout missing both reports flowLayoutHistory.
      TagFlowLayout flowLayoutHistory = rootView.findViewById(R.id.flow_layout_history);
      if (flowLayoutHistory == null) {
        break missingId;
      }

      missingId = "ivClearHistory";
      ImageView ivClearHistory = rootView.findViewById(R.id.iv_clear_history);
      if (ivClearHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CommoditySearchHistoryBinding((RelativeLayout) rootView, flowLayoutHistory,
          ivClearHistory);
    }
    // For example, "Missing required view with ID: ivClearHistory" when only the clear icon is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
