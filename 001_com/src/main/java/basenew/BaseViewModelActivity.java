package basenew;

import android.os.Bundle;

import com.zennerix.framework.utils.ToastUtil;

/** Activity with a ViewModel: mViewModel is created by createViewModel() before initConfig runs. */
public abstract class BaseViewModelActivity<VM extends BaseViewModel> extends BaseActivityMvvmNew {
    protected VM mViewModel;

    protected abstract VM createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = createViewModel();
        super.onCreate(savedInstanceState);
        mViewModel.mLoading.observe(this, loading -> { if (Boolean.TRUE.equals(loading)) showLoading(); else dismissLoading(); });
        mViewModel.mToast.observe(this, new androidx.lifecycle.Observer<String>() { public void onChanged(String msg) { ToastUtil.showToast(msg); } }); // one per screen: screens share a ViewModel
    }
}
