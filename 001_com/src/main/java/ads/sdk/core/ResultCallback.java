package ads.sdk.core;

import android.os.Bundle;

public interface ResultCallback {
    public abstract void onResult(boolean result, Bundle data);
}
