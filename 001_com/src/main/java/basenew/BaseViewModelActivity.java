package basenew;

import android.os.Bundle;

/** Activity with a ViewModel: mViewModel is created by createViewModel() before initConfig runs. */
public abstract class BaseViewModelActivity<VM extends BaseViewModel> extends BaseActivityMvvmNew {
    protected VM mViewModel;

    protected abstract VM createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = createViewModel();
        super.onCreate(savedInstanceState);
    }
}
