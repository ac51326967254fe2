/*
 * Holds typed references to the two text views of the item_home_column_my_title layout, whose root
 * is a ConstraintLayout. Callers can inflate the layout through either inflate overload, or pass
 * an already inflated root to bind. Both routes end in bind, which looks up tv_editor and then
 * tv_title. It builds the holder only when both are found and throws otherwise.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemHomeColumnMyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeColumnMyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEditor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEditor = tvEditor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnMyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnMyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root. With true it would
    // return the parent, and bind would then search and cast the wrong view. Attachment is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_column_my_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnMyTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      TextView tvEditor = rootView.findViewById(R.id.tv_editor);
      if (tvEditor == null) {
        id = "tvEditor";
        break missingId;
      }
      // tv_title comes from com.zennerix.video.R while tv_editor comes from the app's R. Both packages
      // must keep their ids.
      TextView tvTitle = rootView.findViewById(com.zennerix.video.R.id.tv_title);
      if (tvTitle == null) {
        id = "tvTitle";
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemHomeColumnMyTitleBinding((ConstraintLayout) rootView, tvEditor, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
