/*
 * Binds R.layout.item_banner_post_header, a RelativeLayout root, to seven final fields. These are
 * an ImageView, an inner RelativeLayout, a RecyclerView, an ExpandableTextView and three
 * TextViews. inflate inflates the layout, attaches it only when asked, and passes the root to
 * bind. bind resolves the seven views in a fixed order and throws a NullPointerException naming
 * the first one missing. Only when all are found does the private constructor store them.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

public final class ItemBannerPostHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * findViewById also matches the view it is called on. So if the root carries R.id.rl_container,
   * this field and the root are one object. Otherwise it is a descendant.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemBannerPostHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserHead, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvGallery, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvRankNum, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.rlContainer = rlContainer;
    this.rvGallery = rvGallery;
    this.tvContent = tvContent;
    this.tvRankNum = tvRankNum;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned binding tied
    // to the layout root instead of the parent. The parent, when non-null, contributes only layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPostHeaderBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // The lookups stop at the first miss. For example, with rv_gallery absent, ivUserHead and
    // rlContainer are found, the third lookup fails and the message ends in "rvGallery". The
    // remaining four views are never searched, so further missing views go unreported.
    missingId: {
      id = "ivUserHead";
      ImageView ivUserHead = rootView.findViewById(R.id.iv_user_head);
      if (ivUserHead == null) {
        break missingId;
      }

      id = "rlContainer";
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = "rvGallery";
      RecyclerView rvGallery = rootView.findViewById(R.id.rv_gallery);
      if (rvGallery == null) {
        break missingId;
      }

      id = "tvContent";
      // The view under R.id.tv_content is returned as an ExpandableTextView. A view of another
      // type under that ID would fail with a ClassCastException here, not with the missing-view
      // exception.
      ExpandableTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = "tvRankNum";
      TextView tvRankNum = rootView.findViewById(R.id.tv_rank_num);
      if (tvRankNum == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after every
      // lookup has passed.
      return new ItemBannerPostHeaderBinding((RelativeLayout) rootView, ivUserHead, rlContainer,
          rvGallery, tvContent, tvRankNum, tvTitle, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
