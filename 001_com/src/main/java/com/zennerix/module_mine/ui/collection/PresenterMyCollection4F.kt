/*
 * Loads one page of collected items in a coroutine and always hands
 * FragmentMyCollection.processData either the result or null.
 */
package com.zennerix.module_mine.ui.collection

import com.melnonex.api.server.getCollectionApi
import com.melnonex.framework.ext.toast

import kotlinx.coroutines.launch

import mvp.PresenterBase

class PresenterMyCollection4F : PresenterBase<FragmentMyCollection>() {

    fun getCollectionList(currentType: String, pageNum: Int) {

        launch {
            try {
                // GOODS and MERCHANT make no request; the fragment just finishes its indicator.
                if (currentType == "GOODS" || currentType == "MERCHANT") {
                    view?.processData(null)
                } else {
                    // Skips the request entirely when no view is attached; only pageNum varies.
                    view?.let {
                        it.processData(
                            getCollectionApi().getPostCollectionList(
                                2,
                                pageNum,
                                10
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Any failure shows its message and then passes null, which rolls back a load-more
                // page.
                view?.toast(e.message.toString())
                view?.processData(null)
            }
        }
    }

}
