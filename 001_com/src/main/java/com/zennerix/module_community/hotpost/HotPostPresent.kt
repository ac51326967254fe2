/*
 * Requests the hot-forum share info asynchronously and, when the response carries a non-empty
 * share button text, passes it to the activity to build its footer.
 */
package com.zennerix.module_community.hotpost

import com.melnonex.api.await
import com.melnonex.api.server.getNewsPostApi4
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.async
import mvp.PresenterBase
import pojo.PostInfoShareBean

class HotPostPresent : PresenterBase<HotPostActivity>() {

    fun querrySharedContent() {
        async {
            try {
                val result = getNewsPostApi4().getHotForumShareInfo().await()
                LogUtil.d("===============requestAccountList:${Gson().toJson(result)}")
                if (result != null && result.result != null) {
                    // A null response, null result or empty text leaves the footer untouched.
                    if (!result.result.shareButtonText.isNullOrEmpty())
                        // Skipped when view is null.
                        view?.initFooterView(result.result.shareButtonText)
                }
            } catch (e: Exception) {
                // Network or parsing failures are only printed, never shown to the user.
                e.printStackTrace()
            }
        }
    }
}
