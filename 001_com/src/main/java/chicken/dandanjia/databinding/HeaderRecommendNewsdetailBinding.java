/*
 * Exposes the news-detail header's main and tag images, its ad and recommendation containers, the
 * recommendation list and the ad title as typed fields over a LinearLayout root. inflate builds
 * the tree from the layout and delegates to bind. bind looks up the six ids in field order and
 * stops at the first absent one, throwing with that field's name. The constructor is private, so
 * bind is the only way to get an instance, and every binding a caller holds has all six fields
 * non-null.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class HeaderRecommendNewsdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivMainImage;

  @NonNull
  public final MyImageView ivTag;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvAdTitle;

  private HeaderRecommendNewsdetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivMainImage, @NonNull MyImageView ivTag, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.ivMainImage = ivMainImage;
    this.ivTag = ivTag;
    this.llAd = llAd;
    this.llRecommend = llRecommend;
    this.rvRecommend = rvRecommend;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecommendNewsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecommendNewsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header itself; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.header_recommend_newsdetail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecommendNewsdetailBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // break skips the constructor call and lands on the throw, with missingId naming the lookup
    // that failed.
    missingId: {
      missingId = "ivMainImage";
      MyImageView ivMainImage = rootView.findViewById(R.id.iv_main_image);
      if (ivMainImage == null) {
        break missingId;
      }

      missingId = "ivTag";
      MyImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "llAd";
      LinearLayout llAd = rootView.findViewById(R.id.ll_ad);
      if (llAd == null) {
        break missingId;
      }

      missingId = "llRecommend";
      LinearLayout llRecommend = rootView.findViewById(R.id.ll_recommend);
      if (llRecommend == null) {
        break missingId;
      }

      missingId = "rvRecommend";
      RecyclerView rvRecommend = rootView.findViewById(R.id.rv_recommend);
      if (rvRecommend == null) {
        break missingId;
      }

      missingId = "tvAdTitle";
      TextView tvAdTitle = rootView.findViewById(R.id.tv_ad_title);
      if (tvAdTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have passed.
      return new HeaderRecommendNewsdetailBinding((LinearLayout) rootView, ivMainImage, ivTag, llAd,
          llRecommend, rvRecommend, tvAdTitle);
    }
    // For example, if iv_main_image and iv_tag exist but ll_ad does not, the third check breaks,
    // the message ends with "llAd", and the later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
