package mvp;

import android.os.Bundle;


import com.zennerix.framework.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import base.FragmentSimpleBase;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * MVP fragment: creates the presenter named by its type argument, and clears it when destroyed.
 */
public abstract class FragmentMvpBase<P extends PresenterBase<?>> extends FragmentSimpleBase {
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    protected boolean useEventBus() {
        return false;
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = PresenterBase.create(this);
        super.onCreate(savedInstanceState);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this);
        presenter.setView(null);
        CoroutineScopeKt.cancel(presenter, null);
        super.onDestroy();
    }
}
