/*
 * View-binding holder for the commodity_search_filter layout: four CheckedTextViews, a
 * LinearLayout, a plain View, a SmartRefreshLayout, a RecyclerView and a SwitchButton under a
 * LinearLayout root. inflate creates the tree and always passes it to bind. bind resolves the nine
 * children in a fixed order and wraps them in one holder. A null lookup stops the chain and raises
 * a NullPointerException carrying that field's name.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommoditySearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four CheckedTextView fields are found in the order commission, filter, sale, synthesize.
   */
  @NonNull
  public final CheckedTextView cktvCommission;

  @NonNull
  public final CheckedTextView cktvFilter;

  @NonNull
  public final CheckedTextView cktvSale;

  @NonNull
  public final CheckedTextView cktvSynthesize;

  @NonNull
  public final LinearLayout llFilterPop;

  /**
   * Held as a plain View, so any view type at R.id.pop_line is accepted.
   */
  @NonNull
  public final View popLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCommodity;

  /**
   * Written as the fully qualified SwitchButton type; bind finds it at R.id.st_checkbox.
   */
  @NonNull
  public final com.suke.widget.SwitchButton stCheckbox;

  /**
   * Private; only bind calls it, with nine views that are already known to be non-null.
   */
  private CommoditySearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView cktvCommission, @NonNull CheckedTextView cktvFilter,
      @NonNull CheckedTextView cktvSale, @NonNull CheckedTextView cktvSynthesize,
      @NonNull LinearLayout llFilterPop, @NonNull View popLine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCommodity,
      @NonNull com.suke.widget.SwitchButton stCheckbox) {
    this.rootView = rootView;
    this.cktvCommission = cktvCommission;
    this.cktvFilter = cktvFilter;
    this.cktvSale = cktvSale;
    this.cktvSynthesize = cktvSynthesize;
    this.llFilterPop = llFilterPop;
    this.popLine = popLine;
    this.refreshLayout = refreshLayout;
    this.rvCommodity = rvCommodity;
    this.stCheckbox = stCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the root, not the parent, comes back for binding; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.commodity_search_filter, parent, false);
    if (attachToParent) {
      // parent cannot be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditySearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "cktvCommission";
      // Each lookup's static type comes from the local variable, so a view of another class at the
      // id throws ClassCastException.
      CheckedTextView cktvCommission = rootView.findViewById(R.id.cktv_commission);
      if (cktvCommission == null) {
        break missingId;
      }

      missingId = "cktvFilter";
      CheckedTextView cktvFilter = rootView.findViewById(R.id.cktv_filter);
      if (cktvFilter == null) {
        break missingId;
      }

      missingId = "cktvSale";
      CheckedTextView cktvSale = rootView.findViewById(R.id.cktv_sale);
      if (cktvSale == null) {
        break missingId;
      }

      missingId = "cktvSynthesize";
      CheckedTextView cktvSynthesize = rootView.findViewById(R.id.cktv_synthesize);
      if (cktvSynthesize == null) {
        break missingId;
      }

      missingId = "llFilterPop";
      LinearLayout llFilterPop = rootView.findViewById(R.id.ll_filter_pop);
      if (llFilterPop == null) {
        break missingId;
      }

      missingId = "popLine";
      View popLine = rootView.findViewById(R.id.pop_line);
      if (popLine == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // Unlike the other ids here, this one is in camel case; the field name and id happen to
      // match.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvCommodity";
      RecyclerView rvCommodity = rootView.findViewById(R.id.rv_commodity);
      if (rvCommodity == null) {
        break missingId;
      }

      missingId = "stCheckbox";
      // Last in the chain, so the message names stCheckbox only when the eight views before it
      // were all found.
      com.suke.widget.SwitchButton stCheckbox = rootView.findViewById(R.id.st_checkbox);
      if (stCheckbox == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CommoditySearchFilterBinding((LinearLayout) rootView, cktvCommission, cktvFilter,
          cktvSale, cktvSynthesize, llFilterPop, popLine, refreshLayout, rvCommodity, stCheckbox);
    }
    // Reports the field name, e.g. "Missing required view with ID: popLine" when R.id.pop_line is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
