/*
 * Shows a row of advert "balls", each an image with a title, from a list of AdvertDTO. Each cell's
 * width is set during binding, so that up to four cells split the screen width minus 24dp. Images
 * load through Glide, bound to the fragment. A white oval shows while an image loads and again if
 * it fails.
 */
package chicken.dandanjia.ui.main.home.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chicken.dandanjia.R

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zennerix.framework.utils.ContextHolder

import glide.GlideApp

import mvp.FragmentMvpBase4Main

import pojo.AdvertDTO

import tool.ToolCommon

import utils.ScreenUtils

import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

class AdapterHomeCommonBall(private val fragment: FragmentMvpBase4Main<*>,
                            private val advertList: List<AdvertDTO>) : AdapterBase4DA<AdapterHomeCommonBall.ViewHolder, AdvertDTO>(fragment.activity, advertList) {

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_home_common_ball, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dto = list[position]
        holder.run {
            itemView.run {
                // at most four balls share the screen width
                val spanCount = if (advertList.size <= 4) advertList.size else 4

                val layoutParams = findViewById<ConstraintLayout>(R.id.cl_home_common_ball).layoutParams
                // Worked example: a 1080px screen at density 3 makes 24dp equal 72px. Three
                // adverts then give (1080 − 72) / 3 = 336px per cell, and six adverts give 252px
                // because the divisor is capped at 4. spanCount is never 0 here, because
                // getItemCount returns advertList.size and binding only happens when the list is
                // non-empty.
                layoutParams.width = (ScreenUtils.getScreenWidth(ContextHolder.getContext()) - ToolCommon.dp2px(24f)) / spanCount
                // Assigning the params back makes the view request a new layout, so the changed
                // width takes effect.
                findViewById<ConstraintLayout>(R.id.cl_home_common_ball).layoutParams = layoutParams

                // Glide.with(fragment) ties the request to the fragment's lifecycle, so loads stop
                // when the fragment is destroyed.
                GlideApp.with(fragment)
                        .load(dto.imgUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_oval_white)
                        //使用DrawableTransitionOptions.crossFade()实现默认的图片渐变延时
                        .transition(DrawableTransitionOptions().crossFade())
                        .error(R.drawable.ic_oval_white)
                        .into(findViewById<ImageView>(R.id.iv_ball))

                findViewById<TextView>(R.id.tv_ball).text = dto.title
            }
        }
    }

    override fun getItemCount(): Int {
        // The item count comes from the constructor list, which also sets spanCount in
        // onBindViewHolder.
        return advertList.size
    }
}
