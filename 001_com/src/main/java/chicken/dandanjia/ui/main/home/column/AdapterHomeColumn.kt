/*
 * Backs a channel-editing screen with one RecyclerView list in which positions 1 through
 * selectedSize are handled as the user's chosen channels and positions past selectedSize + 1 as
 * the pool that can be added from. Binding picks a holder by each model's layoutId, then wires
 * taps that either return the tapped position to the activity or move items between the two
 * sections. Moves go through itemMove, which swaps neighbours in mList and keeps isSelectChannel
 * in step with selectedSize. Removals whose recommend flag differs from the adapter's isRecommend
 * instead animate the view away, and only at the end of that animation move the model into
 * recommendList.
 */
package chicken.dandanjia.ui.main.home.column

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import chicken.dandanjia.R

import com.zennerix.framework.common.OnViewClickListener

import java.util.Collections

import tool.ToolCommon
import tool.ToolView

class AdapterHomeColumn(private var activity: ActivityHomeColumn, var mList: ArrayList<HomeColumnModel>, var recommendList: ArrayList<HomeColumnModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemRangeChangeListener {
        fun refreshItemDecoration()
    }

    /**
     * Screen x coordinates used as animation targets when a removed item flies across grids; mLeft
     * is used when isRecommend is false, mRight when it is true, and both use mTabY as the y
     * target.
     */
    var mLeft: Int = -1
    private var mRight: Int = -1
    private var mTabY: Int = 0

    /**
     * Positions 1 through fixSize are treated as fixed: they never show a delete icon and cannot
     * be removed in edit mode.
     */
    var fixSize: Int = 0
    var selectedSize: Int = 0//选择频道池的频道条数
    var isRecommend: Boolean = true
    var isEditor: Boolean = false

    private lateinit var ivChannelDelete: ImageView
    private lateinit var tvChannelName: TextView
    private lateinit var tvEditor: TextView

    var onItemRangeChangeListener: OnItemRangeChangeListener? = null

    /**
     * The layout resource id is the view type, so onCreateViewHolder can inflate it directly and
     * pick the holder class from it.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].layoutId
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(viewType, parent, false)
        val holder: RecyclerView.ViewHolder = when (viewType) {
            R.layout.item_home_column_channel -> SelectChannelHolder(itemView)
            R.layout.item_home_column_more_title -> MoreChannelTitleHolder(itemView)
            else -> MyChannelTitleHolder(itemView)
        }
        return holder
    }

    /**
     * 绑定视图
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyChannelTitleHolder) {
            setEditor(holder)
        } else if (holder is SelectChannelHolder) {
            setChannel(holder, position)
        }
        // Runs on every bind, so tvEditor receives the activity's click listener again after each
        // rebind of any row.
        initEvent()
    }

    /**
     * 获得总条目数
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    private fun initEvent() {
        ToolView.setOnClickListener(activity as View.OnClickListener, tvEditor)
    }

    /**
     * 我的频道标题
     */
    private fun setEditor(holderTitle: MyChannelTitleHolder) {
        tvEditor = holderTitle.tvEditor
        tvEditor.text = if (isEditor) "完成" else "编辑"
    }

    /**
     * 频道详情
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setChannel(holderSelect: SelectChannelHolder, position: Int) {
        ivChannelDelete = holderSelect.ivChannelDelete
        tvChannelName = holderSelect.tvChannelName
        val channelContent: String = mList[position].name
        //设置频道名称
        tvChannelName.text = channelContent
        // Names longer than three characters get the smaller size, e.g. a four-character name uses
        // 11 and a three-character one uses 15, both first passed through px2sp.
        tvChannelName.textSize = ToolCommon.px2sp(if (channelContent.length > 3) 11f else 15f).toFloat()
        //字体变色
        tvChannelName.setTextColor(
            ContextCompat.getColor(
                activity, if (mList[position].isFixed == 1) (if (isEditor) R.color.color_gray_9B9B9B else R.color.color_ff6a36) else R.color.color_black_222222
            )
        )
        //是否为频道池
        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_home_column_add)
        // Only pool items, those past selectedSize, show the add icon on their left, plus 8dp of
        // left padding on the next step.
        tvChannelName.setCompoundDrawablesWithIntrinsicBounds(
            if (position <= selectedSize) null else drawable, null, null, null
        )
        tvChannelName.setPadding(if (position > selectedSize) ToolCommon.dp2px(8f) else 0, 0, 0, 0)
        //频道点击事件
        tvChannelName.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                // layoutPosition is read at click time rather than the bound position, because
                // items may have moved since this row was bound.
                if (holderSelect.layoutPosition < selectedSize + 1) {
                    if (!isEditor) {
                        // Outside edit mode, a changed selection is first saved through the
                        // presenter; otherwise the tapped position is returned to the caller and
                        // the screen closes.
                        if (activity.whetherColumnChange()) {
                            activity.getPresenter()
                                .updateUserChannel(activity.channelModelToBean(activity.getSelectList()), 1, holderSelect.layoutPosition)
                        } else {
                            val intent = Intent()
                            intent.putExtra("key_home_column_back_position", holderSelect.layoutPosition)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    } else if (holderSelect.layoutPosition > fixSize) {
                        removeFromSelected(holderSelect)
                    }
                } else {
                    // Growing selectedSize first makes the new last selected slot the move target;
                    // e.g. with 5 selected, a pool item goes to position 6 and the pool title
                    // shifts down one.
                    selectedSize++
                    itemMove(holderSelect.layoutPosition, selectedSize)
                    // Rebinds the moved item at its new slot so its add icon and padding are
                    // cleared.
                    notifyItemChanged(selectedSize)
                    onItemRangeChangeListener?.refreshItemDecoration()
                }
            }
        })
        // Consumes the long press only while editing.
        tvChannelName.setOnLongClickListener { isEditor }
        //删除事件
        ivChannelDelete.setOnClickListener { removeFromSelected(holderSelect) }
        //根据频道属性和编辑状态设置是否显示可删除状态
        if (position - 1 >= fixSize && position <= selectedSize) {
            ToolView.visibility(ivChannelDelete, isEditor)
        } else {
            ToolView.gone(ivChannelDelete)
        }
    }

    /**
     * 从选择池移除item
     */
    private fun removeFromSelected(holderSelect: SelectChannelHolder) {
        val position = holderSelect.layoutPosition
        val channelModel = mList[position]

        // When the item's recommend flag matches the adapter's mode, it stays in this list and
        // just moves to the head of the pool.
        if (isRecommend && channelModel.isRecommend || !isRecommend && !channelModel.isRecommend) {
            //不需要跨Grid移动
            itemMove(position, selectedSize + 1)
            // Rebinds the moved item, at selectedSize + 1 before the decrement, so it now shows
            // the add icon.
            notifyItemRangeChanged(selectedSize + 1, 1)
            onItemRangeChangeListener?.refreshItemDecoration()
        } else {
            //需要跨Grid移动动画
            val targetView =
                holderSelect.itemView//holderSelect 为在RecyclerView中让 我的频道 发生删除的 ViewHolder
            if (isRecommend) {//我的频道发生删除，移除到频道池中第一个
                removeAnimation(targetView, mRight.toFloat(), mTabY.toFloat(), position)
            } else {//频道池发生移除，移除到频道池中第一个
                removeAnimation(targetView, mLeft.toFloat(), mTabY.toFloat(), position)
            }
        }
        // The count drops right away in both branches, even though the animated branch removes the
        // model from mList only when its animation ends.
        selectedSize--
    }

    /**
     * 删除动画
     */
    private fun removeAnimation(view: View, x: Float, y: Float, position: Int) {
        val fromX = view.left
        val fromY = view.top
        // Translations are deltas from the view's current left and top, so the view ends exactly
        // on the target point while fading out over 350 ms.
        val translationX = ObjectAnimator.ofFloat(view, "translationX", 0f, x - fromX)
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, y - fromY)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationX, translationY, alpha)
        animatorSet.duration = 350
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                //添加至频道池
                recommendList.add(0, mList[position])
                //此处的结束了，一定要删除此View重置数据才行
                mList.removeAt(position)
                notifyItemRemoved(position)
                onItemRangeChangeListener?.refreshItemDecoration()
                // The animated view may be recycled for another item, so its translation and alpha
                // are restored once it has left the list.
                resetView(view, x - fromX, y - fromY)
            }

            override fun onAnimationCancel(animator: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Ends with zero translation and full alpha after a 5 ms delay with no visible duration, so
     * any holder reusing this view starts in its normal state.
     */
    private fun resetView(view: View, toX: Float, toY: Float) {
        val translationX = ObjectAnimator.ofFloat(view, "translationX", -toX, 0f)
        val translationY = ObjectAnimator.ofFloat(view, "translationY", -toY, 0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationX, translationY, alpha)
        animatorSet.duration = 0
        animatorSet.startDelay = 5
        animatorSet.start()
    }

    /**
     * 拖动 条目需要移动的代码
     *
     * @param fromPosition 拖动的item索引
     * @param toPosition   放置的目的item索引
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        // Moves by swapping neighbours one step at a time, so every item between the two positions
        // shifts by one; e.g. moving 2 to 5 swaps 2 and 3, then 3 and 4, then 4 and 5.
        if (fromPosition < toPosition) {
            /*
                * 移出我的频道时，取消其选择状态
            */
            if (toPosition > selectedSize) {
                mList[fromPosition].isSelectChannel = false
            }
            //拖动位置的下一个一直到目的
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            /*
                * 从频道池移入时，标记为已选择
                */
            if (fromPosition > selectedSize) {
                mList[fromPosition].isSelectChannel = true
            }
            //从拖动位置逐个与前一个交换直到目的
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        // A single moved notification matches the chain of swaps, since the other items each shift
        // by one.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 我的频道标题 ViewHolder
     */
    class MyChannelTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEditor: TextView

        init {
            tvEditor = itemView.findViewById(R.id.tv_editor)
        }
    }

    /**
     * 频道详情 ViewHolder
     */
    class SelectChannelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChannelName: TextView
        val ivChannelDelete: ImageView

        init {
            tvChannelName = itemView.findViewById(R.id.tv_channel_name)
            ivChannelDelete = itemView.findViewById(R.id.iv_channel_delete)
        }
    }

    /**
     * 更多频道标题 ViewHolder
     */
    class MoreChannelTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
