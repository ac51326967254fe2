/*
 * Binds a topic item with a ConstraintLayout root, a logo image and a title label. inflate always
 * creates the view detached, adds it to the parent when asked and then calls bind. bind checks
 * both children and throws a NullPointerException naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemRecycleTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same iv_logo id as the post item layout, so code handling both can set the logo the
   * same way.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemRecycleTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_recycle_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleTopicBinding bind(@NonNull View rootView) {
    // The logo is checked first, so if both views are missing the message names ivLogo.
    ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
    if (ivLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivLogo"));
    }

    // The title id resolves through com.zennerix.video.R, not this module's R.
    TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    // The cast throws if the root is not a ConstraintLayout.
    return new ItemRecycleTopicBinding((ConstraintLayout) rootView, ivLogo, tvTitle);
  }
}
