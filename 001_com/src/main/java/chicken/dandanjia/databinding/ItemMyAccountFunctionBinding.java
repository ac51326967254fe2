/*
 * Binds the item_my_account_function layout, a ConstraintLayout root holding an image and two text
 * views, to typed fields. Both inflate overloads end in bind, which checks the four children in
 * order and throws a NullPointerException naming the first one not found.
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

public final class ItemMyAccountFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyAccountFunction;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvName;

  private ItemMyAccountFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyAccountFunction, @NonNull ImageView ivImg,
      @NonNull TextView tvFlow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clMyAccountFunction = clMyAccountFunction;
    this.ivImg = ivImg;
    this.tvFlow = tvFlow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout. Attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.item_my_account_function, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountFunctionBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    // The label lets any failed lookup skip the constructor and fall through to the throw below,
    // with name still holding that view's field name.
    missingId: {
      name = "clMyAccountFunction";
      // The root is searched too, so a root with this id would be returned here.
      ConstraintLayout clMyAccountFunction = rootView.findViewById(R.id.cl_my_account_function);
      if (clMyAccountFunction == null) {
        break missingId;
      }

      name = "ivImg";
      // This id and the one for tvName come from the com.zennerix.video R class, so the layout must use
      // those shared ids or the lookup returns null.
      ImageView ivImg = rootView.findViewById(com.zennerix.video.R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      name = "tvFlow";
      TextView tvFlow = rootView.findViewById(R.id.tv_flow);
      if (tvFlow == null) {
        break missingId;
      }

      name = "tvName";
      TextView tvName = rootView.findViewById(com.zennerix.video.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view error.
      return new ItemMyAccountFunctionBinding((ConstraintLayout) rootView, clMyAccountFunction,
          ivImg, tvFlow, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
