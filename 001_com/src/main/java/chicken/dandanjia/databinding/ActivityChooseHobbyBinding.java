/*
 * Binds the choose-hobby layout: a RelativeLayout root with a confirm button, a RecyclerView,
 * title and tip texts, and a skip text, all exposed as public final fields. inflate creates the
 * layout and binds its root, and bind can also wrap a view already inflated from this layout.
 * Lookups run in field order and stop at the first missing view, which is reported by name.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivityChooseHobbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvHobbyTitle;

  @NonNull
  public final TextView tvRecommendTip;

  @NonNull
  public final TextView tvSkip;

  private ActivityChooseHobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvHobbyTitle, @NonNull TextView tvRecommendTip, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.mRecyclerView = mRecyclerView;
    this.tvHobbyTitle = tvHobbyTitle;
    this.tvRecommendTip = tvRecommendTip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false or paired with a non-null parent, since addView is called on
    // the parent directly.
    View root = inflater.inflate(R.layout.activity_choose_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseHobbyBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // Every lookup sets missingId before searching, so at any break it names the view just
    // searched; e.g. a missing tv_skip exits with "tvSkip" after four successful lookups.
    missingId: {
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hobby_title;
      missingId = "tvHobbyTitle";
      TextView tvHobbyTitle = rootView.findViewById(id);
      if (tvHobbyTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tip;
      missingId = "tvRecommendTip";
      TextView tvRecommendTip = rootView.findViewById(id);
      if (tvRecommendTip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all five views were found; casting to RelativeLayout throws
      // ClassCastException for a different root type.
      return new ActivityChooseHobbyBinding((RelativeLayout) rootView, btnConfirm, mRecyclerView,
          tvHobbyTitle, tvRecommendTip, tvSkip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
