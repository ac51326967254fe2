/*
 * Binds the views of the layout_my_account_apprentice layout to typed final fields, so callers can
 * reach them without doing their own lookups. Both inflate methods load the layout and hand the
 * new root to bind. bind finds each of seven child views by id in a fixed order and calls the
 * private constructor only after all of them are found, so no field of a returned instance is
 * null. A missing view stops binding with a NullPointerException, and a root that is not a
 * LinearLayout fails the cast in bind.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.columnexpansion.ExpandColumnView;

public final class LayoutMyAccountApprenticeBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field from here down is filled from a successful lookup in bind before construction, in
   * the same order as the lookups.
   */
  @NonNull
  public final ConstraintLayout clMyAccountApprentice;

  @NonNull
  public final ConstraintLayout clMyAccountNoApprentice;

  @NonNull
  public final ExpandColumnView ecvApprentice;

  @NonNull
  public final TextView tvMyAccountApprenticeNum;

  @NonNull
  public final TextView tvMyAccountGetApprenticeWithNoApprentice;

  @NonNull
  public final TextView tvMyAccountGetApprenticeWithNoApprenticeHave;

  @NonNull
  public final TextView tvMyAccountNoApprentice;

  /**
   * Only bind calls this, after every lookup has succeeded, so the null checks live there and not
   * here.
   */
  private LayoutMyAccountApprenticeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMyAccountApprentice,
      @NonNull ConstraintLayout clMyAccountNoApprentice, @NonNull ExpandColumnView ecvApprentice,
      @NonNull TextView tvMyAccountApprenticeNum,
      @NonNull TextView tvMyAccountGetApprenticeWithNoApprentice,
      @NonNull TextView tvMyAccountGetApprenticeWithNoApprenticeHave,
      @NonNull TextView tvMyAccountNoApprentice) {
    this.rootView = rootView;
    this.clMyAccountApprentice = clMyAccountApprentice;
    this.clMyAccountNoApprentice = clMyAccountNoApprentice;
    this.ecvApprentice = ecvApprentice;
    this.tvMyAccountApprenticeNum = tvMyAccountApprenticeNum;
    this.tvMyAccountGetApprenticeWithNoApprentice = tvMyAccountGetApprenticeWithNoApprentice;
    this.tvMyAccountGetApprenticeWithNoApprenticeHave = tvMyAccountGetApprenticeWithNoApprenticeHave;
    this.tvMyAccountNoApprentice = tvMyAccountNoApprentice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutMyAccountApprenticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params. The
   * addView below does the attaching, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutMyAccountApprenticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_account_apprentice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView, and findViewById also checks rootView itself. For example,
   * if ecv_apprentice is absent, the first two lookups succeed, the third breaks out, and the
   * exception names ecvApprentice; the last four views are never searched.
   */
  @NonNull
  public static LayoutMyAccountApprenticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    // Breaking out of this labeled block skips the return and lands on the throw below, with
    // missingField still holding the name set just before the lookup that failed.
    missingId: {
      id = R.id.cl_my_account_apprentice;
      missingField = "clMyAccountApprentice";
      ConstraintLayout clMyAccountApprentice = rootView.findViewById(id);
      if (clMyAccountApprentice == null) {
        break missingId;
      }

      id = R.id.cl_my_account_no_apprentice;
      missingField = "clMyAccountNoApprentice";
      ConstraintLayout clMyAccountNoApprentice = rootView.findViewById(id);
      if (clMyAccountNoApprentice == null) {
        break missingId;
      }

      id = R.id.ecv_apprentice;
      missingField = "ecvApprentice";
      ExpandColumnView ecvApprentice = rootView.findViewById(id);
      if (ecvApprentice == null) {
        break missingId;
      }

      id = R.id.tv_my_account_apprentice_num;
      missingField = "tvMyAccountApprenticeNum";
      TextView tvMyAccountApprenticeNum = rootView.findViewById(id);
      if (tvMyAccountApprenticeNum == null) {
        break missingId;
      }

      id = R.id.tv_my_account_get_apprentice_with_no_apprentice;
      missingField = "tvMyAccountGetApprenticeWithNoApprentice";
      TextView tvMyAccountGetApprenticeWithNoApprentice = rootView.findViewById(id);
      if (tvMyAccountGetApprenticeWithNoApprentice == null) {
        break missingId;
      }

      id = R.id.tv_my_account_get_apprentice_with_no_apprentice_have;
      missingField = "tvMyAccountGetApprenticeWithNoApprenticeHave";
      TextView tvMyAccountGetApprenticeWithNoApprenticeHave = rootView.findViewById(id);
      if (tvMyAccountGetApprenticeWithNoApprenticeHave == null) {
        break missingId;
      }

      id = R.id.tv_my_account_no_apprentice;
      missingField = "tvMyAccountNoApprentice";
      TextView tvMyAccountNoApprentice = rootView.findViewById(id);
      if (tvMyAccountNoApprentice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // the root is another view type.
      return new LayoutMyAccountApprenticeBinding((LinearLayout) rootView, clMyAccountApprentice,
          clMyAccountNoApprentice, ecvApprentice, tvMyAccountApprenticeNum,
          tvMyAccountGetApprenticeWithNoApprentice, tvMyAccountGetApprenticeWithNoApprenticeHave,
          tvMyAccountNoApprentice);
    }
    // The message is the fixed prefix followed by the field name, for example ending in
    // tvMyAccountNoApprentice when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
