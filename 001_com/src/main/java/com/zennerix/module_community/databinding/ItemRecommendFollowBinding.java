/*
 * Holds typed references to the six child views of the item_recommend_follow layout under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * fetches flowGroup, ivUserHead, llNikeName, rvGallery, tvAttention and tvDesc in that order and
 * either constructs the binding or throws, naming the first view it could not find.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import views.NameWithVipLogoLayout;

public final class ItemRecommendFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowGroup;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final NameWithVipLogoLayout llNikeName;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDesc;

  private ItemRecommendFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowGroup, @NonNull ImageView ivUserHead,
      @NonNull NameWithVipLogoLayout llNikeName, @NonNull RecyclerView rvGallery,
      @NonNull TextView tvAttention, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.flowGroup = flowGroup;
    this.ivUserHead = ivUserHead;
    this.llNikeName = llNikeName;
    this.rvGallery = rvGallery;
    this.tvAttention = tvAttention;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated view, not parent; with attachToParent true that view is then
    // added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_recommend_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be this layout's root or any ConstraintLayout with views of these ids and
   * classes; a view with a matching id but another class fails its cast with ClassCastException,
   * not the NullPointerException below.
   */
  @NonNull
  public static ItemRecommendFollowBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.flow_group;
      missingId = "flowGroup";
      // A null here means neither rootView nor any descendant carries this id; the break skips all
      // remaining lookups.
      TagFlowLayout flowGroup = (TagFlowLayout) rootView.findViewById(id);
      if (flowGroup == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      missingId = "ivUserHead";
      ImageView ivUserHead = (ImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_nike_name;
      missingId = "llNikeName";
      NameWithVipLogoLayout llNikeName = (NameWithVipLogoLayout) rootView.findViewById(id);
      if (llNikeName == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      missingId = "rvGallery";
      RecyclerView rvGallery = (RecyclerView) rootView.findViewById(id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      missingId = "tvAttention";
      TextView tvAttention = (TextView) rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ItemRecommendFollowBinding((ConstraintLayout) rootView, flowGroup, ivUserHead,
          llNikeName, rvGallery, tvAttention, tvDesc);
    }
    // For example, if every view except rvGallery exists, missingId was last set to "rvGallery",
    // giving "Missing required view with ID: rvGallery".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
