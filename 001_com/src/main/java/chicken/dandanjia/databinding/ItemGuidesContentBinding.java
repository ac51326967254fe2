/*
 * Binds the guides content item: an icon image view and a title text view under a `LinearLayout`
 * root. `inflate` creates the tree detached, adds it to the parent when requested, and calls
 * `bind`. `bind` finds both views by ID and throws with the name of the first one missing.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class ItemGuidesContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemGuidesContentBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps `root` as the layout's top view; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_guides_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidesContentBinding bind(@NonNull View rootView) {
    String missingId;
    // The icon is looked up first, so if both views are absent the error names `ivIcon`.
    missingId: {
      missingId = "ivIcon";
      MyImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // The title ID comes from another module's R class, not from the app's own.
      TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found; the cast requires a `LinearLayout` root.
      return new ItemGuidesContentBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    // Only a `break` reaches this line, carrying the name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
