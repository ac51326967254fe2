/*
 * Binds the item_my_subscribe row, a RelativeLayout with an avatar image and two text views, to
 * typed fields. Both inflate paths end in bind, which looks up the three children in a fixed order
 * and stops at the first missing one. The label block and the name variable carry that child's
 * field name to the NullPointerException, so a returned holder always has all three views.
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

public final class ItemMySubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivAvatar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAuthor;

  private ItemMySubscribeBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivAvatar,
      @NonNull TextView tvAttention, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAttention = tvAttention;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root, not the parent, which keeps the
    // later cast valid.
    View root = inflater.inflate(R.layout.item_my_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscribeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    // For example, if iv_avatar is present but tv_attention is not, the second break leaves name
    // as "tvAttention" and the tv_author lookup never runs.
    missingId: {
      name = "ivAvatar";
      MyImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      name = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      name = "tvAuthor";
      TextView tvAuthor = rootView.findViewById(R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      return new ItemMySubscribeBinding((RelativeLayout) rootView, ivAvatar, tvAttention, tvAuthor);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
