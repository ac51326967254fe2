/*
 * View binding for the dialog_channel_layout layout. inflate builds the tree and passes its root
 * to bind. bind searches for four required views in turn: a close image, an inner LinearLayout, a
 * recycler view and an operate label. It returns a binding holding them alongside the root
 * LinearLayout. If a view is absent, bind throws a NullPointerException naming the first one not
 * found.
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

/**
 * Immutable holder whose public fields are all non-null after a successful bind.
 */
public final class DialogChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  /**
   * Found by id inside the layout, so it is a separate field from the private rootView passed to
   * bind.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOperate;

  private DialogChannelLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout mRootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mRootView = mRootView;
    this.recyclerView = recyclerView;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: there is no parent, and layout_ attributes on the root go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view below, so the returned root is the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_channel_layout, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up. After a break it names the one that was missing.
    String missingId;
    // Each failed check leaves this block at once, so later views are never searched.
    missingId: {
      missingId = "ivClose";
      MyImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "mRootView";
      // A search for R.id.mRootView also returns the root itself if the root carries that id.
      LinearLayout mRootView = rootView.findViewById(R.id.mRootView);
      if (mRootView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvOperate";
      TextView tvOperate = rootView.findViewById(R.id.tv_operate);
      if (tvOperate == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogChannelLayoutBinding((LinearLayout) rootView, ivClose, mRootView, recyclerView,
          tvOperate);
    }
    // For example, a layout without tv_operate produces a message ending in tvOperate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
