/*
 * Binds a layout whose root is itself an ImageView, exposing that root through getRoot and a
 * looked-up ImageView through ivImg. Only one id is checked, so bind either returns a complete
 * binding or throws naming ivImg.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class GoodsDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private GoodsDetailsItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the returned view is the ImageView root itself.
    View root = inflater.inflate(R.layout.goods_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "ivImg";
      // View.findViewById also matches the view it is called on, so this lookup can succeed on the
      // root alone when the root carries this id; the id comes from the video module's R class.
      ImageView ivImg = rootView.findViewById(com.zennerix.video.R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      // The root must be an ImageView, or this cast throws ClassCastException.
      return new GoodsDetailsItemBinding((ImageView) rootView, ivImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
