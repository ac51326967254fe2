/*
 * Binds the three text views of the layout_my_account_bottom layout to final fields on a holder
 * rooted at a LinearLayout. The inflate methods load the layout and delegate to bind. bind looks
 * the views up in the order comment, favorite, setting and builds the holder only when all three
 * are found.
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

public final class LayoutMyAccountBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private and unchecked, because bind is its only caller and has already rejected null lookups.
   */
  private LayoutMyAccountBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvFavorite, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvFavorite = tvFavorite;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAccountBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. Attaching happens afterward through addView,
   * so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutMyAccountBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_account_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    // A failed lookup breaks out of this block to the throw. For example, if only tv_setting is
    // missing, tvComment and tvFavorite are found first and the message ends in tvSetting.
    missingId: {
      id = R.id.tv_comment;
      missingField = "tvComment";
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      missingField = "tvFavorite";
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      missingField = "tvSetting";
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or bind throws ClassCastException here.
      return new LayoutMyAccountBottomBinding((LinearLayout) rootView, tvComment, tvFavorite,
          tvSetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
