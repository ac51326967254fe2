/*
 * Holds typed references to the eight child views of layout_note_post_tip and to its
 * ConstraintLayout root. Callers inflate the layout through either inflate overload, or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each child by id once and
 * stores the results in final fields. After that, callers read the public fields directly with no
 * further lookups.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutNotePostTipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout before storing it,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMaskBg;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBottomBg;

  private LayoutNotePostTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMaskBg, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull RecyclerView rvPost, @NonNull RecyclerView rvTopic, @NonNull TextView tvTips,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMaskBg = ivMaskBg;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.rvPost = rvPost;
    this.rvTopic = rvTopic;
    this.tvTips = tvTips;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotePostTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotePostTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately below, so inflate hands back the
    // layout's own root rather than the parent, and bind needs that root. The parent is still
    // passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.layout_note_post_tip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotePostTipBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores its field name in missingId before searching. A break out of this labelled
    // block therefore leaves the name of the first absent view for the exception below. For
    // example, if iv_close is found but iv_mask_bg is not, the message ends in ivMaskBg and the
    // remaining ids are not searched.
    missingView: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingView;
      }

      missingId = "ivMaskBg";
      ImageView ivMaskBg = rootView.findViewById(R.id.iv_mask_bg);
      if (ivMaskBg == null) {
        break missingView;
      }

      missingId = "lineLeft";
      View lineLeft = rootView.findViewById(R.id.line_left);
      if (lineLeft == null) {
        break missingView;
      }

      missingId = "lineRight";
      View lineRight = rootView.findViewById(R.id.line_right);
      if (lineRight == null) {
        break missingView;
      }

      missingId = "rvPost";
      RecyclerView rvPost = rootView.findViewById(R.id.rv_post);
      if (rvPost == null) {
        break missingView;
      }

      missingId = "rvTopic";
      RecyclerView rvTopic = rootView.findViewById(R.id.rv_topic);
      if (rvTopic == null) {
        break missingView;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingView;
      }

      missingId = "viewBottomBg";
      View viewBottomBg = rootView.findViewById(R.id.view_bottom_bg);
      if (viewBottomBg == null) {
        break missingView;
      }

      return new LayoutNotePostTipBinding((ConstraintLayout) rootView, ivClose, ivMaskBg, lineLeft,
          lineRight, rvPost, rvTopic, tvTips, viewBottomBg);
    }
    // Reached only by a break, that is, when some required id has no view under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
