/*
 * Binds the views of the item_msg layout, whose root is a SwipeMenuLayout, to typed public fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * view to bind. Both paths end in bind, which looks up eight child views by id and builds the
 * holder only when every one is found. A missing view stops the lookup and raises a
 * NullPointerException naming it, so a built holder never has a null field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;
import chicken.dandanjia.view.SwipeMenuLayout;

public final class ItemMsgBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and reached only through getRoot, which returns the narrowed
   * SwipeMenuLayout type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final View badge;

  @NonNull
  public final RelativeLayout layoutCardTitle;

  @NonNull
  public final RelativeLayout layoutMessageItem;

  @NonNull
  public final SwipeMenuLayout mSwipeMenuItem;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvNotifyTime;

  @NonNull
  public final TextView tvNotifyTitle;

  private ItemMsgBinding(@NonNull SwipeMenuLayout rootView, @NonNull View badge,
      @NonNull RelativeLayout layoutCardTitle, @NonNull RelativeLayout layoutMessageItem,
      @NonNull SwipeMenuLayout mSwipeMenuItem, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvNotifyTime,
      @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.layoutCardTitle = layoutCardTitle;
    this.layoutMessageItem = layoutMessageItem;
    this.mSwipeMenuItem = mSwipeMenuItem;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvNotifyTime = tvNotifyTime;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @NonNull
  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout size attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the inflated root
    // rather than the parent, which bind needs for its cast. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing.
    String name;
    // Each lookup records its name first, so a break out of this labeled block leaves name set to
    // the view that was not found. For example, if tv_notify_time is absent, name is
    // "tvNotifyTime" and the message ends with that.
    missingId: {
      name = "badge";
      View badge = rootView.findViewById(R.id.badge);
      if (badge == null) {
        break missingId;
      }

      name = "layoutCardTitle";
      RelativeLayout layoutCardTitle = rootView.findViewById(R.id.layout_card_title);
      if (layoutCardTitle == null) {
        break missingId;
      }

      name = "layoutMessageItem";
      RelativeLayout layoutMessageItem = rootView.findViewById(R.id.layout_message_item);
      if (layoutMessageItem == null) {
        break missingId;
      }

      name = "mSwipeMenuItem";
      // findViewById also tests the view it is called on. If the root itself carries this id, this
      // field is the same object as rootView.
      SwipeMenuLayout mSwipeMenuItem = rootView.findViewById(R.id.mSwipeMenuItem);
      if (mSwipeMenuItem == null) {
        break missingId;
      }

      name = "tvMessageContent";
      TextView tvMessageContent = rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        break missingId;
      }

      name = "tvMessageTitle";
      TextView tvMessageTitle = rootView.findViewById(R.id.tv_message_title);
      if (tvMessageTitle == null) {
        break missingId;
      }

      name = "tvNotifyTime";
      TextView tvNotifyTime = rootView.findViewById(R.id.tv_notify_time);
      if (tvNotifyTime == null) {
        break missingId;
      }

      name = "tvNotifyTitle";
      TextView tvNotifyTitle = rootView.findViewById(R.id.tv_notify_title);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a SwipeMenuLayout.
      return new ItemMsgBinding((SwipeMenuLayout) rootView, badge, layoutCardTitle,
          layoutMessageItem, mSwipeMenuItem, tvMessageContent, tvMessageTitle, tvNotifyTime,
          tvNotifyTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
