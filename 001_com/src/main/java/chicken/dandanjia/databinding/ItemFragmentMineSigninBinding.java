/*
 * Gives typed access to the sign-in item layout: its root `LinearLayout` plus one image and two
 * text views. `inflate` builds the view tree without attaching it, optionally adds it to the
 * parent, and hands it to `bind`. `bind` looks up each required child by ID in a fixed order.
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

public final class ItemFragmentMineSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivEightfooter;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvReward;

  private ItemFragmentMineSigninBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivEightfooter, @NonNull TextView tvDay, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivEightfooter = ivEightfooter;
    this.tvDay = tvDay;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMineSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMineSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so `bind` receives the layout's own root instead
    // of the parent. The attach step is done separately below.
    View root = inflater.inflate(R.layout.item_fragment_mine_signin, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever `attachToParent` is true, because
      // `addView` is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMineSigninBinding bind(@NonNull View rootView) {
    String missingId;
    // `missingId` is set to a view's name before that view is looked up, so a `break` leaves the
    // block with the name of the first view not found. For example, if `tv_day` is absent, the
    // message ends in `tvDay`.
    missingId: {
      missingId = "ivEightfooter";
      MyImageView ivEightfooter = rootView.findViewById(R.id.iv_eightfooter);
      if (ivEightfooter == null) {
        break missingId;
      }

      missingId = "tvDay";
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      missingId = "tvReward";
      TextView tvReward = rootView.findViewById(R.id.tv_reward);
      if (tvReward == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `LinearLayout`; any other root type throws
      // `ClassCastException`.
      return new ItemFragmentMineSigninBinding((LinearLayout) rootView, ivEightfooter, tvDay,
          tvReward);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
