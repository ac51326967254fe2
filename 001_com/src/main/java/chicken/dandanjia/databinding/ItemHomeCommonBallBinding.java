/*
 * Wraps the item_home_common_ball layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, an image and a label. The inflate overloads create the views and hand the root
 * to bind. bind resolves all three children by id and returns a holder whose fields are final. If
 * any child is missing, bind throws instead of returning a partial holder.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemHomeCommonBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeCommonBall;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final TextView tvBall;

  private ItemHomeCommonBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeCommonBall, @NonNull ImageView ivBall,
      @NonNull TextView tvBall) {
    this.rootView = rootView;
    this.clHomeCommonBall = clHomeCommonBall;
    this.ivBall = ivBall;
    this.tvBall = tvBall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach stays
    // false so the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.item_home_common_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonBallBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      // Example: if the layout lacked iv_ball, this lookup would succeed and the next one would
      // return null. bind would then throw with a message ending in ivBall, and tv_ball would
      // never be looked up.
      ConstraintLayout clHomeCommonBall = rootView.findViewById(R.id.cl_home_common_ball);
      if (clHomeCommonBall == null) {
        id = "clHomeCommonBall";
        break missingId;
      }
      ImageView ivBall = rootView.findViewById(R.id.iv_ball);
      if (ivBall == null) {
        id = "ivBall";
        break missingId;
      }
      TextView tvBall = rootView.findViewById(R.id.tv_ball);
      if (tvBall == null) {
        id = "tvBall";
        break missingId;
      }
      return new ItemHomeCommonBallBinding((ConstraintLayout) rootView, clHomeCommonBall, ivBall,
          tvBall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
