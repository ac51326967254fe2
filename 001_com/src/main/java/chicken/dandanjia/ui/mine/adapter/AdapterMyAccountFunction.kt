/*
 * Binds a row of account-function cells from a list of AdvertDTO, each cell sized to an equal
 * share of the screen width and showing a circular image and the entry's text. Entries whose
 * followAct is 7 also show the flowMoney string passed to the constructor. The fragment supplies
 * the context used for layout and screen measurement.
 */
package chicken.dandanjia.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chicken.dandanjia.R
import glide.ImageLoader
import mvp.FragmentMvpBase4Main
import pojo.AdvertDTO
import tool.ToolView
import utils.ScreenUtils
import vlayout.AdapterBase4DA
import vlayout.BaseViewHolder

class AdapterMyAccountFunction(private val fragment: FragmentMvpBase4Main<*>, private val advertList: List<AdvertDTO>, private val flowMoney: String?):AdapterBase4DA<AdapterMyAccountFunction.ViewHolder,AdvertDTO>(fragment.context, advertList) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =ViewHolder(layoutInflater.inflate(R.layout.item_my_account_function, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        list[position].let {
            holder.itemView.run {

                // At most five items share the screen width
                val specCount = if(advertList.size > 5) 5 else advertList.size

                findViewById<ConstraintLayout>(R.id.cl_my_account_function).apply {
                    val params = layoutParams
                    // Integer division of the screen width by the capped count. For example, 1080
                    // px with 3 items gives 360 px per cell, and with 8 items gives 216 px.
                    params.width = ScreenUtils.getScreenWidth(fragment.context) / specCount
                    layoutParams = params
                }

                ImageLoader.loadCircle(findViewById<ImageView>(R.id.iv_img), it.imgUrl, R.drawable.ic_oval_white)
                findViewById<TextView>(R.id.tv_name).text = it.materialContent

                // The flow label is shown only when both conditions hold. Otherwise it is set to
                // gone, so a recycled holder does not keep the label from an earlier entry.
                if (it.followAct == 7 && !flowMoney.isNullOrEmpty()) {
                    ToolView.visible(findViewById<TextView>(R.id.tv_flow))
                    findViewById<TextView>(R.id.tv_flow).text = flowMoney
                } else {
                    ToolView.gone(findViewById<TextView>(R.id.tv_flow))
                }

            }
        }

    }

    inner class ViewHolder(itemView: View):BaseViewHolder(itemView)

}
