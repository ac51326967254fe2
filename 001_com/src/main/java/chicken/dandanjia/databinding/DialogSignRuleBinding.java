/*
 * Binds the sign-rule dialog layout, whose root is a RelativeLayout, to eight typed child views.
 * inflate creates the tree from the dialog layout, optionally adds it to a parent, and hands it to
 * bind. bind searches the IDs in declaration order and builds the instance only if all are
 * present, throwing on the first one missing. All but one ID come from the app's resource class.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class DialogSignRuleBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * findViewById also matches the view it is called on. If the root itself carries layout_root,
   * this field and getRoot are the same object.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContentRule;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final TextView tvTitle;

  private DialogSignRuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RelativeLayout layoutRoot, @NonNull ScrollView slContent,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContentRule,
      @NonNull TextView tvSignTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutRoot = layoutRoot;
    this.slContent = slContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContentRule = tvContentRule;
    this.tvSignTip = tvSignTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree attached to nothing, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately keeps the parent's
    // layout params while letting the caller decide about attaching. bind always sees the same
    // root either way.
    View root = inflater.inflate(R.layout.dialog_sign_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignRuleBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // The lookups run in field order, and the first null ends the block. A layout lacking both
    // tv_sign_tip and tv_title reports only tvSignTip.
    missingId: {
      missingId = "btnConfirm";
      TextView btnConfirm = (TextView) rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "layoutRoot";
      RelativeLayout layoutRoot = (RelativeLayout) rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      missingId = "slContent";
      ScrollView slContent = (ScrollView) rootView.findViewById(R.id.slContent);
      if (slContent == null) {
        break missingId;
      }

      missingId = "tvContent2";
      TextView tvContent2 = (TextView) rootView.findViewById(R.id.tv_content_2);
      if (tvContent2 == null) {
        break missingId;
      }

      missingId = "tvContent3";
      TextView tvContent3 = (TextView) rootView.findViewById(R.id.tv_content_3);
      if (tvContent3 == null) {
        break missingId;
      }

      missingId = "tvContentRule";
      TextView tvContentRule = (TextView) rootView.findViewById(R.id.tv_content_rule);
      if (tvContentRule == null) {
        break missingId;
      }

      missingId = "tvSignTip";
      TextView tvSignTip = (TextView) rootView.findViewById(R.id.tv_sign_tip);
      if (tvSignTip == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // This ID comes from the com.zennerix.video resource class, not the app's own R, so the layout
      // must use that same ID for tv_title.
      TextView tvTitle = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type fails here even when
      // every child was found.
      return new DialogSignRuleBinding((RelativeLayout) rootView, btnConfirm, layoutRoot, slContent,
          tvContent2, tvContent3, tvContentRule, tvSignTip, tvTitle);
    }
    // The message names the binding field, not the XML ID, so trace it back through the matching
    // lookup above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
