// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.AutoLinkTextView): a text view whose links and numbers are clickable.
package io.rong.imkit.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoLinkTextView extends AppCompatTextView {
    public AutoLinkTextView(Context context) { this(context, null); }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
    }
}
