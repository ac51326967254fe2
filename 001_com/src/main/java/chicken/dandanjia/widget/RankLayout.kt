/*
 * Custom FrameLayout that inflates layout_rank into itself and caches its child views once during
 * init. It sizes the rank container so that three of them fit across the screen. Callers then fill
 * in a header color, a title and up to three circular portraits through the public setters.
 */
package chicken.dandanjia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import chicken.dandanjia.R

import glide.ImageLoader

import tool.dp2px

import utils.ScreenUtils

class RankLayout constructor(context: Context,
                             attributeSet: AttributeSet? = null)
    : FrameLayout(context, attributeSet) {

    private lateinit var rlRankLayout: FrameLayout

    private lateinit var vHead: View

    private lateinit var tvTitle: TextView

    private lateinit var ivFirst: ImageView
    private lateinit var ivSecond: ImageView
    private lateinit var ivThird: ImageView

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches layout_rank directly, so the findViewById calls
        // below search the inflated tree.
        val mRootView = LayoutInflater.from(context).inflate(R.layout.layout_rank, this)

        rlRankLayout = mRootView.findViewById(R.id.rl_rank_layout)

        vHead = mRootView.findViewById(R.id.v_head)
        // The title id comes from the com.zennerix.video R class, not this module's R.
        tvTitle = mRootView.findViewById(com.zennerix.video.R.id.tv_title)

        ivFirst = mRootView.findViewById(R.id.iv_first)
        ivSecond = mRootView.findViewById(R.id.iv_second)
        ivThird = mRootView.findViewById(R.id.iv_third)

        val layoutParams = rlRankLayout.layoutParams
        // The screen width minus 64 dp is split into three. On a 360 dp wide screen, for example,
        // (360-64)/3 gives about 98 dp.
        val itemWidth = (ScreenUtils.getScreenWidth(context) - dp2px(64)) / 3
        //Max width = 102 dp
        val maxWidth = dp2px(102.5.toInt())
        layoutParams.width = if (itemWidth >= maxWidth) maxWidth else itemWidth

        // Reassigning the params is what applies the new width.
        rlRankLayout.layoutParams = layoutParams

    }


    fun setHeadViewColor(ctx: Context, @ColorRes id: Int) {
        vHead.setBackgroundColor(ContextCompat.getColor(ctx, id))
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * The context argument is used only for the isValidContextForGlide check. When that check
     * fails, nothing loads and the view keeps its current image; the second and third portraits
     * behave the same way.
     */
    fun loadFirstPersonPortrait(context: Context?, url: String?) {
        if (ImageLoader.isValidContextForGlide(context)) {
            ImageLoader.loadCircle(ivFirst, url, R.drawable.ic_rank_default)
        }
    }

    fun loadSecondPersonPortrait(context: Context?, url: String?) {
        if (ImageLoader.isValidContextForGlide(context)) {
            ImageLoader.loadCircle(ivSecond, url, R.drawable.ic_rank_default)
        }
    }

    fun loadThirdPersonPortrait(context: Context?, url: String?) {
        if (ImageLoader.isValidContextForGlide(context)) {
            ImageLoader.loadCircle(ivThird, url, R.drawable.ic_rank_default)
        }
    }
}
