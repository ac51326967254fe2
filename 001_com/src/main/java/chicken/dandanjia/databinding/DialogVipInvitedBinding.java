/*
 * Binds the VIP invitation dialog layout, whose root is a CardView, to four typed child views.
 * inflate builds the tree from the dialog layout and passes it to bind. bind resolves each ID in
 * order and constructs the binding only if all are found. A missing view raises an exception
 * naming the field, so a returned binding never holds a null field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.ClickButton;

public final class DialogVipInvitedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ClickButton cbVipInvite;

  @NonNull
  public final LinearLayout llyVipInvited;

  /**
   * Declared as Button even though the name starts with tv. The cast in bind requires the view
   * under this ID to be a Button or a subclass.
   */
  @NonNull
  public final Button tvVipInviteNowarn;

  @NonNull
  public final TextView tvVipInviteTitle;

  private DialogVipInvitedBinding(@NonNull CardView rootView, @NonNull ClickButton cbVipInvite,
      @NonNull LinearLayout llyVipInvited, @NonNull Button tvVipInviteNowarn,
      @NonNull TextView tvVipInviteTitle) {
    this.rootView = rootView;
    this.cbVipInvite = cbVipInvite;
    this.llyVipInvited = llyVipInvited;
    this.tvVipInviteNowarn = tvVipInviteNowarn;
    this.tvVipInviteTitle = tvVipInviteTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding the view is left to the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipInvitedBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // The first lookup that returns null ends the block, and its field name is reported. For
    // example, a layout lacking cb_vip_invite reports cbVipInvite and checks nothing further.
    missingId: {
      missingId = "cbVipInvite";
      ClickButton cbVipInvite = (ClickButton) rootView.findViewById(R.id.cb_vip_invite);
      if (cbVipInvite == null) {
        break missingId;
      }

      missingId = "llyVipInvited";
      LinearLayout llyVipInvited = (LinearLayout) rootView.findViewById(R.id.lly_vip_invited);
      if (llyVipInvited == null) {
        break missingId;
      }

      missingId = "tvVipInviteNowarn";
      Button tvVipInviteNowarn = (Button) rootView.findViewById(R.id.tv_vip_invite_nowarn);
      if (tvVipInviteNowarn == null) {
        break missingId;
      }

      missingId = "tvVipInviteTitle";
      TextView tvVipInviteTitle = (TextView) rootView.findViewById(R.id.tv_vip_invite_title);
      if (tvVipInviteTitle == null) {
        break missingId;
      }

      // Only reached when all four views exist. The root cast throws if the top element is not a
      // CardView.
      return new DialogVipInvitedBinding((CardView) rootView, cbVipInvite, llyVipInvited,
          tvVipInviteNowarn, tvVipInviteTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
