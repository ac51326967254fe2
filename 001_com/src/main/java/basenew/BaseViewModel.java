package basenew;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import location.LocationManage;

/** ViewModel whose clean() releases what the subclass holds when the ViewModel is cleared. */
public class BaseViewModel extends ViewModel {
    /** Name of the city chosen when the ViewModel was made; the feeds send it as cityName. */
    protected String gAddress = LocationManage.getInstance().getSelectCityName();
    /** Spinner on/off and toast text for the screen; BaseViewModelActivity shows them. */
    public final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
    public final MutableLiveData<String> mToast = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoading() {
        return mLoading;
    }

    protected void clean() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clean();
    }
}
