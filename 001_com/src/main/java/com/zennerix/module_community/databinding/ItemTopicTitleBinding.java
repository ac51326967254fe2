/*
 * Binds the item_topic_title layout, a ConstraintLayout root with a single TextView, so callers
 * can reach the title without repeated lookups. Both inflate overloads end in bind, which also
 * accepts a view inflated elsewhere.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemTopicTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  private ItemTopicTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but without attaching, so root is the item view
    // that bind expects.
    View root = inflater.inflate(R.layout.item_topic_title, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTitleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      // A missing item_title skips construction and leads to a NullPointerException naming
      // itemTitle.
      if (itemTitle == null) {
        missingId = "itemTitle";
        break missingId;
      }

      return new ItemTopicTitleBinding((ConstraintLayout) rootView, itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
