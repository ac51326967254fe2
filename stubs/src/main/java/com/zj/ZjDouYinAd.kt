// Stand-in for the ZJ ad SDK's Douyin "like" task. The task page comes from the ZJ server, which is
// not reachable here, so loading only tells the user the task is unavailable.
package com.zj

import android.app.Activity
import android.widget.Toast

object ZjDouYinAd {
    fun load(activity: Activity) {
        Toast.makeText(activity, "任务暂不可用", Toast.LENGTH_SHORT).show()
    }
}
