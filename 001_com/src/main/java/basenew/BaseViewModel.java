package basenew;

import androidx.lifecycle.ViewModel;

/** ViewModel whose clean() releases what the subclass holds when the ViewModel is cleared. */
public class BaseViewModel extends ViewModel {

    protected void clean() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        clean();
    }
}
