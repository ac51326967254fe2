/*
 * Flattens a two-level dictionary list into RecyclerView rows: each parent that has children
 * becomes a group header row followed by one row per child. setData copies the input, rebuilds the
 * flat list through getRealData and refreshes. getItemViewType picks the row type from whether an
 * entry has a child, and onBindViewHolder uses that type to choose the holder and styling. Tapping
 * a child row toggles it as the one selected industry, tracked by its id in selectIndustryId.
 */
package com.melnonex.module_natives.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnonex.api.pojo.DictAdapterBean
import com.melnonex.api.pojo.DictBean
import com.melnonex.module_natives.R

class NativeIndustyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData = ArrayList<DictBean>()
    private val dictList = ArrayList<DictAdapterBean>()
    /**
     * Holds the id of the selected child, or "" when nothing is selected. It holds only one id, so
     * at most one child is selected.
     */
    var selectIndustryId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_GROUP) {
            val itemView: View =
                View.inflate(parent.context, R.layout.item_natives_industry_group, null)
            holder = GroupViewHolder(itemView)
        } else {
            val itemView: View =
                View.inflate(parent.context, R.layout.item_natives_industry_child, null)
            holder = ChildViewHolder(itemView)
        }
        return holder
    }


    override fun getItemCount(): Int {
        return dictList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (TYPE_GROUP == getItemViewType(position)) {
            (holder as GroupViewHolder).setData(dictList[position].group)
            holder.itemView.setOnClickListener {

            }
        } else {
            (holder as ChildViewHolder).setData(dictList[position].child!!)
            holder.itemView.setOnClickListener {
                // Tapping the selected child clears the selection, and tapping any other child
                // replaces it. The whole list is refreshed so the previously selected row is
                // redrawn too.
                selectIndustryId =
                    if (selectIndustryId == dictList[position].child!!.id) "" else dictList[position].child!!.id
                notifyDataSetChanged()
            }
            // Selection state and text colour are set on every bind because holders are reused. A
            // selected row gets white text and other rows get #666666.
            holder.tv_title.isSelected = selectIndustryId == dictList[position].child!!.id
            holder.tv_title.setTextColor(
                Color.parseColor(
                    if (selectIndustryId == dictList[position].child!!.id) "#FFFFFF" else "#666666"
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Header entries are stored with a null child, so a null child marks a group row.
        return if (dictList[position].child == null) {
            TYPE_GROUP
        } else {
            TYPE_CHILD
        }
    }

    fun setData(data: List<DictBean>) {
        mData.clear()
        mData.addAll(data)
        // Both lists are cleared first, so each setData call replaces the rows instead of
        // appending.
        dictList.clear()
        getRealData()
        notifyDataSetChanged()
    }

    /**
     * Parents whose children list is null or empty are skipped and get no header. A parent with 3
     * children adds 4 entries: a header with a null child, then one entry per child, each carrying
     * the parent as its group.
     */
    private fun getRealData() {
        for (i in mData.indices) {
            mData[i].children?.let {
                if (it.isNotEmpty()) {
                    dictList.add(DictAdapterBean(null, mData[i]))
                    for (j in mData[i].children.indices) {
                        dictList.add(DictAdapterBean(mData[i].children[j], mData[i]))
                    }
                }
            }
        }
    }

    inner class GroupViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var tv_title: TextView = view.findViewById(R.id.tv_native_industry_group)
        fun setData(bean: DictBean) {
            tv_title.text = bean.label
        }

    }

    inner class ChildViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        internal var tv_title: TextView = view.findViewById(R.id.tv_native_industry_child)
        fun setData(bean: DictBean) {
            tv_title.text = bean.label
        }

    }

    companion object {
        const val TYPE_GROUP = 1
        const val TYPE_CHILD = 2
    }
}
