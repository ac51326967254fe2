/*
 * Drives a multi-type sign-in list: type 1 items render a day cell with a date, a sign-state icon
 * and a gold amount, and type 2 items render a red-envelope image. Day cells are joined by left
 * and right connector lines. Their widths are computed in a posted task so the lines fill the
 * screen width left over, with a different formula when hasRedPackage is true. Taps on
 * iv_red_envelope go through the library's item-child click mechanism rather than being handled
 * here.
 */
package chicken.dandanjia.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import chicken.dandanjia.R
import com.melnonex.api.pojo.sign.SignRecordWrapBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import tool.ToolCommon
import tool.ToolView
import utils.ScreenUtils

class SignAdapter : BaseMultiItemQuickAdapter<SignRecordWrapBean, BaseViewHolder>(null){

    /**
     * Selects which line-width formula day cells use. It is read during binding, so changing it
     * only affects cells bound afterwards.
     */
    var hasRedPackage = false

    /**
     * Maps the item type reported by each SignRecordWrapBean to its layout: type 1 is the day cell
     * and type 2 the envelope, matching the branches in convert.
     */
    init {
        addItemType(1, R.layout.item_recycle_sign3)
        addItemType(2, R.layout.item_recycle_sign2)
    }

    override fun convert(helper: BaseViewHolder, item: SignRecordWrapBean?) {
        when(helper.itemViewType){
            1 -> {
                val viewLineLeft = helper.getView<View>(R.id.view_line_left)
                val viewLineRight = helper.getView<View>(R.id.view_line_right)
                val ivSignState = helper.getView<ImageView>(R.id.iv_sign_state)
                val tvFlowers = helper.getView<TextView>(R.id.tv_flowers)

                val mContext = viewLineLeft.context

                val layoutParamsLeft = viewLineLeft.layoutParams as RelativeLayout.LayoutParams
                val layoutParamsRight = viewLineRight.layoutParams as RelativeLayout.LayoutParams

                // visibility2 receives false for the left line at the first position and for the
                // right line at the last position.
                ToolView.visibility2(viewLineLeft, helper.adapterPosition != 0)

                ToolView.visibility2(viewLineRight, helper.adapterPosition != data.size - 1)


                if(hasRedPackage){
                    // Posting defers the width change to the view's message queue, after this bind
                    // returns. The captured LayoutParams are changed and reassigned, so the views
                    // lay out again. This branch reserves 55 dp plus two 10 dp gaps for the
                    // envelope, with six 25 dp cells, and splits the remainder into 11 line
                    // widths.
                    viewLineLeft.post {
                        val margin = ToolCommon.dp2px(6f)
                        val sreenWidth = ScreenUtils.getScreenWidth(mContext)

                        val sc = 6

                        val itemW = ToolCommon.dp2px(25f)

                        //横屏两边边距28 各10
                        val w = (sreenWidth - ToolCommon.dp2px(28f) - margin - itemW * sc - ToolCommon.dp2px(10f) - ToolCommon.dp2px(55f)- ToolCommon.dp2px(10f)) / 11

                        // If dp2px gives 3 px per dp on a 1080 px screen: (1080 - 84 - 18 - 450 -
                        // 30 - 165 - 30) / 11 = 303 / 11 = 27 px per line.
                        layoutParamsLeft.width = w
                        viewLineLeft.layoutParams = layoutParamsLeft
                        layoutParamsRight.width = w
                        viewLineRight.layoutParams = layoutParamsRight
                    }
                }else{
                    // Without the envelope, seven 25 dp cells and 28 dp on each side leave room
                    // for 12 line widths. With 3 px per dp on 1080 px: (1080 - 84 - 18 - 84 - 525)
                    // / 12 = 369 / 12 = 30 px.
                    viewLineLeft.post {
                        val margin = ToolCommon.dp2px(6f)
                        val sreenWidth = ScreenUtils.getScreenWidth(mContext)

                        val sc = 7

                        val itemW = ToolCommon.dp2px(25f)
                        //两边边距28
                        val w =
                            (sreenWidth - ToolCommon.dp2px(28f) - margin - ToolCommon.dp2px(28f) - itemW * sc) / 12

                        layoutParamsLeft.width = w
                        viewLineLeft.layoutParams = layoutParamsLeft
                        layoutParamsRight.width = w
                        viewLineRight.layoutParams = layoutParamsRight
                    }
                }

                // The gold label is hidden for unsigned days. Its color is white when signed and
                // color_ff6a36 otherwise.
                item?.signRecordBean?.let {
                    helper
                        .setText(R.id.tv_date, it.signDate)
                        .setGone(R.id.tv_flowers, !it.signFlag)
                        .setText(R.id.tv_flowers, "+${it.goldNum.toString()}")
                        .setTextColor(R.id.tv_flowers, if(it.signFlag) ContextCompat.getColor(mContext, R.color.white) else ContextCompat.getColor(mContext, R.color.color_ff6a36))

                    // The signed check comes first, so a day that is both signed and today gets
                    // ic_signed. Today's cell gets the today icon and a white label only while it
                    // is still unsigned.
                    val imgId = when {
                        it.signFlag -> R.drawable.ic_signed
                        it.isToday -> {
                            tvFlowers.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            R.drawable.ic_sign_today
                        }
                        else -> R.drawable.ic_unsign
                    }

                    ivSignState.setImageResource(imgId)
                }
            }
            2 -> {
                val imageView = helper.getView<ImageView>(R.id.iv_red_envelope)

                // Glide loads the local drawable into the envelope image, using the same resource
                // for every type 2 item.
                Glide.with(imageView).load(R.drawable.ic_sign_red_envelope).into(imageView)
            }
        }

        // Runs for both view types after the when block. It registers iv_red_envelope with the
        // base adapter so taps on it reach the item-child click listener.
        helper.addOnClickListener(R.id.iv_red_envelope)
    }
}
