/*
 * Fills one recommended-user card from a RecommendFollowBean. It shows the avatar, the nickname
 * with VIP and level styling, the description, the follow button state, a square-image gallery and
 * a row of tags. Each convert call creates a new gallery adapter and a new tag adapter, and both
 * capture the current item. Nothing is kept between rows. A tap on a gallery image opens the post
 * detail route. A tap on the follow button is only registered as a child click, so the host
 * adapter's listener must handle it.
 */
package com.zennerix.module_community.follow

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.follow.ImgInfo
import com.melnonex.api.pojo.follow.RecommendFollowBean
import com.melnonex.framework.ext.expandIf
import com.zennerix.module_community.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import tool.ToolCommon
import tool.loadCircle
import tool.loadImgWithCorners

import utils.ScreenUtils
import utils.SingleClick

import views.NameWithVipLogoLayout

/**
 * Starts with no data. The host supplies rows, for example through setNewData.
 */
class RecommendFollowAdapter : BaseQuickAdapter<RecommendFollowBean, BaseViewHolder>(R.layout.item_recommend_follow,null) {
    override fun convert(helper: BaseViewHolder, item: RecommendFollowBean?) {
        val flowLayout = helper.getView<TagFlowLayout>(R.id.flow_group)
        val rvGallery = helper.getView<RecyclerView>(R.id.rv_gallery)
        val ivHead = helper.getView<ImageView>(R.id.iv_user_head)
        val tvAttention = helper.getView<TextView>(R.id.tv_attention)
        val llNickName = helper.getView<NameWithVipLogoLayout>(R.id.ll_nike_name)
        item?.let { // 用户头像 昵称
            ivHead.loadCircle(it.headImg)
            llNickName.setUserId(it.userId)
            llNickName.setTvContent(it.nickname)
            llNickName.vipLogoShowOrHidden(it.isVip == 1)
            // This colour is always replaced below, by the dazzling-level colour or by c_333333,
            // because both branches call setTvColor again.
            llNickName.setTvColor(Color.parseColor("#222222"))
            llNickName.setTvSize(16f)
            llNickName.setTvTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
            // 用户等级
            val mUserWarmLevelDTO = it.userWarmLevelDTO
            if (mUserWarmLevelDTO != null) {
                // When no level DTO exists, level 0 is passed. The nickname colour then falls back
                // to c_333333.
                llNickName.showLevel(mUserWarmLevelDTO.level)
                llNickName.setTvColor(if (mUserWarmLevelDTO.isDazzling) llNickName.context.resources.getColor(R.color.c_FF6A36) else llNickName.context.resources.getColor(R.color.c_333333))
            } else {
                llNickName.showLevel(0)
                llNickName.setTvColor(llNickName.context.resources.getColor(R.color.c_333333))
            }

            helper.setText(R.id.tv_desc, it.desc)
                  .setGone(R.id.tv_desc,!it.desc.isNullOrEmpty())
            // Only followed == 0 counts as not followed. A null value or any other number selects
            // the button and shows "已关注".
            tvAttention.isSelected = it.followed == null || it.followed != 0// 已关注
            tvAttention.text = if (it.followed == null || it.followed != 0) "已关注" else "关注"
        }

        // 图片列表
        var mAdapter = object : BaseQuickAdapter<ImgInfo, BaseViewHolder>(R.layout.item_img) {
            override fun convert(helper: BaseViewHolder, images: ImgInfo?) {
                val imgView = helper.getView<ImageView>(R.id.iv_img)
                // 计算宽度
                val fullWidth = ScreenUtils.getScreenWidth(imgView.context)
                // 去掉两侧边距和图片间隔后三等分
                val imgWidth = (fullWidth - (ToolCommon.dp2px(32f) + ToolCommon.dp2px(16f)))/3
                // The cast only works if iv_img's parent in item_img is a RelativeLayout. Any
                // other parent throws ClassCastException.
                val params = imgView.layoutParams as RelativeLayout.LayoutParams
                params.width = imgWidth
                params.height = imgWidth
                imgView.layoutParams = params
                loadImgWithCorners(imgView,images?.imgUrl)
            }
        }
        rvGallery.adapter = mAdapter
        mAdapter.setNewData(item?.imgInfo)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (SingleClick.clickSingle()){
                // The position indexes this gallery's own data. The image's id is sent as the
                // postId, with key_from_way set to 2.
                val id = mAdapter.data[position].id
                ARouter.getInstance().build("/community/postDetail")
                    .withInt("key_from_way", 2).withString("postId", id).navigation(rvGallery.context)
            }
        }

        // Slots 0 and 1 are reserved for generation and constellation, even when those are empty.
        // This keeps userLabels starting at index 2, which the position-based styling in getView
        // depends on. For example, generation null, constellation "Leo" and labels ["A"] give ["",
        // "Leo", "A"].
        val listLables = mutableListOf("","")
        item?.generation?.let {
            listLables[0]=it
        }
        item?.constellation?.let {
            listLables[1]=it
        }
        listLables.addAll(item?.userLabels?: listOf())
        // The tag row is hidden only when generation, constellation and userLabels are all empty.
        if (TextUtils.isEmpty(item?.generation) && TextUtils.isEmpty(item?.constellation) ){
            if (item?.userLabels.isNullOrEmpty()){
                // 隐藏标签
                flowLayout.expandIf(false)
            }else{
                flowLayout.expandIf(true)
            }
        }else{
            flowLayout.expandIf(true)
        }

        // 标签
        val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(listLables) {
            override fun getView(parent: FlowLayout?, position: Int, labelStr: String?): View? {

                // Both views are inflated on every call, but only one is returned, chosen by
                // position.
                val tvYearLabel: TextView = LayoutInflater.from(parent?.context).inflate(R.layout.item_child_small_years_lable, parent, false) as TextView
                val tvChildLabel: TextView = LayoutInflater.from(parent?.context).inflate(R.layout.item_child_small_lable, parent, false) as TextView
                return when (position) {
                    0 -> {
                        // With sex 1 and an empty age label, this falls to the last else and the
                        // view is hidden. Only sex 2 gets its own check for an empty label.
                        if (item?.sex==1 && !labelStr.isNullOrEmpty()) {// 男
                            tvYearLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(tvYearLabel.context.resources.getDrawable(R.drawable.icon_man), null, null, null);
                            tvYearLabel.setBackgroundResource(R.drawable.bg_round_corner_bule_8)
                            tvYearLabel.setText(labelStr)
                        }else if (item?.sex==2 ){ //女
                            if (!labelStr.isNullOrEmpty()){// 年龄
                                tvYearLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(tvYearLabel.context.resources.getDrawable(R.drawable.icon_woman), null, null, null);
                                tvYearLabel.setBackgroundResource(R.drawable.bg_round_corner_pink_8)
                                tvYearLabel.setText(labelStr)
                            }else{// 年龄不存在，只显示星座
                                tvYearLabel.expandIf(false)
                            }
                        }else{// 性别不限时
                            tvYearLabel.expandIf(false)
                        }
                        tvYearLabel
                    }
                    1 -> {
                        // An empty constellation hides this view. Its text, colour and background
                        // are still applied below.
                        if(TextUtils.isEmpty(labelStr as CharSequence?)){
                            tvChildLabel.expandIf(false)
                        }
                        tvChildLabel.text = labelStr
                        tvChildLabel.setTextColor(Color.parseColor("#516B1F"))
                        tvChildLabel.setBackgroundResource(R.drawable.bg_green_light_corner)
                        tvChildLabel
                    }
                    else -> {
                        tvChildLabel.text = labelStr
                        tvChildLabel.setTextColor(Color.parseColor("#A47F48"))
                        tvChildLabel.setBackgroundResource(R.drawable.bg_yellow_light_corner)
                        tvChildLabel
                    }
                }
            }
        }
        flowLayout.adapter = tagAdapter
        // The follow tap only reaches the outer adapter's child-click listener. Changing the
        // followed state is left to that handler.
        helper.addOnClickListener(R.id.tv_attention)// 关注
    }
}
