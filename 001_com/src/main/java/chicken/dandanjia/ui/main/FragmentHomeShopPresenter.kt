/*
 * Runs the shop's two network requests inside coroutines started with async, and on failure
 * catches and prints any exception thrown by await. querryShopTab passes a non-null tab list to
 * the view's processTabView, or passes null when the request fails.
 */
package chicken.dandanjia.ui.main

import com.melnonex.api.await
import com.melnonex.api.server.CommonApi1
import kotlinx.coroutines.async
import mvp.PresenterBase

class FragmentHomeShopPresenter : PresenterBase<FragmentHomeShop>() {
    fun querryShopData(pageNum: Int, type: Int) {
        async {
            try {
                // Asks for page pageNum of the given type, 15 items per page.
                val eggShop = CommonApi1.getEggShop(pageNum, 15, type).await()
                val result = eggShop.result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun querryShopTab() {
        async {
            try {
                val eggShopTab = CommonApi1.getEggShopTab().await()
                val result = eggShopTab.result
                // A null result skips the view call, so the tab area is left unchanged.
                if (result != null) {
                    view?.processTabView(result)
                }
            } catch (e: Exception) {
                // Passing null makes the fragment hide its tabs and fall back to type 0.
                view?.processTabView(null)
                e.printStackTrace()
            }
        }
    }
}
