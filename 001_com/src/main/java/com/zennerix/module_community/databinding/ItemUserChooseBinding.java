/*
 * Binds the item_user_choose layout: a LinearLayout root holding a CheckBox, a RoundImageView and
 * a TextView. Both inflate overloads inflate the tree and pass its root to bind, and bind also
 * works on a view inflated by other code. Each child is found once there, so callers read these
 * fields instead of searching the tree again.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.RoundImageView;

public final class ItemUserChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckUserSelect;

  @NonNull
  public final RoundImageView ivItemAccountAvatar;

  @NonNull
  public final TextView tvItemAccountNickname;

  private ItemUserChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckUserSelect,
      @NonNull RoundImageView ivItemAccountAvatar, @NonNull TextView tvItemAccountNickname) {
    this.rootView = rootView;
    this.ckUserSelect = ckUserSelect;
    this.ivItemAccountAvatar = ivItemAccountAvatar;
    this.tvItemAccountNickname = tvItemAccountNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes yield no layout params, and the caller
    // must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserChooseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Ids are checked in the order ck_user_select, iv_item_account_avatar,
    // tv_item_account_nickname. If the first two exist but the nickname view does not, the error
    // names tvItemAccountNickname.
    missingId: {
      id = R.id.ck_user_select;
      CheckBox ckUserSelect = rootView.findViewById(id);
      if (ckUserSelect == null) {
        missingId = "ckUserSelect";
        break missingId;
      }

      id = R.id.iv_item_account_avatar;
      RoundImageView ivItemAccountAvatar = rootView.findViewById(id);
      if (ivItemAccountAvatar == null) {
        missingId = "ivItemAccountAvatar";
        break missingId;
      }

      id = R.id.tv_item_account_nickname;
      TextView tvItemAccountNickname = rootView.findViewById(id);
      if (tvItemAccountNickname == null) {
        missingId = "tvItemAccountNickname";
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemUserChooseBinding((LinearLayout) rootView, ckUserSelect, ivItemAccountAvatar,
          tvItemAccountNickname);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
