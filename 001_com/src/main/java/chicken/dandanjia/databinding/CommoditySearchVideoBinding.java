/*
 * View-binding holder for the commodity_search_video layout, with a RelativeLayout root and two
 * ImageViews, ivStep and ivVideo. inflate produces the view tree and passes it to bind. bind
 * fetches ivStep, then ivVideo, and returns the holder only if both are present; otherwise it
 * throws a NullPointerException with the missing field's name.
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

public final class CommoditySearchVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Private; bind supplies both ImageViews after its null checks.
   */
  private CommoditySearchVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStep,
      @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.commodity_search_video, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditySearchVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "ivStep";
      // Checked before ivVideo, so a layout lacking both reports ivStep.
      ImageView ivStep = rootView.findViewById(R.id.iv_step);
      if (ivStep == null) {
        break missingId;
      }

      missingId = "ivVideo";
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of any other type.
      return new CommoditySearchVideoBinding((RelativeLayout) rootView, ivStep, ivVideo);
    }
    // For example, "Missing required view with ID: ivVideo" when R.id.iv_video is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
