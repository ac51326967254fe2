/*
 * Binds the item_other_channel_content_layout row, a RelativeLayout with an edit image and a text
 * view, to typed fields. The inflate overloads end in bind, which requires img_edit and then tv.
 * It throws a NullPointerException naming the first one it cannot find, so every returned holder
 * has both views.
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

public final class ItemOtherChannelContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imgEdit;

  @NonNull
  public final TextView tv;

  private ItemOtherChannelContentLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ItemOtherChannelContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherChannelContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row layout params from that parent
    // while returning the row itself.
    View root = inflater.inflate(R.layout.item_other_channel_content_layout, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherChannelContentLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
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
      return new ItemOtherChannelContentLayoutBinding((RelativeLayout) rootView, imgEdit, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
