/*
 * Wraps the umeng_socialize_oauth_dialog layout as final typed fields. The root is a
 * RelativeLayout holding four RelativeLayouts, two TextViews, a CheckBox and a WebView. inflate
 * always inflates detached, then optionally adds the root to the parent, so bind always receives
 * the layout's own root. bind looks up each of the eight views by id in a fixed order. It either
 * builds the binding with all of them or throws, naming the first one absent. The object keeps no
 * state beyond these references.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class UmengSocializeOauthDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBarParent;

  @NonNull
  public final RelativeLayout umengBack;

  @NonNull
  public final TextView umengShareBtn;

  @NonNull
  public final RelativeLayout umengSocializeFollow;

  @NonNull
  public final CheckBox umengSocializeFollowCheck;

  @NonNull
  public final RelativeLayout umengSocializeTitlebar;

  @NonNull
  public final TextView umengTitle;

  @NonNull
  public final WebView webView;

  private UmengSocializeOauthDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarParent, @NonNull RelativeLayout umengBack,
      @NonNull TextView umengShareBtn, @NonNull RelativeLayout umengSocializeFollow,
      @NonNull CheckBox umengSocializeFollowCheck, @NonNull RelativeLayout umengSocializeTitlebar,
      @NonNull TextView umengTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarParent = progressBarParent;
    this.umengBack = umengBack;
    this.umengShareBtn = umengShareBtn;
    this.umengSocializeFollow = umengSocializeFollow;
    this.umengSocializeFollowCheck = umengSocializeFollowCheck;
    this.umengSocializeTitlebar = umengSocializeTitlebar;
    this.umengTitle = umengTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which was cast to RelativeLayout there. A root of any other
    // type fails with ClassCastException during binding instead.
    return rootView;
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching. The caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is the view bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found
    String missingId;
    // Any failed lookup breaks straight out of this labeled block to the throw. missingId is set
    // just before each lookup, so it always names the view last tried. For example, if umeng_back
    // is absent, missingId is "umengBack" when the break runs.
    missingId: {
      missingId = "progressBarParent";
      // findViewById searches rootView and its descendants and returns the first match, so each id
      // only needs to be unique within this layout.
      RelativeLayout progressBarParent = (RelativeLayout) rootView.findViewById(R.id.progress_bar_parent);
      if (progressBarParent == null) {
        break missingId;
      }

      missingId = "umengBack";
      RelativeLayout umengBack = (RelativeLayout) rootView.findViewById(R.id.umeng_back);
      if (umengBack == null) {
        break missingId;
      }

      missingId = "umengShareBtn";
      TextView umengShareBtn = (TextView) rootView.findViewById(R.id.umeng_share_btn);
      if (umengShareBtn == null) {
        break missingId;
      }

      missingId = "umengSocializeFollow";
      RelativeLayout umengSocializeFollow = (RelativeLayout) rootView.findViewById(R.id.umeng_socialize_follow);
      if (umengSocializeFollow == null) {
        break missingId;
      }

      missingId = "umengSocializeFollowCheck";
      CheckBox umengSocializeFollowCheck = (CheckBox) rootView.findViewById(R.id.umeng_socialize_follow_check);
      if (umengSocializeFollowCheck == null) {
        break missingId;
      }

      missingId = "umengSocializeTitlebar";
      RelativeLayout umengSocializeTitlebar = (RelativeLayout) rootView.findViewById(R.id.umeng_socialize_titlebar);
      if (umengSocializeTitlebar == null) {
        break missingId;
      }

      missingId = "umengTitle";
      TextView umengTitle = (TextView) rootView.findViewById(R.id.umeng_title);
      if (umengTitle == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = (WebView) rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast assumes the layout root is a
      // RelativeLayout.
      return new UmengSocializeOauthDialogBinding((RelativeLayout) rootView, progressBarParent,
          umengBack, umengShareBtn, umengSocializeFollow, umengSocializeFollowCheck,
          umengSocializeTitlebar, umengTitle, webView);
    }
    // Only reachable through a break, so missingId is always assigned. For example, the message
    // reads "Missing required view with ID: webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
