/*
 * Binds an account section built from R.layout.layout_mine_account: four ConstraintLayouts, four
 * ImageViews and eight TextViews under a LinearLayout root. The sixteen children form parallel
 * groups named card, food, package and ticket, each with one ConstraintLayout, one ImageView and
 * two TextViews. inflate creates the tree and passes it to bind, which looks up all sixteen ids
 * and either builds the binding or throws naming the first missing one. Callers then read or set
 * each group's views through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutMineAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clFood;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final ConstraintLayout clTicket;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTicketName;

  /**
   * Only bind calls this constructor, and only after checking every argument, so no field is null
   * through this path.
   */
  private LayoutMineAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clFood,
      @NonNull ConstraintLayout clPackage, @NonNull ConstraintLayout clTicket,
      @NonNull ImageView ivCard, @NonNull ImageView ivFood, @NonNull ImageView ivPackage,
      @NonNull ImageView ivTicket, @NonNull TextView tvCard, @NonNull TextView tvCardName,
      @NonNull TextView tvFood, @NonNull TextView tvFoodName, @NonNull TextView tvPackage,
      @NonNull TextView tvPackageName, @NonNull TextView tvTicket, @NonNull TextView tvTicketName) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clFood = clFood;
    this.clPackage = clPackage;
    this.clTicket = clTicket;
    this.ivCard = ivCard;
    this.ivFood = ivFood;
    this.ivPackage = ivPackage;
    this.ivTicket = ivTicket;
    this.tvCard = tvCard;
    this.tvCardName = tvCardName;
    this.tvFood = tvFood;
    this.tvFoodName = tvFoodName;
    this.tvPackage = tvPackage;
    this.tvPackageName = tvPackageName;
    this.tvTicket = tvTicket;
    this.tvTicketName = tvTicketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's layout_* attributes are not applied as
   * layout params.
   */
  @NonNull
  public static LayoutMineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own LinearLayout, not parent; addView
    // below attaches it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Entry point for a view tree that already exists, such as one inflated by other code; it
   * inflates nothing itself, only looks up and checks.
   */
  @NonNull
  public static LayoutMineAccountBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run through the ConstraintLayouts first, then the images, then the texts. A layout
    // missing both cl_ticket and tv_card therefore reports clTicket, and no ids after the first
    // miss are searched.
    missingId: {
      id = R.id.cl_card;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        missingId = "clCard";
        break missingId;
      }

      id = R.id.cl_food;
      ConstraintLayout clFood = rootView.findViewById(id);
      if (clFood == null) {
        missingId = "clFood";
        break missingId;
      }

      id = R.id.cl_package;
      ConstraintLayout clPackage = rootView.findViewById(id);
      if (clPackage == null) {
        missingId = "clPackage";
        break missingId;
      }

      id = R.id.cl_ticket;
      ConstraintLayout clTicket = rootView.findViewById(id);
      if (clTicket == null) {
        missingId = "clTicket";
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        missingId = "ivCard";
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = rootView.findViewById(id);
      if (ivFood == null) {
        missingId = "ivFood";
        break missingId;
      }

      id = R.id.iv_package;
      ImageView ivPackage = rootView.findViewById(id);
      if (ivPackage == null) {
        missingId = "ivPackage";
        break missingId;
      }

      id = R.id.iv_ticket;
      ImageView ivTicket = rootView.findViewById(id);
      if (ivTicket == null) {
        missingId = "ivTicket";
        break missingId;
      }

      // tv_card and tv_card_name are separate ids and both are required; removing either from the
      // layout makes bind throw even if the other is present.
      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        missingId = "tvCard";
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        missingId = "tvCardName";
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = rootView.findViewById(id);
      if (tvFood == null) {
        missingId = "tvFood";
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        missingId = "tvFoodName";
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        missingId = "tvPackage";
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        missingId = "tvPackageName";
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = rootView.findViewById(id);
      if (tvTicket == null) {
        missingId = "tvTicket";
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        missingId = "tvTicketName";
        break missingId;
      }

      // The root cast needs a LinearLayout top element; once all sixteen views are found, the
      // constructor receives them in field order.
      return new LayoutMineAccountBinding((LinearLayout) rootView, clCard, clFood, clPackage,
          clTicket, ivCard, ivFood, ivPackage, ivTicket, tvCard, tvCardName, tvFood, tvFoodName,
          tvPackage, tvPackageName, tvTicket, tvTicketName);
    }
    // Thrown as a NullPointerException with text like "Missing required view with ID: ivFood", so
    // a broken layout fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
