/*
 * Wraps the comment-list layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. A caller either calls inflate, which builds the layout and hands
 * the new root to bind, or calls bind on a view tree it already has. bind looks up each child by
 * id in a fixed order and then either builds the instance or throws at the first absent id, so an
 * instance never holds a null field. getRoot returns the outer RelativeLayout that bind received.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class FragmentVideocommentBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private so it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView etInput;

  @NonNull
  public final MyImageView ivCommentListClose;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCommentListContainer;

  @NonNull
  public final RecyclerView rvReplyReply;

  @NonNull
  public final TextView tvCommentListTitle;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentVideocommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView etInput,
      @NonNull MyImageView ivCommentListClose, @NonNull View line,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvCommentListContainer,
      @NonNull RecyclerView rvReplyReply, @NonNull TextView tvCommentListTitle,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etInput = etInput;
    this.ivCommentListClose = ivCommentListClose;
    this.line = line;
    this.rlRoot = rlRoot;
    this.rvCommentListContainer = rvCommentListContainer;
    this.rvReplyReply = rvReplyReply;
    this.tvCommentListTitle = tvCommentListTitle;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideocommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached, so the caller must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideocommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false so this call returns the inflated view rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_videocomment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideocommentBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    // Any failed lookup breaks out of this labeled block and lands on the throw below, skipping
    // the constructor; only passing all nine checks returns a binding.
    missingId: {
      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "etInput";
      TextView etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "ivCommentListClose";
      MyImageView ivCommentListClose = rootView.findViewById(R.id.iv_comment_list_close);
      if (ivCommentListClose == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "rvCommentListContainer";
      RecyclerView rvCommentListContainer = rootView.findViewById(R.id.rv_comment_list_container);
      if (rvCommentListContainer == null) {
        break missingId;
      }

      missingId = "rvReplyReply";
      RecyclerView rvReplyReply = rootView.findViewById(R.id.rv_reply_reply);
      if (rvReplyReply == null) {
        break missingId;
      }

      missingId = "tvCommentListTitle";
      TextView tvCommentListTitle = rootView.findViewById(R.id.tv_comment_list_title);
      if (tvCommentListTitle == null) {
        break missingId;
      }

      missingId = "tvEmptyList";
      TextView tvEmptyList = rootView.findViewById(R.id.tv_empty_list);
      if (tvEmptyList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new FragmentVideocommentBinding((RelativeLayout) rootView, bottomLayout, etInput,
          ivCommentListClose, line, rlRoot, rvCommentListContainer, rvReplyReply,
          tvCommentListTitle, tvEmptyList);
    }
    // For example, if tv_empty_list is absent, missingId still holds "tvEmptyList" from its last
    // assignment, so the message reads "Missing required view with ID: tvEmptyList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
