package base;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog whose constructor sets layoutId() as content and then calls initView, so subclass constructors
 * find their views bound.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(layoutId());
        initView(context);
    }

    public abstract int layoutId();

    public abstract void initView(Context context);
}
