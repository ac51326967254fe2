/*
 * Binds the item_one_task layout, a RelativeLayout with a title row and two text views, to typed
 * fields. The inflate methods inflate without attaching, add the root to the parent only on
 * request, then call bind. bind resolves ll_title, tv_task_title and tv_to_commplete in that
 * order. It throws a NullPointerException carrying the field name of the first one that is
 * missing.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemOneTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvToCommplete;

  private ItemOneTaskBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvToCommplete) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvTaskTitle = tvTaskTitle;
    this.tvToCommplete = tvToCommplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent keeps the RelativeLayout cast in bind
    // valid.
    View root = inflater.inflate(R.layout.item_one_task, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneTaskBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    missingId: {
      name = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      name = "tvTaskTitle";
      TextView tvTaskTitle = rootView.findViewById(R.id.tv_task_title);
      if (tvTaskTitle == null) {
        break missingId;
      }

      name = "tvToCommplete";
      TextView tvToCommplete = rootView.findViewById(R.id.tv_to_commplete);
      if (tvToCommplete == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException. All three
      // children have already been checked by then.
      return new ItemOneTaskBinding((RelativeLayout) rootView, llTitle, tvTaskTitle, tvToCommplete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
