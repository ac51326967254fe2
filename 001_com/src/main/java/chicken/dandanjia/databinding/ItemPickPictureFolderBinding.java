/*
 * Binds a folder entry layout made of a LinearLayout root, a folder image and a folder name label.
 * Inflation goes through bind, which checks each required child in turn and throws on the first
 * one it cannot find.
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

public final class ItemPickPictureFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivFolderImage;

  @NonNull
  public final TextView tvFolderName;

  private ItemPickPictureFolderBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivFolderImage, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.ivFolderImage = ivFolderImage;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPictureFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters from the XML root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPictureFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve layout parameters here. Attaching is done separately, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pick_picture_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPictureFolderBinding bind(@NonNull View rootView) {
    // The children are checked in declaration order. When several are missing, only the first
    // one's name appears in the exception message.
    MyImageView ivFolderImage = rootView.findViewById(R.id.iv_folder_image);
    if (ivFolderImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivFolderImage"));
    }

    TextView tvFolderName = rootView.findViewById(R.id.tv_folder_name);
    if (tvFolderName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvFolderName"));
    }

    // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when both
    // children are found.
    return new ItemPickPictureFolderBinding((LinearLayout) rootView, ivFolderImage, tvFolderName);
  }
}
