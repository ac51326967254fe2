/*
 * Binds the item_my_channel_content_layout row, a RelativeLayout with an edit image and a text
 * view, to typed fields. The inflate overloads lead into bind, which looks up both children in
 * order. It throws a NullPointerException naming whichever is missing first, so a constructed
 * holder has no null field.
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

import views.MyImageView;

public final class ItemMyChannelContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgEdit;

  @NonNull
  public final TextView tv;

  private ItemMyChannelContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView imgEdit, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChannelContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself, which bind needs for its
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.item_my_channel_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelContentLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    // If img_edit is missing, name is still "imgEdit" when the break reaches the throw. tv is only
    // checked after imgEdit succeeds.
    missingId: {
      name = "imgEdit";
      MyImageView imgEdit = rootView.findViewById(R.id.img_edit);
      if (imgEdit == null) {
        break missingId;
      }

      name = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemMyChannelContentLayoutBinding((RelativeLayout) rootView, imgEdit, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
