/*
 * Binds a ConstraintLayout section with two FrameLayouts, three ImageViews, a LinearLayout and
 * four TextViews, built from R.layout.layout_home_top. inflate creates the view tree and passes it
 * to bind, which finds the ten children by id in declaration order and stores them in public final
 * fields. Either every field is set or no binding is made: the first id not found ends bind with a
 * NullPointerException naming that field. getRoot returns the ConstraintLayout for the caller to
 * place.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLeftBottomFloat;

  @NonNull
  public final FrameLayout flLeftTopFloat;

  @NonNull
  public final ImageView ivEnterFarm;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final ImageView ivMainChicken;

  @NonNull
  public final LinearLayout llEggRemind;

  @NonNull
  public final TextView tvEggNum;

  @NonNull
  public final TextView tvEggRemind;

  @NonNull
  public final TextView tvEggTicket;

  @NonNull
  public final TextView tvEggTojoin;

  private LayoutHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLeftBottomFloat, @NonNull FrameLayout flLeftTopFloat,
      @NonNull ImageView ivEnterFarm, @NonNull ImageView ivMainBg, @NonNull ImageView ivMainChicken,
      @NonNull LinearLayout llEggRemind, @NonNull TextView tvEggNum,
      @NonNull TextView tvEggRemind, @NonNull TextView tvEggTicket, @NonNull TextView tvEggTojoin) {
    this.rootView = rootView;
    this.flLeftBottomFloat = flLeftBottomFloat;
    this.flLeftTopFloat = flLeftTopFloat;
    this.ivEnterFarm = ivEnterFarm;
    this.ivMainBg = ivMainBg;
    this.ivMainChicken = ivMainChicken;
    this.llEggRemind = llEggRemind;
    this.tvEggNum = tvEggNum;
    this.tvEggRemind = tvEggRemind;
    this.tvEggTicket = tvEggTicket;
    this.tvEggTojoin = tvEggTojoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent, the root's layout_* attributes are not converted to
   * layout params, and the view is not attached anywhere.
   */
  @NonNull
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated ConstraintLayout as the return value, which bind needs.
    // When attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The throw after the block is reachable only through a break, so a successful run always
    // leaves by the return. Order decides the message; with both iv_main_bg and tv_egg_num
    // missing, it reports ivMainBg.
    missingId: {
      id = R.id.fl_left_bottom_float;
      FrameLayout flLeftBottomFloat = rootView.findViewById(id);
      if (flLeftBottomFloat == null) {
        missingId = "flLeftBottomFloat";
        break missingId;
      }

      id = R.id.fl_left_top_float;
      FrameLayout flLeftTopFloat = rootView.findViewById(id);
      if (flLeftTopFloat == null) {
        missingId = "flLeftTopFloat";
        break missingId;
      }

      id = R.id.iv_enter_farm;
      ImageView ivEnterFarm = rootView.findViewById(id);
      if (ivEnterFarm == null) {
        missingId = "ivEnterFarm";
        break missingId;
      }

      id = R.id.iv_main_bg;
      ImageView ivMainBg = rootView.findViewById(id);
      if (ivMainBg == null) {
        missingId = "ivMainBg";
        break missingId;
      }

      id = R.id.iv_main_chicken;
      ImageView ivMainChicken = rootView.findViewById(id);
      if (ivMainChicken == null) {
        missingId = "ivMainChicken";
        break missingId;
      }

      id = R.id.ll_egg_remind;
      LinearLayout llEggRemind = rootView.findViewById(id);
      if (llEggRemind == null) {
        missingId = "llEggRemind";
        break missingId;
      }

      id = R.id.tv_egg_num;
      TextView tvEggNum = rootView.findViewById(id);
      if (tvEggNum == null) {
        missingId = "tvEggNum";
        break missingId;
      }

      id = R.id.tv_egg_remind;
      TextView tvEggRemind = rootView.findViewById(id);
      if (tvEggRemind == null) {
        missingId = "tvEggRemind";
        break missingId;
      }

      id = R.id.tv_egg_ticket;
      TextView tvEggTicket = rootView.findViewById(id);
      if (tvEggTicket == null) {
        missingId = "tvEggTicket";
        break missingId;
      }

      id = R.id.tv_egg_tojoin;
      TextView tvEggTojoin = rootView.findViewById(id);
      if (tvEggTojoin == null) {
        missingId = "tvEggTojoin";
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top element has that type.
      return new LayoutHomeTopBinding((ConstraintLayout) rootView, flLeftBottomFloat, flLeftTopFloat,
          ivEnterFarm, ivMainBg, ivMainChicken, llEggRemind, tvEggNum, tvEggRemind, tvEggTicket,
          tvEggTojoin);
    }
    // missingId is definitely assigned here because every break sets it first, which is what lets
    // the labeled block compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
