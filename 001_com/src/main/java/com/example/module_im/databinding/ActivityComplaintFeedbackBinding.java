/*
 * Binds the five views of activity_complaint_feedback to final fields. inflate creates the layout
 * and passes its root to bind, which looks up each view by id and returns a binding only when all
 * of them exist. A missing view ends bind with a NullPointerException that names the field, so a
 * caller never receives a partly filled binding.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

import views.TitleBar;

public final class ActivityComplaintFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final View line;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvWordsQuantity;

  private ActivityComplaintFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFeedback, @NonNull View line, @NonNull TitleBar titleBar,
      @NonNull TextView tvComplain, @NonNull TextView tvWordsQuantity) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.line = line;
    this.titleBar = titleBar;
    this.tvComplain = tvComplain;
    this.tvWordsQuantity = tvWordsQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_complaint_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingView;
    // Lookups run in the order etFeedback, line, titleBar, tvComplain, tvWordsQuantity, and the
    // first null leaves the block with missingView set to that name.
    missingId: {
      missingView = "etFeedback";
      // The found view is cast to EditText on assignment, so a view of another class under
      // et_feedback throws ClassCastException.
      EditText etFeedback = rootView.findViewById(R.id.et_feedback);
      if (etFeedback == null) {
        break missingId;
      }

      missingView = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingView = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingView = "tvComplain";
      TextView tvComplain = rootView.findViewById(R.id.tv_complain);
      if (tvComplain == null) {
        break missingId;
      }

      missingView = "tvWordsQuantity";
      TextView tvWordsQuantity = rootView.findViewById(R.id.tv_words_quantity);
      if (tvWordsQuantity == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs a ConstraintLayout as the
      // root.
      return new ActivityComplaintFeedbackBinding((ConstraintLayout) rootView, etFeedback, line,
          titleBar, tvComplain, tvWordsQuantity);
    }
    // For example, a root without R.id.tv_words_quantity passes four lookups and throws a message
    // ending in "tvWordsQuantity".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
