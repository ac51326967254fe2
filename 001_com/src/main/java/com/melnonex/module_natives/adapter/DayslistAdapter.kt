/*
 * Shows seven fixed day labels in a RecyclerView, one item_days row per label, with no way to
 * change the list from outside.
 */
package com.melnonex.module_natives.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnonex.module_natives.R

class DayslistAdapter : RecyclerView.Adapter<DayslistAdapter.BaseViewHolder>() {

    /**
     * The seven labels are filled in an anonymous subclass's init block, so position n shows the
     * label for n+1 days.
     */
    private val daysList = object : ArrayList<String>() {
        init {
            add("1天")
            add("2天")
            add("3天")
            add("4天")
            add("5天")
            add("6天")
            add("7天")
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var itemView: View = View.inflate(parent.context, R.layout.item_days, null)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.tv_day.text = daysList[position]
    }

    override fun getItemCount(): Int {
        // The count is fixed at 7 to match daysList's size. onBindViewHolder indexes daysList by
        // position, so the two must change together.
        return 7
    }


    inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_day: TextView = view.findViewById<TextView>(R.id.tv_day)
    }

}
