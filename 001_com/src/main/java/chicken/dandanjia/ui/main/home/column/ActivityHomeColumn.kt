/*
 * Lets the user choose and reorder home channels in a four-column grid. The intent supplies the
 * channel names that were first selected. bindData asks the presenter for every channel, and
 * processData then builds the list, the adapter, the spacing decoration and the drag helper.
 * Closing the screen compares the selected names with the original ones and sends the new order
 * only if they differ. The presenter reports success through processUpdateSuccess.
 */
package chicken.dandanjia.ui.main.home.column

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivityHomeColumnBinding

import com.melnonex.api.pojo.home.HomeColumnAllBean
import com.melnonex.api.pojo.home.HomeColumnBean
import com.zennerix.framework.utils.StatusBarUtil
import com.hi.dhl.binding.viewbind.ActivityViewBinding

import mvp.ActivityMvpBase

import org.greenrobot.eventbus.EventBus

import pojo.Events

import tool.ToolCommon
import tool.ToolView

class ActivityHomeColumn :ActivityMvpBase<PresenterHomeColumn>(),AdapterHomeColumn.OnItemRangeChangeListener{
    val binding by ActivityViewBinding(ActivityHomeColumnBinding::class.java, this)

    override var layoutId = R.layout.activity_home_column
    private  lateinit var originalNameList:ArrayList<String>
    val allColumnList:ArrayList<HomeColumnModel> = arrayListOf()
    private lateinit var decoration:GridSpacingItemDecoration
    private var spacing:Int = 0

    private var adapterHomeColumn:AdapterHomeColumn? = null


    override fun initConfig() {
        // This list is kept only for the comparison in whetherColumnChange, where both the names
        // and their order count.
        originalNameList = intent.getStringArrayListExtra("key_home_to_column")
    }

    override fun initView() {
        StatusBarUtil.darkMode(this,true)
        val wm: WindowManager =  getSystemService(WINDOW_SERVICE) as WindowManager
        val width: Int = wm.defaultDisplay.width
        // equal gaps around four 72dp columns
        spacing = (width - (ToolCommon.dp2px(this, 72) * 4)) / 5
    }

    override fun initAdapter() {
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header rows have spanSize 4 and fill a whole row, while channel cells have 1, giving
            // four to a row. The list stays empty until processData fills it.
            override fun getSpanSize(position: Int): Int = allColumnList[position].spanSize

        }
        binding.rvHomeColumn.layoutManager = gridLayoutManager
        val itemAnimator: DefaultItemAnimator = DefaultItemAnimator()
        itemAnimator.moveDuration = 300
        itemAnimator.removeDuration = 0
        binding.rvHomeColumn.itemAnimator = itemAnimator
    }

    override fun initEvent() {
        ToolView.setOnClickListener(this,binding.ivClose)
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        when (view?.id) {

            R.id.iv_close -> {
                // If nothing changed, the screen closes with no request. Otherwise it stays open
                // until the presenter reports success.
                if (whetherColumnChange()) {
                    presenter.updateUserChannel(channelModelToBean(getSelectList()))
                } else finish()
            }
            R.id.tv_editor -> {
                // Before data loads the adapter is null, so this does nothing.
                adapterHomeColumn?.isEditor = !(adapterHomeColumn?.isEditor ?: false)
                adapterHomeColumn?.notifyDataSetChanged()
            }
        }
    }

    override fun bindData() {
        showLoading()
        presenter.getAllUserChannel()
    }

    fun processData(allBean:HomeColumnAllBean) {
        dismissLoading()
        allColumnList.clear()
        val userChannelList = allBean.userChannelList
        val allChannelList = allBean.allChannelList
        var i = 0
        // Counts the fixed channels. For example, five user channels with two fixed give fixSize 2
        // and selectedSize 5.
        for (userChannel in userChannelList) {
            if (userChannel.isFixed == 1) {
                i++
            }
        }
        // The layout is a header at index 0, then the selected user channels, a second header, and
        // then every channel. Headers use spanSize 4 and channelId 0.
        allColumnList.add(HomeColumnModel("", 4, R.layout.item_home_column_my_title, false, 0L, 0))
        allColumnList.addAll(channelBeanToModel(userChannelList, true))
        allColumnList.add(HomeColumnModel("", 4, R.layout.item_home_column_more_title, false, 0L, 0))
        allColumnList.addAll(channelBeanToModel(allChannelList))
        // The adapter gets the combined list plus a separate model list built from the same
        // channels.
        adapterHomeColumn = AdapterHomeColumn(this, allColumnList, channelBeanToModel(allChannelList))
        adapterHomeColumn?.fixSize = i
        adapterHomeColumn?.selectedSize = userChannelList.size
        adapterHomeColumn?.onItemRangeChangeListener = this
        binding.rvHomeColumn.adapter = adapterHomeColumn
        // The decoration keeps its own copy of the selected list, and refreshItemDecoration
        // replaces it after changes.
        decoration = GridSpacingItemDecoration(4, spacing, getSelectList())
        binding.rvHomeColumn.addItemDecoration(decoration)
        val callback: ItemTouchHelper.Callback = ItemDragCallback(adapterHomeColumn!!, 2)
        ItemTouchHelper(callback).attachToRecyclerView(binding.rvHomeColumn)

    }

    /**
     * Only backType 1 returns a position to the caller. Every path posts the refresh event and
     * finishes.
     */
    fun processUpdateSuccess(backType:Int,position:Int) {
        if (backType == 1) {
            val intent = Intent()
            intent.putExtra("key_home_column_back_position", position)
            setResult(Activity.RESULT_OK, intent)
        }
        EventBus.getDefault().post(Events.refreshHomePage())
        finish()
    }


    companion object {
        const val TARGET = "/home/column"


    }

    /**
     * Each bean becomes a one-span channel cell. User channels are marked selected, and the full
     * list keeps the default false.
     */
    private fun channelBeanToModel(list: List<HomeColumnBean>, isSelected: Boolean = false): ArrayList<HomeColumnModel> {
        val listModel: ArrayList<HomeColumnModel> = ArrayList()
        list.forEach { homeColumnBean ->
            listModel.add(
                HomeColumnModel(
                    homeColumnBean.channelName,
                    1,
                    R.layout.item_home_column_channel,
                    true,
                    homeColumnBean.channelId,
                    homeColumnBean.isFixed,
                    isSelected
                )
            )
        }
        return listModel
    }

    /**
     * Sort values follow list order starting at 1. For example, selected [B, A] sends B with 1 and
     * A with 2, so a dragged order is what gets saved.
     */
    fun channelModelToBean(list: List<HomeColumnModel>): ArrayList<HomeColumnBean> {
        val listBean: ArrayList<HomeColumnBean> = ArrayList()
        list.forEachIndexed { index, homeColumnModel ->
            listBean.add(
                HomeColumnBean(
                    homeColumnModel.channelId,
                    homeColumnModel.name,
                    "",
                    0,
                    0,
                    index+1,
                    ""
                )
            )
        }
        return listBean
    }

    /**
     * The adapter calls this through its listener. It relies on processData having already created
     * the decoration.
     */
    override fun refreshItemDecoration() {
        decoration.selectList = getSelectList()
        binding.rvHomeColumn.invalidateItemDecorations()
    }

    /**
     * Order matters here. For example, original [A, B] against current [B, A] counts as changed.
     */
    fun whetherColumnChange(): Boolean {
        val updatedNameList: ArrayList<String> = ArrayList()
        adapterHomeColumn?.mList?.forEach { model ->
            if (model.isSelectChannel) {
                updatedNameList.add(model.name)
            }
        }
        return originalNameList != updatedNameList
    }

    /**
     * Walks the adapter list in display order, so the result matches the grid after drags. It
     * returns an empty list before data loads.
     */
    fun getSelectList(): ArrayList<HomeColumnModel> {
        val selectedList = ArrayList<HomeColumnModel>()
        adapterHomeColumn?.mList?.forEach { model ->
            if (model.isSelectChannel) {
                selectedList.add(model)
            }
        }
        return selectedList
    }


}
