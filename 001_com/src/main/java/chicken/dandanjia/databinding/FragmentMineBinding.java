/*
 * Holds the views of the fragment_mine layout under a RelativeLayout root: a scroll view, a status
 * bar view and six included sections, each wrapped in its own binding. bind looks up each
 * section's root by id and passes it straight to that section's own bind, so the child bindings
 * are built one by one as the outer lookups proceed. The holder is made only when every outer
 * lookup and every nested bind completes.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.CustomScrollView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the included section's binding rather than as a view, so callers reach the section's
   * inner views through it.
   */
  @NonNull
  public final LayoutMineAccountBinding layoutMineAccount;

  /**
   * The field name and binding type differ here: layout_mine_account_bottom is bound with
   * LayoutMineBottomBinding.
   */
  @NonNull
  public final LayoutMineBottomBinding layoutMineAccountBottom;

  @NonNull
  public final LayoutMyAccountUserBinding layoutMineAccountUser;

  @NonNull
  public final LayoutMineAgentBinding layoutMineAgent;

  @NonNull
  public final LayoutMineBusinessBinding layoutMineBusiness;

  @NonNull
  public final LayoutMineInviteBinding layoutMineInvite;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final View vStatusBar;

  private FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMineAccountBinding layoutMineAccount,
      @NonNull LayoutMineBottomBinding layoutMineAccountBottom,
      @NonNull LayoutMyAccountUserBinding layoutMineAccountUser,
      @NonNull LayoutMineAgentBinding layoutMineAgent,
      @NonNull LayoutMineBusinessBinding layoutMineBusiness,
      @NonNull LayoutMineInviteBinding layoutMineInvite, @NonNull CustomScrollView scrollView,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.layoutMineAccount = layoutMineAccount;
    this.layoutMineAccountBottom = layoutMineAccountBottom;
    this.layoutMineAccountUser = layoutMineAccountUser;
    this.layoutMineAgent = layoutMineAgent;
    this.layoutMineBusiness = layoutMineBusiness;
    this.layoutMineInvite = layoutMineInvite;
    this.scrollView = scrollView;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout parameters. addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, the field name is reported in the exception.
    int id;
    String missingField;
    // Each included section is found as a plain View and then bound. A break before its bind means
    // the section root itself was absent.
    missingId: {
      id = R.id.layout_mine_account;
      missingField = "layoutMineAccount";
      View layoutMineAccount = rootView.findViewById(id);
      if (layoutMineAccount == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. If it throws on a view missing inside
      // this section, that exception leaves bind, and the outer lookups after it never run.
      LayoutMineAccountBinding binding_layoutMineAccount = LayoutMineAccountBinding.bind(layoutMineAccount);

      id = R.id.layout_mine_account_bottom;
      missingField = "layoutMineAccountBottom";
      View layoutMineAccountBottom = rootView.findViewById(id);
      if (layoutMineAccountBottom == null) {
        break missingId;
      }
      LayoutMineBottomBinding binding_layoutMineAccountBottom = LayoutMineBottomBinding.bind(layoutMineAccountBottom);

      id = R.id.layout_mine_account_user;
      missingField = "layoutMineAccountUser";
      View layoutMineAccountUser = rootView.findViewById(id);
      if (layoutMineAccountUser == null) {
        break missingId;
      }
      LayoutMyAccountUserBinding binding_layoutMineAccountUser = LayoutMyAccountUserBinding.bind(layoutMineAccountUser);

      id = R.id.layout_mine_agent;
      missingField = "layoutMineAgent";
      View layoutMineAgent = rootView.findViewById(id);
      if (layoutMineAgent == null) {
        break missingId;
      }
      LayoutMineAgentBinding binding_layoutMineAgent = LayoutMineAgentBinding.bind(layoutMineAgent);

      id = R.id.layout_mine_business;
      missingField = "layoutMineBusiness";
      View layoutMineBusiness = rootView.findViewById(id);
      if (layoutMineBusiness == null) {
        break missingId;
      }
      LayoutMineBusinessBinding binding_layoutMineBusiness = LayoutMineBusinessBinding.bind(layoutMineBusiness);

      id = R.id.layout_mine_invite;
      missingField = "layoutMineInvite";
      View layoutMineInvite = rootView.findViewById(id);
      if (layoutMineInvite == null) {
        break missingId;
      }
      LayoutMineInviteBinding binding_layoutMineInvite = LayoutMineInviteBinding.bind(layoutMineInvite);

      // scrollView is found with its own type, so the view with id scroll_view must be a
      // CustomScrollView or the assignment throws a ClassCastException.
      id = R.id.scroll_view;
      missingField = "scrollView";
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      missingField = "vStatusBar";
      View vStatusBar = rootView.findViewById(id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new FragmentMineBinding((RelativeLayout) rootView, binding_layoutMineAccount,
          binding_layoutMineAccountBottom, binding_layoutMineAccountUser, binding_layoutMineAgent,
          binding_layoutMineBusiness, binding_layoutMineInvite, scrollView, vStatusBar);
    }
    // Reached only through a break from an outer lookup; any exception from a nested bind has
    // already left bind before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
