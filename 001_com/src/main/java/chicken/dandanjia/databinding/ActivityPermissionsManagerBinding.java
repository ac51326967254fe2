/*
 * Holds typed references to the views of the activity_permissions_manager layout, so callers need
 * not look them up by ID. Either inflate overload builds the view tree and hands it to bind. Bind
 * finds thirteen views under a LinearLayout root and passes them to the private constructor, which
 * stores them in final fields. A caller uses getRoot as the content view and reads the public
 * fields for the rest. Each call to inflate or bind makes a new instance, and the instance holds
 * no state beyond these references.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.TitleBar;

public final class ActivityPermissionsManagerBinding implements ViewBinding {
  /**
   * The root is whatever view bind was given. It stays private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ConstraintLayout fields and the TextView fields that follow each come from their own
   * ID in the layout. All are non-null once the constructor runs, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ConstraintLayout clRead;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraExample;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationExample;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvMicExample;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadExample;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view. The constructor stores its arguments without further checks.
   */
  private ActivityPermissionsManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clMic, @NonNull ConstraintLayout clRead,
      @NonNull TitleBar titlebar, @NonNull TextView tvCamera, @NonNull TextView tvCameraExample,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationExample, @NonNull TextView tvMic,
      @NonNull TextView tvMicExample, @NonNull TextView tvRead, @NonNull TextView tvReadExample) {
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.clLocation = clLocation;
    this.clMic = clMic;
    this.clRead = clRead;
    this.titlebar = titlebar;
    this.tvCamera = tvCamera;
    this.tvCameraExample = tvCameraExample;
    this.tvLocation = tvLocation;
    this.tvLocationExample = tvLocationExample;
    this.tvMic = tvMic;
    this.tvMicExample = tvMicExample;
    this.tvRead = tvRead;
    this.tvReadExample = tvReadExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards. A parent that
    // is given is still used by LayoutInflater to build layout params for the root. Inflating
    // attached would return the parent rather than the layout root, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_permissions_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Each step sets missingId before its lookup, so a break reports the field that just failed.
    // For example, if cl_camera is found but cl_location is not, the block exits at the second
    // check and the message ends in clLocation. Views after that point are not searched.
    missingId: {
      missingId = "clCamera";
      ConstraintLayout clCamera = rootView.findViewById(R.id.cl_camera);
      if (clCamera == null) {
        break missingId;
      }

      missingId = "clLocation";
      ConstraintLayout clLocation = rootView.findViewById(R.id.cl_location);
      if (clLocation == null) {
        break missingId;
      }

      missingId = "clMic";
      ConstraintLayout clMic = rootView.findViewById(R.id.cl_mic);
      if (clMic == null) {
        break missingId;
      }

      missingId = "clRead";
      ConstraintLayout clRead = rootView.findViewById(R.id.cl_read);
      if (clRead == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleBar titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "tvCamera";
      TextView tvCamera = rootView.findViewById(R.id.tv_camera);
      if (tvCamera == null) {
        break missingId;
      }

      missingId = "tvCameraExample";
      TextView tvCameraExample = rootView.findViewById(R.id.tv_camera_example);
      if (tvCameraExample == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvLocationExample";
      TextView tvLocationExample = rootView.findViewById(R.id.tv_location_example);
      if (tvLocationExample == null) {
        break missingId;
      }

      missingId = "tvMic";
      TextView tvMic = rootView.findViewById(R.id.tv_mic);
      if (tvMic == null) {
        break missingId;
      }

      missingId = "tvMicExample";
      TextView tvMicExample = rootView.findViewById(R.id.tv_mic_example);
      if (tvMicExample == null) {
        break missingId;
      }

      missingId = "tvRead";
      TextView tvRead = rootView.findViewById(R.id.tv_read);
      if (tvRead == null) {
        break missingId;
      }

      missingId = "tvReadExample";
      TextView tvReadExample = rootView.findViewById(R.id.tv_read_example);
      if (tvReadExample == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. A root of another type, such as a
      // view passed straight to bind, raises ClassCastException rather than the missing-view
      // error.
      return new ActivityPermissionsManagerBinding((LinearLayout) rootView, clCamera, clLocation,
          clMic, clRead, titlebar, tvCamera, tvCameraExample, tvLocation, tvLocationExample, tvMic,
          tvMicExample, tvRead, tvReadExample);
    }
    // Reached only through a break. The message names the Java field, not the XML ID: for example
    // tvMicExample rather than tv_mic_example.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
