/*
 * Gives typed access to the two required views in fragment_account_choose, a SmartRefreshLayout
 * and a RecyclerView under a LinearLayout root. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, then call bind. bind looks up each view by id and
 * throws a NullPointerException that names the first view it cannot find.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAccountChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAccountChoose;

  private FragmentAccountChooseBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAccountChoose) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvAccountChoose = rvAccountChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and any attaching is done through addView, so bind sees the
    // same tree either way. attachToParent set to true needs a non-null parent, because addView is
    // called on parent directly.
    View root = inflater.inflate(R.layout.fragment_account_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountChooseBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup records the field name and breaks out of the labelled block to the single
    // throw below. Getting through both checks returns the binding from inside the block. For
    // example, if rv_account_choose is absent, the message ends with "rvAccountChoose".
    missingId: {
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(com.zennerix.localnews.module_push.R.id.refreshLayout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }
      RecyclerView rvAccountChoose = (RecyclerView) rootView.findViewById(R.id.rv_account_choose);
      if (rvAccountChoose == null) {
        missingId = "rvAccountChoose";
        break missingId;
      }
      // rootView must be a LinearLayout, or the cast throws a ClassCastException after both
      // lookups have already succeeded.
      return new FragmentAccountChooseBinding((LinearLayout) rootView, refreshLayout,
          rvAccountChoose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
