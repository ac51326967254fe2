/*
 * Binds a post item layout whose ConstraintLayout root holds an inner container, a logo, a
 * subtitle list and two text labels. inflate always inflates detached, attaches on request and
 * then calls bind. bind looks up the five children in a fixed order and throws on the first one it
 * cannot find. The resulting object only holds references and sets no content.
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

public final class ItemRecyclePostBinding implements ViewBinding {
  /**
   * The root is kept separately from clPost. The two are the same view only if the root itself
   * carries cl_post.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Only the list reference is exposed here. Its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvSubTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPost, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvSubTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPost = clPost;
    this.ivLogo = ivLogo;
    this.rvSubTitle = rvSubTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_recycle_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclePostBinding bind(@NonNull View rootView) {
    // The lookups run in the order clPost, ivLogo, rvSubTitle, tvSubTitle, tvTitle. For example,
    // with both the logo and the title missing, the exception names ivLogo.
    ConstraintLayout clPost = rootView.findViewById(R.id.cl_post);
    if (clPost == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("clPost"));
    }

    ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
    if (ivLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivLogo"));
    }

    // The id spelling rv_subTitle must match the layout exactly, because the lookup is by resource
    // id.
    RecyclerView rvSubTitle = rootView.findViewById(R.id.rv_subTitle);
    if (rvSubTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvSubTitle"));
    }

    // The subtitle and title ids come from com.zennerix.video.R, so the layout must use those ids.
    TextView tvSubTitle = rootView.findViewById(com.zennerix.video.R.id.tv_subTitle);
    if (tvSubTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSubTitle"));
    }

    TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    // The cast throws ClassCastException if bind is given a view whose root is not a
    // ConstraintLayout.
    return new ItemRecyclePostBinding((ConstraintLayout) rootView, clPost, ivLogo, rvSubTitle,
        tvSubTitle, tvTitle);
  }
}
