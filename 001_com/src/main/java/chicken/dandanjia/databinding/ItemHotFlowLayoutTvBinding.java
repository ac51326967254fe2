/*
 * Binds the item_hot_flow_layout_tv layout: a LinearLayout root holding one text view and one
 * label image. inflate builds the views, optionally adds them to a parent, and defers to bind.
 * bind finds flow_text and then iv_hot_label, and creates the holder only after both are found.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemHotFlowLayoutTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowText;

  @NonNull
  public final ImageView ivHotLabel;

  private ItemHotFlowLayoutTvBinding(@NonNull LinearLayout rootView, @NonNull TextView flowText,
      @NonNull ImageView ivHotLabel) {
    this.rootView = rootView;
    this.flowText = flowText;
    this.ivHotLabel = ivHotLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotFlowLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotFlowLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the LinearLayout root itself, which the cast in
    // bind relies on. A true flag would return the parent instead.
    View root = inflater.inflate(R.layout.item_hot_flow_layout_tv, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotFlowLayoutTvBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      TextView flowText = rootView.findViewById(R.id.flow_text);
      if (flowText == null) {
        id = "flowText";
        break missingId;
      }
      ImageView ivHotLabel = rootView.findViewById(R.id.iv_hot_label);
      if (ivHotLabel == null) {
        id = "ivHotLabel";
        break missingId;
      }
      // Reached only when both lookups returned a view. If the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ItemHotFlowLayoutTvBinding((LinearLayout) rootView, flowText, ivHotLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
