/*
 * Binds the item_invite_egggroup layout: a LinearLayout root with a round avatar image, two small
 * images and three text views. The inflate overloads produce the view tree and pass its root to
 * bind, and bind can also be used on an existing root. bind resolves the six children in the order
 * of its parameters. It builds the holder only when none is missing.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.RoundImageView;

public final class ItemInviteEgggroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom RoundImageView, so the view with iv_item_account_avatar must be of that
   * class. A different class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView ivItemAccountAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvItemAccountDes;

  @NonNull
  public final TextView tvItemAccountInvite;

  @NonNull
  public final TextView tvItemAccountNickname;

  private ItemInviteEgggroupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivItemAccountAvatar, @NonNull ImageView ivLevel,
      @NonNull ImageView ivSex, @NonNull TextView tvItemAccountDes,
      @NonNull TextView tvItemAccountInvite, @NonNull TextView tvItemAccountNickname) {
    this.rootView = rootView;
    this.ivItemAccountAvatar = ivItemAccountAvatar;
    this.ivLevel = ivLevel;
    this.ivSex = ivSex;
    this.tvItemAccountDes = tvItemAccountDes;
    this.tvItemAccountInvite = tvItemAccountInvite;
    this.tvItemAccountNickname = tvItemAccountNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteEgggroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached with no parent, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteEgggroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it. Attach stays false so the
    // call returns the item root that bind casts.
    View root = inflater.inflate(R.layout.item_invite_egggroup, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteEgggroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      // Example: a layout missing both iv_level and tv_item_account_des fails at iv_level first,
      // so the message ends in ivLevel.
      RoundImageView ivItemAccountAvatar = rootView.findViewById(R.id.iv_item_account_avatar);
      if (ivItemAccountAvatar == null) {
        id = "ivItemAccountAvatar";
        break missingId;
      }
      ImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        id = "ivLevel";
        break missingId;
      }
      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        id = "ivSex";
        break missingId;
      }
      TextView tvItemAccountDes = rootView.findViewById(R.id.tv_item_account_des);
      if (tvItemAccountDes == null) {
        id = "tvItemAccountDes";
        break missingId;
      }
      TextView tvItemAccountInvite = rootView.findViewById(R.id.tv_item_account_invite);
      if (tvItemAccountInvite == null) {
        id = "tvItemAccountInvite";
        break missingId;
      }
      TextView tvItemAccountNickname = rootView.findViewById(R.id.tv_item_account_nickname);
      if (tvItemAccountNickname == null) {
        id = "tvItemAccountNickname";
        break missingId;
      }
      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemInviteEgggroupBinding((LinearLayout) rootView, ivItemAccountAvatar, ivLevel,
          ivSex, tvItemAccountDes, tvItemAccountInvite, tvItemAccountNickname);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
