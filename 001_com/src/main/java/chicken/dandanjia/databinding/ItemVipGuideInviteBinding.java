/*
 * Holds references to a two-child item layout under a LinearLayout root: a MyImageView and a
 * TextView. inflate builds the tree from R.layout.item_vip_guide_invite and passes it to bind,
 * which finds both children by id and throws NullPointerException naming the first one absent.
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

public final class ItemVipGuideInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivVipInvite;

  @NonNull
  public final TextView tvVipInviteName;

  private ItemVipGuideInviteBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivVipInvite, @NonNull TextView tvVipInviteName) {
    this.rootView = rootView;
    this.ivVipInvite = ivVipInvite;
    this.tvVipInviteName = tvVipInviteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGuideInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGuideInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated view, not parent, is returned; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_guide_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGuideInviteBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookup order decides which name is reported; if both ids are missing, the message names
    // ivVipInvite.
    missingId: {
      id = R.id.iv_vip_invite;
      MyImageView ivVipInvite = rootView.findViewById(id);
      if (ivVipInvite == null) {
        missingId = "ivVipInvite";
        break missingId;
      }

      id = R.id.tv_vip_invite_name;
      TextView tvVipInviteName = rootView.findViewById(id);
      if (tvVipInviteName == null) {
        missingId = "tvVipInviteName";
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVipGuideInviteBinding((LinearLayout) rootView, ivVipInvite, tvVipInviteName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
