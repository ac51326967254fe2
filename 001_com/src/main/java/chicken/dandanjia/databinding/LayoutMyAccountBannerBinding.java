/*
 * Binds the layout_my_account_banner layout to a typed holder whose only child field is the banner
 * view. The inflate methods load the layout and pass its root to bind. bind builds the instance
 * only if that banner is present and the root is a LinearLayout.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public final class LayoutMyAccountBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbMyAccount;

  private LayoutMyAccountBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbMyAccount) {
    this.rootView = rootView;
    this.cbMyAccount = cbMyAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so it gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutMyAccountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only, then adds the root itself when attachToParent
   * is true; in that case parent must be non-null.
   */
  @NonNull
  public static LayoutMyAccountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_account_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    // With just one lookup, this block either returns the binding or breaks to the throw, which
    // names cbMyAccount.
    missingId: {
      id = R.id.cb_my_account;
      missingField = "cbMyAccount";
      ConvenientBanner cbMyAccount = rootView.findViewById(id);
      if (cbMyAccount == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout.
      return new LayoutMyAccountBannerBinding((LinearLayout) rootView, cbMyAccount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
