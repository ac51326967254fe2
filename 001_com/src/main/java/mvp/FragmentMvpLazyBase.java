package mvp;

import android.view.View;

/**
 * MVP fragment that sets itself up with initView() and initAdapter() and loads its data in lazyLoad(),
 * the first time it is shown.
 */
public abstract class FragmentMvpLazyBase<P extends PresenterBase<?>> extends FragmentMvpBase<P> {

    @Override
    protected void initView(View rootView) {
        initView();
    }

    protected void initView() {
    }
}
