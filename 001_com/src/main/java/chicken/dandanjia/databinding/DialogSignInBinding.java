/*
 * Wraps the inflated sign-in dialog layout, whose root is a FrameLayout, and gives typed
 * references to its nine child views. Both inflate overloads build the view tree from the dialog
 * layout and pass it to bind. bind looks up each child by ID in a fixed order and creates the
 * binding only when every one is found. The constructor is private, so bind is the only place an
 * instance is made, and each public field is final and set once. Callers read the fields directly,
 * and getRoot returns the top view to place in a dialog or container.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.RoundRelativeLayout;

import views.MyImageView;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to FrameLayout for
   * callers.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final RoundRelativeLayout rlShareBg;

  @NonNull
  public final TextView tvCurrentDayTime;

  @NonNull
  public final TextView tvCurrentSinginCount;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentWeek;

  @NonNull
  public final TextView tvLunarTime;

  @NonNull
  public final TextView tvShareFriend;

  @NonNull
  public final View viewBg;

  private DialogSignInBinding(@NonNull FrameLayout rootView, @NonNull MyImageView ivClose,
      @NonNull RoundRelativeLayout rlShareBg, @NonNull TextView tvCurrentDayTime,
      @NonNull TextView tvCurrentSinginCount, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvCurrentWeek, @NonNull TextView tvLunarTime,
      @NonNull TextView tvShareFriend, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlShareBg = rlShareBg;
    this.tvCurrentDayTime = tvCurrentDayTime;
    this.tvCurrentSinginCount = tvCurrentSinginCount;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentWeek = tvCurrentWeek;
    this.tvLunarTime = tvLunarTime;
    this.tvShareFriend = tvShareFriend;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root takes no layout params from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are computed against it. Passing false
    // stops the inflater from adding the view. The addView below does that when asked, and it runs
    // before bind.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // Each step sets missingId and then breaks out of this labeled block on null. The first absent
    // view is therefore the one reported, and later IDs are never searched. For example, a layout
    // without tv_current_time stops at that step with a message ending in tvCurrentTime, the field
    // name rather than the resource name.
    missingId: {
      missingId = "ivClose";
      MyImageView ivClose = (MyImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "rlShareBg";
      RoundRelativeLayout rlShareBg = (RoundRelativeLayout) rootView.findViewById(R.id.rl_share_bg);
      if (rlShareBg == null) {
        break missingId;
      }

      missingId = "tvCurrentDayTime";
      TextView tvCurrentDayTime = (TextView) rootView.findViewById(R.id.tv_current_day_time);
      if (tvCurrentDayTime == null) {
        break missingId;
      }

      missingId = "tvCurrentSinginCount";
      TextView tvCurrentSinginCount = (TextView) rootView.findViewById(R.id.tv_current_singin_count);
      if (tvCurrentSinginCount == null) {
        break missingId;
      }

      missingId = "tvCurrentTime";
      TextView tvCurrentTime = (TextView) rootView.findViewById(R.id.tv_current_time);
      if (tvCurrentTime == null) {
        break missingId;
      }

      missingId = "tvCurrentWeek";
      TextView tvCurrentWeek = (TextView) rootView.findViewById(R.id.tv_current_week);
      if (tvCurrentWeek == null) {
        break missingId;
      }

      missingId = "tvLunarTime";
      TextView tvLunarTime = (TextView) rootView.findViewById(R.id.tv_lunar_time);
      if (tvLunarTime == null) {
        break missingId;
      }

      missingId = "tvShareFriend";
      TextView tvShareFriend = (TextView) rootView.findViewById(R.id.tv_share_friend);
      if (tvShareFriend == null) {
        break missingId;
      }

      missingId = "viewBg";
      // No cast is needed because the field is typed as plain View, so a view of any type with
      // this ID is accepted.
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the inflated root to be a
      // FrameLayout and otherwise throws ClassCastException.
      return new DialogSignInBinding((FrameLayout) rootView, ivClose, rlShareBg, tvCurrentDayTime,
          tvCurrentSinginCount, tvCurrentTime, tvCurrentWeek, tvLunarTime, tvShareFriend, viewBg);
    }
    // An absent view becomes an exception instead of a null field, which is what lets every field
    // keep its non-null annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
