/*
 * View-binding holder for the commodity_search_hot layout, with a RelativeLayout root, a
 * TagFlowLayout and a TextView stored as ivHotLabel. inflate always finishes by calling bind. bind
 * checks the flow layout and then the label, building the holder only when both exist and
 * otherwise throwing a NullPointerException naming the missing field.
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

import com.zhy.view.flowlayout.TagFlowLayout;

public final class CommoditySearchHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayoutHot;

  /**
   * Typed TextView despite its iv prefix; bind looks it up as a TextView.
   */
  @NonNull
  public final TextView ivHotLabel;

  /**
   * Private; bind is the only caller, and it supplies both views already checked for null.
   */
  private CommoditySearchHotBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flowLayoutHot, @NonNull TextView ivHotLabel) {
    this.rootView = rootView;
    this.flowLayoutHot = flowLayoutHot;
    this.ivHotLabel = ivHotLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditySearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditySearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.commodity_search_hot, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditySearchHotBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "flowLayoutHot";
      // The flow layout is checked first, so when both children are missing the message names
      // flowLayoutHot.
      TagFlowLayout flowLayoutHot = rootView.findViewById(R.id.flow_layout_hot);
      if (flowLayoutHot == null) {
        break missingId;
      }

      missingId = "ivHotLabel";
      TextView ivHotLabel = rootView.findViewById(R.id.iv_hot_label);
      if (ivHotLabel == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new CommoditySearchHotBinding((RelativeLayout) rootView, flowLayoutHot, ivHotLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
