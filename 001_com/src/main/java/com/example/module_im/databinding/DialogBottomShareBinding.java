/*
 * Holds typed references to four views of the dialog_bottom_share layout, whose root is a
 * FrameLayout rather than a LinearLayout. inflate expands the layout and hands the root to bind.
 * bind resolves three LinearLayouts and one TextView by ID and builds the holder only when all
 * four exist; otherwise it throws NullPointerException with the missing view's name.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class DialogBottomShareBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView showUnLockTv;

  @NonNull
  public final LinearLayout weChatLayout;

  private DialogBottomShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout circleLayout, @NonNull LinearLayout codeLayout,
      @NonNull TextView showUnLockTv, @NonNull LinearLayout weChatLayout) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.codeLayout = codeLayout;
    this.showUnLockTv = showUnLockTv;
    this.weChatLayout = weChatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attachment happens next, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingName;
    // missingName is set before each findViewById so the throw below reports the exact lookup that
    // failed, e.g. "showUnLockTv" when R.id.showUnLockTv is absent.
    missingId: {
      id = R.id.circleLayout;
      missingName = "circleLayout";
      LinearLayout circleLayout = rootView.findViewById(id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      missingName = "codeLayout";
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.showUnLockTv;
      missingName = "showUnLockTv";
      TextView showUnLockTv = rootView.findViewById(id);
      if (showUnLockTv == null) {
        break missingId;
      }

      id = R.id.weChatLayout;
      missingName = "weChatLayout";
      LinearLayout weChatLayout = rootView.findViewById(id);
      if (weChatLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogBottomShareBinding((FrameLayout) rootView, circleLayout, codeLayout,
          showUnLockTv, weChatLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
