/*
 * Binds the news-detail "more" sheet, whose LinearLayout root holds a divider, a report row, a
 * share RecyclerView and two text views. inflate hands the tree to bind, which looks up six
 * children in order and builds the binding only when all of them exist. Two fields share a name:
 * getRoot() returns the private rootView_, while the public rootView is the child found by the
 * root_view id.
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

/**
 * 新闻详情页更多：分享、举报
 *
 */
public final class DialogNewsdetailMoreBinding implements ViewBinding {
  /**
   * This is the view passed to bind and the one getRoot() returns; it is not the same field as the
   * public rootView below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Holds the view with id root_view. findViewById checks the view it is called on first, so if
   * the top element itself has that id, this field and rootView_ refer to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNewsReport;

  private DialogNewsdetailMoreBinding(@NonNull LinearLayout rootView_, @NonNull View line1,
      @NonNull LinearLayout llReport, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShare, @NonNull TextView tvCancel, @NonNull TextView tvNewsReport) {
    this.rootView_ = rootView_;
    this.line1 = line1;
    this.llReport = llReport;
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
    this.tvNewsReport = tvNewsReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogNewsdetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsdetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_newsdetail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsdetailMoreBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }

      LinearLayout llReport = rootView.findViewById(R.id.ll_report);
      if (llReport == null) {
        missingId = "llReport";
        break missingId;
      }

      // The local names are reversed relative to the fields: this local rootView_ goes into the
      // constructor's rootView parameter, and the method parameter rootView becomes the field
      // rootView_; the error text uses the field name.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        missingId = "rootView";
        break missingId;
      }

      RecyclerView rvShare = rootView.findViewById(R.id.rv_share);
      if (rvShare == null) {
        missingId = "rvShare";
        break missingId;
      }

      TextView tvCancel = rootView.findViewById(com.zennerix.video.R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      TextView tvNewsReport = rootView.findViewById(R.id.tv_news_report);
      if (tvNewsReport == null) {
        missingId = "tvNewsReport";
        break missingId;
      }

      return new DialogNewsdetailMoreBinding((LinearLayout) rootView, line1, llReport, rootView_,
          rvShare, tvCancel, tvNewsReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
