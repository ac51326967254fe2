/*
 * Binds the activity_report layout. It gathers six views under a RelativeLayout root: an EditText,
 * two LinearLayouts, a TitleView, a TextView and a MyListView. Inflate builds the tree and passes
 * it to bind, which checks each ID in turn and constructs the binding only if all are found. A
 * missing view raises NullPointerException that names its field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.MyListView;
import com.zennerix.framework.views.TitleView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Unlike the other bindings, where titlebar is a views.TitleBar, this titlebar is a TitleView
   * from the framework views package. Code that handles titlebar across screens must allow for the
   * different type.
   */
  @NonNull
  public final TitleView titlebar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * MyListView from the framework views package; the binding only stores the reference.
   */
  @NonNull
  public final MyListView viewList;

  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llInput, @NonNull TitleView titlebar,
      @NonNull TextView tvConfirm, @NonNull MyListView viewList) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llConfirm = llConfirm;
    this.llInput = llInput;
    this.titlebar = titlebar;
    this.tvConfirm = tvConfirm;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the layout root. The manual add requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Checks run in field order; for example, a missing ll_confirm is reported as llConfirm before
    // ll_input is ever searched.
    missingId: {
      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "llConfirm";
      LinearLayout llConfirm = rootView.findViewById(R.id.ll_confirm);
      if (llConfirm == null) {
        break missingId;
      }

      missingId = "llInput";
      LinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleView titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "viewList";
      MyListView viewList = rootView.findViewById(R.id.view_list);
      if (viewList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityReportBinding((RelativeLayout) rootView, etInput, llConfirm, llInput,
          titlebar, tvConfirm, viewList);
    }
    // The reported name is the Java field, for example viewList rather than view_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
