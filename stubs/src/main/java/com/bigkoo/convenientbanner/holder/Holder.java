// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.Holder): makes one page's view and fills it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
