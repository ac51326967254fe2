/*
 * Holds the six views of the fragment_local layout under a LinearLayout root: a notice area with
 * its text and count labels, an image, a tab strip and a pager. Callers either inflate through the
 * two inflate overloads or pass an existing tree to bind. Both paths end in bind, which returns a
 * holder only when every lookup found its view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.module_community.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNoticeCenter;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TabLayout tlLocal;

  @NonNull
  public final TextView tvNoticeCenter;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final NoScrollViewPager vpLocal;

  private FragmentLocalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoticeCenter, @NonNull ImageView ivSign, @NonNull TabLayout tlLocal,
      @NonNull TextView tvNoticeCenter, @NonNull TextView tvNoticeNum,
      @NonNull NoScrollViewPager vpLocal) {
    this.rootView = rootView;
    this.flNoticeCenter = flNoticeCenter;
    this.ivSign = ivSign;
    this.tlLocal = tlLocal;
    this.tvNoticeCenter = tvNoticeCenter;
    this.tvNoticeNum = tvNoticeNum;
    this.vpLocal = vpLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the result stays detached until a
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done by addView afterwards, so a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // On the first missing view, the field name is reported in the exception.
    int id;
    String missingField;
    // Lookups run top to bottom and break out at the first null. missingField was set just before,
    // so the exception text names that field, e.g. tvNoticeNum when only tv_notice_num is absent.
    missingId: {
      id = R.id.fl_notice_center;
      missingField = "flNoticeCenter";
      FrameLayout flNoticeCenter = rootView.findViewById(id);
      if (flNoticeCenter == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingField = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tl_local;
      missingField = "tlLocal";
      TabLayout tlLocal = rootView.findViewById(id);
      if (tlLocal == null) {
        break missingId;
      }

      id = R.id.tv_notice_center;
      missingField = "tvNoticeCenter";
      TextView tvNoticeCenter = rootView.findViewById(id);
      if (tvNoticeCenter == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      missingField = "tvNoticeNum";
      TextView tvNoticeNum = rootView.findViewById(id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.vp_local;
      missingField = "vpLocal";
      NoScrollViewPager vpLocal = rootView.findViewById(id);
      if (vpLocal == null) {
        break missingId;
      }

      // Casting the given view to LinearLayout means bind requires that root type, even when it is
      // called directly on a view not produced by inflate.
      return new FragmentLocalBinding((LinearLayout) rootView, flNoticeCenter, ivSign, tlLocal,
          tvNoticeCenter, tvNoticeNum, vpLocal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
