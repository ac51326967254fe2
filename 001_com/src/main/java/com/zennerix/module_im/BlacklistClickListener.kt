/*
 * Shows the activity's dialog once the blacklist status is known. A value of -1 is treated as not
 * yet fetched, so the status is first loaded from RongIM and cached in activity.blackStatus.
 */
package com.zennerix.module_im

import android.view.View
import com.zennerix.framework.common.OnViewClickListener
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

class BlacklistClickListener(private val activity: ImActivity) : OnViewClickListener() {
    override fun onViewClick(v: View) {
        if (activity.blackStatus == -1) {
            RongIM.getInstance().getBlacklistStatus(activity.targetId, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
                    activity.blackStatus = blacklistStatus.value
                    activity.showDialog()
                }

                // On failure no dialog appears and -1 remains, so the next click retries the
                // lookup.
                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
        } else {
            activity.showDialog()
        }
    }
}
