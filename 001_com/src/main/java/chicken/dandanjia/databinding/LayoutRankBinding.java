/*
 * Binds the layout_rank layout, a FrameLayout root holding three image views, a title, several
 * plain views and a nested FrameLayout, to typed public fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id in a fixed order and either builds
 * the binding or throws naming the first missing view. The title lookup uses an id from another
 * module's R class, so this layout depends on that module's resources too.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutRankBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is distinct from rlRankLayout, which is a FrameLayout found by
   * its own id inside the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final FrameLayout rlRankLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFirst;

  @NonNull
  public final View vHead;

  @NonNull
  public final View vSecond;

  @NonNull
  public final View vThird;

  private LayoutRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull FrameLayout rlRankLayout, @NonNull TextView tvTitle, @NonNull View vFirst,
      @NonNull View vHead, @NonNull View vSecond, @NonNull View vThird) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.rlRankLayout = rlRankLayout;
    this.tvTitle = tvTitle;
    this.vFirst = vFirst;
    this.vHead = vHead;
    this.vSecond = vSecond;
    this.vThird = vThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is this layout's root, which bind casts
    // to FrameLayout. Attaching is done by hand below, and only when asked. That branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before every lookup, so breaking out names the first view whose id is
    // absent. For example, a layout lacking both v_head and v_third reports vHead, since it is
    // searched first.
    missingView: {
      missingId = "ivFirst";
      ImageView ivFirst = rootView.findViewById(R.id.iv_first);
      if (ivFirst == null) {
        break missingView;
      }

      missingId = "ivSecond";
      ImageView ivSecond = rootView.findViewById(R.id.iv_second);
      if (ivSecond == null) {
        break missingView;
      }

      missingId = "ivThird";
      ImageView ivThird = rootView.findViewById(R.id.iv_third);
      if (ivThird == null) {
        break missingView;
      }

      missingId = "rlRankLayout";
      FrameLayout rlRankLayout = rootView.findViewById(R.id.rl_rank_layout);
      if (rlRankLayout == null) {
        break missingView;
      }

      missingId = "tvTitle";
      // This id comes from com.zennerix.video.R, not the app's R, so renaming it in that module breaks
      // this lookup.
      TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        break missingView;
      }

      missingId = "vFirst";
      View vFirst = rootView.findViewById(R.id.v_first);
      if (vFirst == null) {
        break missingView;
      }

      missingId = "vHead";
      View vHead = rootView.findViewById(R.id.v_head);
      if (vHead == null) {
        break missingView;
      }

      missingId = "vSecond";
      View vSecond = rootView.findViewById(R.id.v_second);
      if (vSecond == null) {
        break missingView;
      }

      missingId = "vThird";
      View vThird = rootView.findViewById(R.id.v_third);
      if (vThird == null) {
        break missingView;
      }

      // The cast needs rootView to be a FrameLayout. Passing the root of some other layout fails
      // here even if every id was found.
      return new LayoutRankBinding((FrameLayout) rootView, ivFirst, ivSecond, ivThird, rlRankLayout,
          tvTitle, vFirst, vHead, vSecond, vThird);
    }
    // Only reachable through a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
