/*
 * Binds the topic list screen layout R.layout.community_activity_topic_list to typed fields: a
 * RecyclerView, a plain View used as a status bar and a TitleBar, all under a LinearLayout root.
 * Both inflate overloads inflate that layout and pass the root to bind. bind can also be called
 * directly on a view that is already inflated. The constructor is private, so every instance comes
 * out of bind after all three lookups have succeeded, and the public fields are never null.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.TitleBar;

public final class CommunityActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titlebar;

  private CommunityActivityTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTopic, @NonNull View statusBar, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root's layout_ attributes. The returned root is detached, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by the
    // explicit addView below instead, because inflate with attach set to true would return the
    // parent rather than the root, and bind must receive the root. If attachToParent is true and
    // parent is null, the code reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.community_activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityTopicListBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // Each failed lookup breaks out of this block straight to the throw, with id still holding the
    // field being looked for. For example, if rv_topic is found but status_bar is not, the message
    // ends in "statusBar", and titlebar is never searched.
    missingId: {
      id = "rvTopic";
      RecyclerView rvTopic = rootView.findViewById(R.id.rv_topic);
      if (rvTopic == null) {
        break missingId;
      }

      id = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      id = "titlebar";
      TitleBar titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, not with the missing-view exception.
      return new CommunityActivityTopicListBinding((LinearLayout) rootView, rvTopic, statusBar,
          titlebar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
