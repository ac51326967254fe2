/*
 * Builds a new AnyThink banner view for a placement, sizes it to the full screen width, makes it
 * the only child of the given container and starts loading it. Nothing is kept between calls, so
 * each call replaces the earlier banner. Every callback only logs, except close, which empties the
 * container.
 */
package com.lanvadex

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.zennerix.framework.utils.LogUtil

object TopOnBanner {

    fun load(
        context: Activity,
        container: ViewGroup,
        placementId: String
    ) {
        TopOnSdk.init(context)

        val atBannerView = ATBannerView(context)
        // The placement comes from the placementId argument, which decides which ad loads.
        atBannerView.setPlacementId(placementId)
        val width = context.resources.displayMetrics.widthPixels
        // Height follows width by a fixed ratio; for example, a 1080-pixel-wide screen gives 1080
        // / 6.6666666 ≈ 162.0, which is truncated to 162 pixels.
        val height = (width / 6.6666666f).toInt()
        atBannerView.layoutParams = FrameLayout.LayoutParams(width, height)
        // Clearing first means a repeated load replaces the old banner instead of stacking a
        // second one beside it.
        container.removeAllViews()
        container.addView(atBannerView)
        atBannerView.setBannerAdListener(object : ATBannerListener {

            override fun onBannerLoaded() {
                LogUtil.i("TopOnBanner", "onBannerLoaded")
            }

            override fun onBannerFailed(error: AdError?) {
                LogUtil.i("TopOnBanner", "onBannerFailed")
            }

            override fun onBannerClicked(ad: ATAdInfo?) {
                LogUtil.i("TopOnBanner", "onBannerClicked")
            }

            override fun onBannerShow(ad: ATAdInfo?) {
                LogUtil.i("TopOnBanner", "onBannerShow")
            }

            override fun onBannerClose(ad: ATAdInfo?) {
                LogUtil.i("TopOnBanner", "onBannerClose")
                // Removes every child of the container, not only this banner view.
                container.removeAllViews()
            }

            override fun onBannerAutoRefreshed(ad: ATAdInfo?) {
                LogUtil.i("TopOnBanner", "onBannerAutoRefreshed")
            }

            override fun onBannerAutoRefreshFail(error: AdError?) {
                LogUtil.i("TopOnBanner", "onBannerAutoRefreshFail")
            }
        })
        atBannerView.loadAd()
    }

}
