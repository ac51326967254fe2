// Stand-in for the Bxm (dorvanor) ad aggregator's hook for a network's permission request.
package com.dorvanor.base;

import android.content.Context;

public interface IAdExternalManager {
    void requestPermissionIfNecessary(Context context);
}
