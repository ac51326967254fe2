/*
 * Holds typed references to the views of the item_post_news_header layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind, which looks up
 * nine child views by resource id and hands them to the private constructor. A binding therefore
 * exists only when every one of those views was found. Callers fill the header through the public
 * fields and place it with getRoot.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.ConflictRecyclerView;
import views.DragNextLayout;
import views.MyImageView;

public final class ItemPostNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragNextLayout dnlFroumList;

  @NonNull
  public final MyImageView ivForum;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final ConflictRecyclerView rvForum;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvForum;

  @NonNull
  public final TextView tvForumAll;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final View viewSpaceHorizontal;

  /**
   * Private, so bind and its null checks are the only way to create an instance.
   */
  private ItemPostNewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DragNextLayout dnlFroumList, @NonNull MyImageView ivForum,
      @NonNull RelativeLayout rlMore, @NonNull ConflictRecyclerView rvForum, @NonNull TextView tvAd,
      @NonNull TextView tvForum, @NonNull TextView tvForumAll, @NonNull TextView tvShowMore,
      @NonNull View viewSpaceHorizontal) {
    this.rootView = rootView;
    this.dnlFroumList = dnlFroumList;
    this.ivForum = ivForum;
    this.rlMore = rlMore;
    this.rvForum = rvForum;
    this.tvAd = tvAd;
    this.tvForum = tvForum;
    this.tvForumAll = tvForumAll;
    this.tvShowMore = tvShowMore;
    this.viewSpaceHorizontal = viewSpaceHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached;
    // the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent still supplies layout parameters
    // while the add is left to the caller's flag below.
    View root = inflater.inflate(R.layout.item_post_news_header, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostNewsHeaderBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingView;
    int id;
    // Each step sets id and, on a null result, records the field name and breaks out of this
    // labeled block to the throw; if all nine succeed, control reaches the return. For example, if
    // dnl_froumList resolves but iv_forum does not, missingView becomes "ivForum".
    missingId: {
      id = R.id.dnl_froumList;
      DragNextLayout dnlFroumList = rootView.findViewById(id);
      if (dnlFroumList == null) {
        missingView = "dnlFroumList";
        break missingId;
      }

      id = R.id.iv_forum;
      MyImageView ivForum = rootView.findViewById(id);
      if (ivForum == null) {
        missingView = "ivForum";
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        missingView = "rlMore";
        break missingId;
      }

      id = R.id.rv_forum;
      ConflictRecyclerView rvForum = rootView.findViewById(id);
      if (rvForum == null) {
        missingView = "rvForum";
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        missingView = "tvAd";
        break missingId;
      }

      id = R.id.tv_forum;
      TextView tvForum = rootView.findViewById(id);
      if (tvForum == null) {
        missingView = "tvForum";
        break missingId;
      }

      id = R.id.tv_forum_all;
      TextView tvForumAll = rootView.findViewById(id);
      if (tvForumAll == null) {
        missingView = "tvForumAll";
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        missingView = "tvShowMore";
        break missingId;
      }

      id = R.id.view_space_horizontal;
      View viewSpaceHorizontal = rootView.findViewById(id);
      if (viewSpaceHorizontal == null) {
        missingView = "viewSpaceHorizontal";
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemPostNewsHeaderBinding((LinearLayout) rootView, dnlFroumList, ivForum,
          rlMore, rvForum, tvAd, tvForum, tvForumAll, tvShowMore, viewSpaceHorizontal);
    }
    // Only a break reaches this line, so missingView is always assigned; the message names the
    // field, e.g. "Missing required view with ID: ivForum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
