/*
 * Binds the activity_qrcode_scanner layout. It collects seven views under a LinearLayout root: two
 * MyImageView, one ScannerView and four TextView. Inflate creates the tree and bind resolves each
 * ID in turn, stopping at the first that is absent. The result exposes the views as public final
 * fields and the root through getRoot.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.google.zxing.scanner.ScannerView;

import views.MyImageView;

public final class ActivityQrcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivAlbum;

  @NonNull
  public final MyImageView ivBack;

  /**
   * Declared as TextView although its name starts with iv like the image fields. The lookup
   * assigns the found view to TextView, so the element at iv_flashlight must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivFlashlight;

  /**
   * The binding only holds this reference and never calls anything on it.
   */
  @NonNull
  public final ScannerView scanner;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChicken;

  @NonNull
  public final TextView tvGuide;

  private ActivityQrcodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivAlbum, @NonNull MyImageView ivBack, @NonNull TextView ivFlashlight,
      @NonNull ScannerView scanner, @NonNull TextView tvAddress, @NonNull TextView tvChicken,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.scanner = scanner;
    this.tvAddress = tvAddress;
    this.tvChicken = tvChicken;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. If attachToParent is true, the
    // parent must be non-null before it is added.
    View root = inflater.inflate(R.layout.activity_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Lookup order decides which name is reported. For example, if iv_back and tv_guide are both
    // missing, the message names ivBack, because it is checked first.
    missingId: {
      missingId = "ivAlbum";
      MyImageView ivAlbum = rootView.findViewById(R.id.iv_album);
      if (ivAlbum == null) {
        break missingId;
      }

      missingId = "ivBack";
      MyImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivFlashlight";
      // An iv_flashlight element that is present but not a TextView fails with ClassCastException
      // at this assignment, not with the missing-view message.
      TextView ivFlashlight = rootView.findViewById(R.id.iv_flashlight);
      if (ivFlashlight == null) {
        break missingId;
      }

      missingId = "scanner";
      ScannerView scanner = rootView.findViewById(R.id.scanner);
      if (scanner == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvChicken";
      TextView tvChicken = rootView.findViewById(R.id.tv_chicken);
      if (tvChicken == null) {
        break missingId;
      }

      missingId = "tvGuide";
      TextView tvGuide = rootView.findViewById(R.id.tv_guide);
      if (tvGuide == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one.
      return new ActivityQrcodeScannerBinding((LinearLayout) rootView, ivAlbum, ivBack,
          ivFlashlight, scanner, tvAddress, tvChicken, tvGuide);
    }
    // The message carries the field name, for example scanner, rather than the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
