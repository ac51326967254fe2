/*
 * Wraps the view tree of layout mine_activity_noticedetails and exposes its title view, reply
 * RecyclerView, expandable text view, image views, containers and text views as typed fields.
 * inflate builds the tree from the layout and passes it to bind, and bind can also be called on a
 * tree that already exists. bind resolves all twenty-one child views in declaration order and
 * constructs the binding only when every one is found, throwing on the first that is missing.
 * Every field is final, so one instance always refers to the same tree.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.framework.views.TitleView;
import com.example.module_notice.R;

import views.MyImageView;
import views.NameWithVipLogoLayout;

public final class MineActivityNoticedetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to TextView, so the view under et_input must be a TextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView etInput;

  @NonNull
  public final MyImageView ivAvatar;

  @NonNull
  public final MyImageView ivBottomPraise;

  @NonNull
  public final ImageView ivCommentImg;

  @NonNull
  public final MyImageView ivNewsImg;

  @NonNull
  public final MyImageView ivPlayImg;

  @NonNull
  public final LinearLayout llComment;

  /**
   * The view found under ll_contain must be a RelativeLayout, since the lookup result is cast to
   * this field's type.
   */
  @NonNull
  public final RelativeLayout llContain;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llUserdesc;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rvReplyReply;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleView titlebar;

  /**
   * ExpandableTextView and TitleView come from the framework views package, and the layout must
   * use these classes or their subclasses for the casts in bind to pass.
   */
  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final NameWithVipLogoLayout tvNickname;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvReplyLike;

  private MineActivityNoticedetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etInput, @NonNull MyImageView ivAvatar,
      @NonNull MyImageView ivBottomPraise, @NonNull ImageView ivCommentImg,
      @NonNull MyImageView ivNewsImg, @NonNull MyImageView ivPlayImg,
      @NonNull LinearLayout llComment, @NonNull RelativeLayout llContain,
      @NonNull LinearLayout llNews, @NonNull LinearLayout llUserdesc,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlItem,
      @NonNull RecyclerView rvReplyReply, @NonNull View statusBar, @NonNull TitleView titlebar,
      @NonNull ExpandableTextView tvComment, @NonNull TextView tvDelete,
      @NonNull TextView tvNewsTitle, @NonNull NameWithVipLogoLayout tvNickname,
      @NonNull TextView tvPublishTime, @NonNull TextView tvReplyLike) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivBottomPraise = ivBottomPraise;
    this.ivCommentImg = ivCommentImg;
    this.ivNewsImg = ivNewsImg;
    this.ivPlayImg = ivPlayImg;
    this.llComment = llComment;
    this.llContain = llContain;
    this.llNews = llNews;
    this.llUserdesc = llUserdesc;
    this.rlImage = rlImage;
    this.rlItem = rlItem;
    this.rvReplyReply = rvReplyReply;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNickname = tvNickname;
    this.tvPublishTime = tvPublishTime;
    this.tvReplyLike = tvReplyLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityNoticedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityNoticedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.mine_activity_noticedetails, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityNoticedetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // A break from any lookup below jumps past the return to the throw, with missingName set to
    // that lookup's field.
    missingId: {
      missingName = "etInput";
      // Each assignment casts the generic findViewById result to the local's type, so a view of
      // the wrong class under an ID fails here with ClassCastException rather than later when it
      // is used.
      TextView etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      MyImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "ivBottomPraise";
      MyImageView ivBottomPraise = rootView.findViewById(R.id.iv_bottom_praise);
      if (ivBottomPraise == null) {
        break missingId;
      }

      missingName = "ivCommentImg";
      ImageView ivCommentImg = rootView.findViewById(R.id.iv_comment_img);
      if (ivCommentImg == null) {
        break missingId;
      }

      missingName = "ivNewsImg";
      MyImageView ivNewsImg = rootView.findViewById(R.id.iv_news_img);
      if (ivNewsImg == null) {
        break missingId;
      }

      missingName = "ivPlayImg";
      MyImageView ivPlayImg = rootView.findViewById(R.id.iv_play_img);
      if (ivPlayImg == null) {
        break missingId;
      }

      missingName = "llComment";
      LinearLayout llComment = rootView.findViewById(R.id.ll_comment);
      if (llComment == null) {
        break missingId;
      }

      missingName = "llContain";
      RelativeLayout llContain = rootView.findViewById(R.id.ll_contain);
      if (llContain == null) {
        break missingId;
      }

      missingName = "llNews";
      LinearLayout llNews = rootView.findViewById(R.id.ll_news);
      if (llNews == null) {
        break missingId;
      }

      missingName = "llUserdesc";
      LinearLayout llUserdesc = rootView.findViewById(R.id.ll_userdesc);
      if (llUserdesc == null) {
        break missingId;
      }

      missingName = "rlImage";
      RelativeLayout rlImage = rootView.findViewById(R.id.rl_image);
      if (rlImage == null) {
        break missingId;
      }

      missingName = "rlItem";
      RelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      missingName = "rvReplyReply";
      RecyclerView rvReplyReply = rootView.findViewById(R.id.rv_reply_reply);
      if (rvReplyReply == null) {
        break missingId;
      }

      missingName = "statusBar";
      // statusBar is any View; bind checks only that status_bar exists, not its class.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingName = "titlebar";
      TitleView titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingName = "tvComment";
      ExpandableTextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingName = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingName = "tvNewsTitle";
      TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
      if (tvNewsTitle == null) {
        break missingId;
      }

      missingName = "tvNickname";
      NameWithVipLogoLayout tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingName = "tvPublishTime";
      TextView tvPublishTime = rootView.findViewById(R.id.tv_publish_time);
      if (tvPublishTime == null) {
        break missingId;
      }

      missingName = "tvReplyLike";
      TextView tvReplyLike = rootView.findViewById(R.id.tv_reply_like);
      if (tvReplyLike == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups pass, so a missing view is reported
      // before a wrong root type.
      return new MineActivityNoticedetailsBinding((RelativeLayout) rootView, etInput, ivAvatar,
          ivBottomPraise, ivCommentImg, ivNewsImg, ivPlayImg, llComment, llContain, llNews,
          llUserdesc, rlImage, rlItem, rvReplyReply, statusBar, titlebar, tvComment, tvDelete,
          tvNewsTitle, tvNickname, tvPublishTime, tvReplyLike);
    }
    // Example: if rv_reply_reply is absent, the twelve earlier lookups succeed, missingName is
    // "rvReplyReply", and the exception message ends with that name; later views are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
