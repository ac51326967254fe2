package business;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.zennerix.framework.utils.ContextHolder;

public class BusinessApplication {
    public static Application getApp() {
        return (Application) ContextHolder.getContext().getApplicationContext();
    }

    /** The activity a view lives in. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
