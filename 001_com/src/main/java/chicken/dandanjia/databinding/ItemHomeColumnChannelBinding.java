/*
 * Binds the column channel item: a delete image and a channel name text view under a `FrameLayout`
 * root. `inflate` creates the tree detached, attaches it only on request, and calls `bind`. `bind`
 * checks the delete image first and then the name text, failing with the name of the first view
 * not found.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemHomeColumnChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChannelDelete;

  @NonNull
  public final TextView tvChannelName;

  private ItemHomeColumnChannelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChannelDelete, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelDelete = ivChannelDelete;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a null parent with `attachToParent` true fails at
    // `addView`.
    View root = inflater.inflate(R.layout.item_home_column_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnChannelBinding bind(@NonNull View rootView) {
    String missingId;
    // Order matters for the message: with both views missing, `ivChannelDelete` is the one
    // reported.
    missingId: {
      missingId = "ivChannelDelete";
      ImageView ivChannelDelete = rootView.findViewById(R.id.iv_channel_delete);
      if (ivChannelDelete == null) {
        break missingId;
      }

      missingId = "tvChannelName";
      TextView tvChannelName = rootView.findViewById(R.id.tv_channel_name);
      if (tvChannelName == null) {
        break missingId;
      }

      // Unlike the other item bindings here, this root is cast to `FrameLayout`, so the layout's
      // top element must be one.
      return new ItemHomeColumnChannelBinding((FrameLayout) rootView, ivChannelDelete,
          tvChannelName);
    }
    // For example, a layout without `tv_channel_name` yields "Missing required view with ID:
    // tvChannelName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
