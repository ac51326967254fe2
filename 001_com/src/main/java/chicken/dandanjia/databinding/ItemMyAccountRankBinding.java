/*
 * Wraps the item_my_account_rank layout, whose root is a RankLayout, so callers reach the rank
 * widget through a typed field. Inflation and binding follow one path: inflate without attaching,
 * attach by hand if asked, then bind finds the single child by id or throws a NullPointerException
 * naming it.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;
import chicken.dandanjia.widget.RankLayout;

public final class ItemMyAccountRankBinding implements ViewBinding {
  @NonNull
  private final RankLayout rootView;

  @NonNull
  public final RankLayout rankLayout;

  private ItemMyAccountRankBinding(@NonNull RankLayout rootView, @NonNull RankLayout rankLayout) {
    this.rootView = rootView;
    this.rankLayout = rankLayout;
  }

  @Override
  @NonNull
  public RankLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_account_rank, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountRankBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    missingId: {
      name = "rankLayout";
      // findViewById checks the root first, so if the root carries this id, rankLayout and
      // rootView are one object.
      RankLayout rankLayout = rootView.findViewById(R.id.rankLayout);
      if (rankLayout == null) {
        break missingId;
      }

      return new ItemMyAccountRankBinding((RankLayout) rootView, rankLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
