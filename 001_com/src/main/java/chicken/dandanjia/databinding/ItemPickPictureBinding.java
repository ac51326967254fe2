/*
 * Wraps a picture item layout whose root is a custom image view and exposes that picture view as a
 * typed field. Both inflate overloads end in bind, which looks up the required child and fails
 * fast if it is absent.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

/**
 * Holds the layout's root and its picture view. The two may be the same object, because
 * findViewById also matches the view it is called on.
 */
public final class ItemPickPictureBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  @NonNull
  public final MyImageView ivPicture;

  private ItemPickPictureBinding(@NonNull MyImageView rootView, @NonNull MyImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. A true
    // attachToParent with a null parent therefore throws when addView is called.
    View root = inflater.inflate(R.layout.item_pick_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPictureBinding bind(@NonNull View rootView) {
    // If the root itself carries iv_picture, this returns the root, so both fields point to one
    // view.
    MyImageView ivPicture = rootView.findViewById(R.id.iv_picture);
    if (ivPicture == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPicture"));
    }

    // The cast throws ClassCastException when the inflated root is not a MyImageView.
    return new ItemPickPictureBinding((MyImageView) rootView, ivPicture);
  }
}
