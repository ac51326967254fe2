/*
 * Shows a list of carousel chat entries, each as a row with its text and a circular avatar loaded
 * through ImageLoader. The avatar call passes a default user icon resource. setData feeds the
 * backing list and refreshes the whole view.
 */
package com.melnonex.module_natives.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnonex.module_natives.R

import glide.ImageLoader

import pojo.TapeChatInfo

class TapeChatlistAdapter : RecyclerView.Adapter<TapeChatlistAdapter.BaseViewHolder>() {

    private val tapeChatList = ArrayList<TapeChatInfo.CarouselListBean>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = View.inflate(parent.context, R.layout.item_tape_chat, null)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.tv_textField.text = tapeChatList[position].textField
        ImageLoader.loadCircle(
            holder.iv_header,
            tapeChatList[position].userImg,
            R.drawable.icon_user_default
        )
    }

    override fun getItemCount(): Int {
        return tapeChatList.size
    }

    fun setData(tapeChatList: List<TapeChatInfo.CarouselListBean>) {
        // Appends without clearing, so each call adds to the entries already shown. Passing the
        // same list twice shows every entry twice.
        this.tapeChatList.addAll(tapeChatList)
        notifyDataSetChanged()
    }


    /**
     * Looks up both views once per holder, so binding only sets their content.
     */
    inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_header: ImageView = view.findViewById<ImageView>(R.id.iv_header)
        val tv_textField: TextView = view.findViewById<TextView>(R.id.tv_textField)
    }
}
