/*
 * Holds typed references into the activity_feedback layout: a submit button, a text input, a text
 * view, a linear layout, a radio group and a title bar, under a ConstraintLayout root. The two
 * inflate overloads inflate the layout and finish in bind; bind also works on an existing tree.
 * bind checks six ids one after another and throws a NullPointerException naming the first missing
 * one, so a returned instance never has a null field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout since bind casts the root to it; a root of any other type fails in
     * bind with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Button btnSubmit;

    public final EditText etFeedbackContent;

    public final TextView etFontCount;

    public final LinearLayout llType;

    public final RadioGroup rgFeedBack;

    public final TitleBar titlebar;

    private ActivityFeedbackBinding(ConstraintLayout rootView, Button btnSubmit,
            EditText etFeedbackContent, TextView etFontCount, LinearLayout llType,
            RadioGroup rgFeedBack, TitleBar titlebar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etFeedbackContent = etFeedbackContent;
        this.etFontCount = etFontCount;
        this.llType = llType;
        this.rgFeedBack = rgFeedBack;
        this.titlebar = titlebar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and then adds the root by hand when asked; attachToParent true
     * with a null parent throws at addView.
     */
    public static @NonNull ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // name is updated before each findViewById, so when a lookup returns null and breaks out,
        // the throw reports that exact view.
        missingId: {
            id = R.id.btn_submit;
            name = "btnSubmit";
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_feedback_content;
            name = "etFeedbackContent";
            EditText etFeedbackContent = rootView.findViewById(id);
            if (etFeedbackContent == null) {
                break missingId;
            }

            // The et_font_count id is read as a TextView; a view of an unrelated type under this
            // id would make the assignment throw ClassCastException rather than the missing-view
            // error.
            id = R.id.et_font_count;
            name = "etFontCount";
            TextView etFontCount = rootView.findViewById(id);
            if (etFontCount == null) {
                break missingId;
            }

            id = R.id.ll_type;
            name = "llType";
            LinearLayout llType = rootView.findViewById(id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.rg_feed_back;
            name = "rgFeedBack";
            RadioGroup rgFeedBack = rootView.findViewById(id);
            if (rgFeedBack == null) {
                break missingId;
            }

            id = R.id.titlebar;
            name = "titlebar";
            TitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etFeedbackContent, etFontCount, llType, rgFeedBack, titlebar);
        }
        // Example: a layout missing only rg_feed_back passes the first four checks, breaks with
        // name "rgFeedBack", and titlebar is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
