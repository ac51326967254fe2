/*
 * Binds each NativesBean.NativeInfoListBean into one row of item_natives, filling one of two
 * layouts inside the row according to recommendType. For recommendType 2, the views with ids
 * ending in _c are filled, and grey placeholder pills stand in for any missing generation,
 * industry, hobbies or sign. For any other value, the views show name, distance, sign and tags,
 * plus a note block or a post image strip taken from the item's dynamic. convert is the only entry
 * point and rebuilds every dynamically added child on each bind, because holders are reused.
 * makeFlowText and setTextDrawble are helpers it calls, and setShareAction supplies the callback
 * that note clicks invoke.
 */
package com.melnonex.module_natives.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.pojo.NativesBean
import com.melnonex.framework.ext.click
import com.melnonex.framework.ext.dpToPixel
import com.melnonex.framework.ext.expandIf
import com.melnonex.module_natives.R
import com.zennerix.framework.common.OnViewClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.zhy.view.flowlayout.FlowLayout

import glide.ImageLoader

import h5.H5Service
import h5.MineService

import utils.ScreenUtils

import views.CenterAlignImageSpan
import views.MyImageView

/**
 * The null data argument makes the base adapter start with an empty list of its own, so items must
 * be supplied through the base adapter before any rows appear.
 */
class NativesAdapter : BaseQuickAdapter<NativesBean.NativeInfoListBean, BaseViewHolder>(R.layout.item_natives, null) {

    /**
     * Holds the callback that runs with the bound item when a note block is clicked. It is null
     * until setShareAction is called, and the safe-call invoke turns such a click into a no-op.
     */
    private var onShareAction: ((NativesBean.NativeInfoListBean) -> Unit)? = null


    /**
     * Runs on every bind of a reused holder, so each view it touches must be set for every case,
     * not only the ones that differ from the layout. If item is null, only the row click listener
     * is attached, and every other view keeps whatever an earlier bind left.
     */
    override fun convert(helper: BaseViewHolder, item: NativesBean.NativeInfoListBean?) {

        // The row click is attached before the null check, so it is set on every bind. The lambda
        // reads item when clicked: recommendType 2 goes to the personal-center route. Any other
        // value, including a null item, opens the user home page through MineService with userId
        // turned into a string.
        helper.itemView.click {

                if (item?.recommendType == 2) {
                    ARouter.getInstance().build("/mine/personalCenter").navigation()
                } else {
                    ARouter.getInstance().navigation(MineService::class.java).openUserHomePage("${item?.userId}")
                }

        }

        val rly = helper.getView<RelativeLayout>(R.id.rly_native)
        val flyC = helper.getView<FrameLayout>(R.id.fly_native_c)

        item?.also {

            // The two conditions are exact opposites, so exactly one of rly and flyC receives true
            // for any item. For example, recommendType 0 gives rly true and flyC false.
            rly.expandIf(item.recommendType != 2)
            flyC.expandIf(item.recommendType == 2)

            if (item.recommendType != 2) {
                helper.setText(R.id.tv_natives_name, item.nickName
                )

                // In this branch the more label opens the same user home page as the row click.
                // Replacing the listener on each bind makes it capture the current item rather
                // than one from an earlier bind.
                helper.getView<TextView>(R.id.tv_native_more).setOnClickListener(object : OnViewClickListener() {
                    override fun onViewClick(v: View?) {
                        ARouter.getInstance().navigation(MineService::class.java)
                                .openUserHomePage("${item.userId}")
                    }
                })

                // The location label's visibility depends on distance being non-empty, but its
                // text is set just below either way, with a middle-dot prefix. For example, a
                // distance of 1.2km gives "· 1.2km".
                helper.getView<TextView>(R.id.tv_natives_location)?.expandIf(!item.distance.isNullOrEmpty())

                helper.setText(R.id.tv_natives_location, "· ${item.distance}")
                helper.setText(R.id.tv_native_sign, item.personalProfile)

                val lly = helper.getView<LinearLayout>(R.id.lly_float_container)
                val tvSign = helper.getView<TextView>(R.id.tv_native_sign)
                val tvNote = helper.getView<TextView>(R.id.tv_note)
                val flyNote = helper.getView<FrameLayout>(R.id.fly_native_note)
                val ivFlag = helper.getView<ImageView>(R.id.iv_native_flag_nearby)

                // The flag image passes true only for recommendType 0. Every other value reaching
                // this branch passes false.
                ivFlag.expandIf(item.recommendType == 0)

                // The head image is loaded with ic_default_avatar passed as the default resource.
                ImageLoader.loadImgNew(
                        helper.getView(R.id.iv_natives_head),
                        item.headImg, R.drawable.ic_default_avatar
                )

                // The flow layout is emptied first because the holder may have held another item's
                // tags, which would otherwise pile up. Tags are then added in this order: the sex
                // or generation tag, the industry tag, then each hobby.
                val lly_natives_tag = helper.getView<FlowLayout>(R.id.lly_natives_tag)
                lly_natives_tag.removeAllViews()
                val generation = item.generation

                // With no generation, the sex tag is a circular ImageView. With a generation, it
                // is a pill TextView that carries the icon on its left and the generation text. A
                // getSex() value of 2 picks ic_woman and the first fill colour; every other value
                // falls to ic_man and the second.
                if (generation.isNullOrEmpty()) {
                    val tv = ImageView(helper.itemView.context)
                    val drawable: Drawable
                    if (item.getSex() == 2) {
                        tv.setImageResource(R.drawable.ic_woman)
                        drawable = DrawableCreator.Builder()
                                .setShape(DrawableCreator.Shape.Oval)
                                .setSolidColor(Color.parseColor("#FF8787"))
                                .build()
                    } else {
                        tv.setImageResource(R.drawable.ic_man)
                        drawable = DrawableCreator.Builder()
                                .setShape(DrawableCreator.Shape.Oval)
                                .setSolidColor(Color.parseColor("#53A1FF"))
                                .build()
                    }
                    // The circle is 16 square with 3 padding on each side, which leaves a 10
                    // square for the icon (16 - 3 - 3 = 10), all through dpToPixel.
                    tv.background = drawable
                    val lp = LinearLayout.LayoutParams(
                            16.dpToPixel(helper.itemView.context),
                            16.dpToPixel(helper.itemView.context)
                    )
                    lp.rightMargin = 4.dpToPixel(helper.itemView.context)
                    tv.layoutParams = lp
                    tv.setPadding(
                            3.dpToPixel(helper.itemView.context),
                            3.dpToPixel(helper.itemView.context),
                            3.dpToPixel(helper.itemView.context),
                            3.dpToPixel(helper.itemView.context)
                    )
                    lly_natives_tag.addView(tv)


                } else {
                    val tv = TextView(helper.itemView.context)
                    val drawable: Drawable
                    if (item.getSex() == 2) {
                        val resources: Resources = ScreenUtils.getResources(helper.itemView.context)
                        val pic = resources.getDrawable(R.drawable.ic_woman)
                        // setCompoundDrawables draws the drawable at its current bounds, so the
                        // bounds must be set from the drawable's minimum size first. Without them
                        // the icon would have empty bounds and would not show.
                        pic.setBounds(0, 0, pic.minimumWidth, pic.minimumHeight)
                        tv.setCompoundDrawables(pic, null, null, null)
                        drawable = DrawableCreator.Builder()
                                .setShape(DrawableCreator.Shape.Rectangle)
                                .setCornersRadius(8.dpToPixel(helper.itemView.context))
                                .setSolidColor(Color.parseColor("#FF8787"))
                                .build()
                    } else {
                        val resources: Resources = ScreenUtils.getResources(helper.itemView.context)
                        val pic = resources.getDrawable(R.drawable.ic_man)
                        pic.setBounds(0, 0, pic.minimumWidth, pic.minimumHeight)
                        tv.setCompoundDrawables(pic, null, null, null)
                        drawable = DrawableCreator.Builder()
                                .setShape(DrawableCreator.Shape.Rectangle)
                                .setCornersRadius(8.dpToPixel(helper.itemView.context))
                                .setSolidColor(Color.parseColor("#53A1FF"))
                                .build()
                    }
                    tv.background = drawable
                    // Only horizontal padding is set, with a fixed height of 16 and wrap-content
                    // width. The pill grows with the text, while maxLines 1 and maxEms 10 cap it.
                    // This matches the shape makeFlowText builds, plus the left icon.
                    tv.setPadding(4.dpToPixel(helper.itemView.context), 0, 4.dpToPixel(helper.itemView.context), 0)
                    val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            16.dpToPixel(helper.itemView.context)
                    )
                    lp.rightMargin = 4.dpToPixel(helper.itemView.context)
                    tv.layoutParams = lp
                    tv.text = item.generation
                    tv.maxLines = 1
                    tv.maxEms = 10
                    tv.gravity = Gravity.CENTER_VERTICAL
                    tv.setTextColor(Color.parseColor("#ffffff"))
                    tv.textSize = 11f
                    lly_natives_tag.addView(tv)
                }
                // In this branch a null or empty industry adds no tag at all, whereas the
                // recommendType 2 branch adds a grey placeholder.
                if (!item.industry.isNullOrEmpty()) {
                    lly_natives_tag.addView(
                            makeFlowText(
                                    helper.itemView.context,
                                    item.industry,
                                    Color.parseColor("#E4EEF5"),
                                    Color.parseColor("#ff333333")
                            )
                    )

                }
                // Each hobby becomes one pill in list order. A null list adds nothing, and
                // duplicate hobbies are added as separate pills.
                item.hobbyList?.let {
                    it.forEach {
                        lly_natives_tag.addView(
                                makeFlowText(
                                        helper.itemView.context,
                                        it,
                                        Color.parseColor("#fffff9e7"),
                                        Color.parseColor("#ffb39362")
                                )
                        )
                    }

                }


                //                    个人动态为空
                if (item.dynamic == null) {
                    // With no dynamic, the bottom padding is 17dp. The note block and image strip
                    // are hidden and the sign is shown.
                    flyNote.expandIf(false)
                    lly.expandIf(false)
                    tvSign.expandIf(true)
                    rly.setPadding(
                            0, 0, 0,
                            17.dpToPixel(helper.itemView.context)
                    )
                } else {

//                        笔记动态
                    if (item.dynamic.type == "note") {

                        // A note dynamic replaces the sign and image strip with the note block. If
                        // the note is null, the note block is hidden and cleared, the sign is
                        // shown, and earlier padding stays.
                        flyNote.expandIf(false)
                        lly.expandIf(false)
                        tvSign.expandIf(true)
                        // The note text and click listener are cleared before the null check on
                        // note. A reused row therefore never shows or acts on a previous item's
                        // note.
                        tvNote.text = ""
                        flyNote.setOnClickListener(null)
                        item?.dynamic?.note?.let {
                            rly.setPadding(
                                    0, 0, 0,
                                    17.dpToPixel(helper.itemView.context)
                            )

                            lly.expandIf(false)
                            tvSign.expandIf(false)
                            flyNote.expandIf(true)

                            it.let { note ->
                                tvNote.text = note.textField
                                // A click hands the whole item to the callback, not just the note,
                                // and the callback is looked up only when the click happens.
                                flyNote.setOnClickListener(object : OnViewClickListener() {
                                    override fun onViewClick(v: View?) {
                                        onShareAction?.invoke(item)
                                    }
                                })
                            }
                        }

                    } else {
                        // Any dynamic type other than "note" is treated as a post: the note block
                        // is hidden, the sign is shown, and the bottom padding depends on the
                        // images.
                        flyNote.expandIf(false)
                        tvSign.expandIf(true)
                        // With no post, the strip is hidden and the bottom padding is 34. With a
                        // post, the padding is 34 when imgList is null or empty and 17 otherwise.
                        // For example, three images give 17 and an empty list gives 34, so the
                        // larger value goes with a hidden strip.
                        if (item.dynamic.post == null) {
                            lly.expandIf(false)
                            rly.setPadding(
                                    0, 0, 0,
                                    34.dpToPixel(helper.itemView.context)
                            )
                        }
                        item?.dynamic?.post?.let {
                            rly.setPadding(
                                    0, 0, 0,
                                    if (it.imgList.isNullOrEmpty()) 34.dpToPixel(helper.itemView.context) else 17.dpToPixel(
                                            helper.itemView.context
                                    )
                            )
                            lly.expandIf(!it.imgList.isNullOrEmpty())

                            item?.dynamic?.post?.imgList?.let {
                                // Every child except the last is removed, so images from an
                                // earlier bind are dropped while the trailing child is kept. For
                                // example, three old images plus the trailing child give
                                // childCount 4, and three removals at index 0 bring it to 1.
                                if (lly.childCount > 1) {
                                    while (lly.childCount > 1) lly.removeViewAt(0);
                                }

                                item?.dynamic?.post?.imgList?.forEach { bean ->
                                    val iv = MyImageView(helper.itemView.context)
                                    // Each image is a 44 by 44 square with an 8 right margin and
                                    // center-crop scaling.
                                    val lp = LinearLayout.LayoutParams(
                                            44.dpToPixel(helper.itemView.context),
                                            44.dpToPixel(helper.itemView.context)
                                    )
                                    lp.rightMargin = 8.dpToPixel(helper.itemView.context)
                                    iv.layoutParams = lp
                                    iv.scaleType = ImageView.ScaleType.CENTER_CROP
                                    iv.setOnClickListener(object : OnViewClickListener() {
                                        override fun onViewClick(v: View?) {
                                            // A tap opens the post through H5Service using a
                                            // deep-link string that carries this image bean's id
                                            // as postId. Each image's listener captures its own
                                            // bean.
                                            val deepLinkInfo =
                                                    "egg://community/postDetail?postId=${bean.id}&tp=post"
                                            ARouter.getInstance().navigation(H5Service::class.java)
                                                    .startH5(helper.itemView.context, deepLinkInfo)
                                        }
                                    })
                                    // 图片插在最后一个子 View 之前
                                    if (lly.childCount <= 1) {
                                        // New images keep list order ahead of the trailing child.
                                        // If the strip holds at most one child, the image goes to
                                        // index 0; after that, each goes to childCount - 1. For
                                        // example, images A and B give [A, trailing] and then [A,
                                        // B, trailing].
                                        lly.addView(iv, 0)
                                    } else {
                                        lly.addView(iv, lly.childCount - 1)

                                    }
                                    // The image is loaded with a corner value of 3 and
                                    // ic_default_native_image as the default resource.
                                    ImageLoader.loadRoundedCornersImg(
                                            iv,
                                            bean.imgUrl,
                                            3,
                                            R.drawable.ic_default_native_image
                                    )

                                }

                            }
                        }
                    }
                }

            } else {
                // This branch fills the views whose ids end in _c. Its distance label follows the
                // same non-empty rule and middle-dot prefix as the other branch.
                helper.setText(R.id.tv_natives_name_c, item?.nickName)
                helper.getView<TextView>(R.id.tv_natives_location_c)?.expandIf(!item.distance.isNullOrEmpty())
                val tvEdit = helper.getView<TextView>(R.id.tv_native_edit)
                val tvSignC = helper.getView<TextView>(R.id.tv_native_sign_c)

                helper.setText(R.id.tv_natives_location_c, "· ${item.distance}")

                // The edit label gets fixed text followed by the ic_native_edit_white icon
                // appended by setTextDrawble. The trailing space in the text keeps the icon apart
                // from the words.
                setTextDrawble(tvEdit, R.drawable.ic_native_edit_white, "去填写个人资料 ")
                ImageLoader.loadImgNew(
                        helper.getView(R.id.iv_natives_head_c),
                        item.headImg, R.drawable.ic_default_avatar
                )
                // Unlike the other branch, each missing field here adds a grey pill with white
                // text, so the tag row is never left empty.
                val lly_tag = helper.getView<FlowLayout>(R.id.lly_natives_tag_c)
                lly_tag?.removeAllViews()
                val generation = item.generation

                if (generation.isNullOrEmpty()) {
                    val tv = ImageView(helper.itemView.context)
                    val drawable: Drawable
                    if (item.getSex() == 2) {
                        tv.setImageResource(R.drawable.ic_woman)
                        drawable = DrawableCreator.Builder()
                                .setShape(DrawableCreator.Shape.Oval)
                                .setSolidColor(Color.parseColor("#FF8787"))
                                .build()
                    } else {
                        tv.setImageResource(R.drawable.ic_man)
                        drawable = DrawableCreator.Builder()
                                .setShape(DrawableCreator.Shape.Oval)
                                .setSolidColor(Color.parseColor("#53A1FF"))
                                .build()
                    }
                    tv.background = drawable
                    val lp = LinearLayout.LayoutParams(
                            16.dpToPixel(helper.itemView.context),
                            16.dpToPixel(helper.itemView.context)
                    )
                    lp.rightMargin = 4.dpToPixel(helper.itemView.context)
                    tv.layoutParams = lp
                    tv.setPadding(
                            3.dpToPixel(helper.itemView.context),
                            3.dpToPixel(helper.itemView.context),
                            3.dpToPixel(helper.itemView.context),
                            3.dpToPixel(helper.itemView.context)
                    )
                    lly_tag.addView(tv)
                    // A missing generation adds the sex circle and an age placeholder pill. So an
                    // item with no generation, industry or hobbies ends up with four children:
                    // circle, age placeholder, industry placeholder and tag placeholder.
                    lly_tag.addView(
                            makeFlowText(
                                    helper.itemView.context,
                                    "年龄未知",
                                    Color.parseColor("#D2D2D2"),
                                    Color.parseColor("#ffffff")
                            )
                    )


                } else {
                    // This is the same pill construction as the other branch's generation tag:
                    // left icon, fill chosen by getSex() == 2, height 16, horizontal padding 4.
                    val tv = TextView(helper.itemView.context)
                    val drawable: Drawable
                        if (item.getSex() == 2) {
                    val resources: Resources = ScreenUtils.getResources(helper.itemView.context)
                    val pic = resources.getDrawable(R.drawable.ic_woman)
                    pic.setBounds(0, 0, pic.minimumWidth, pic.minimumHeight)
                    tv.setCompoundDrawables(pic, null, null, null)
                    drawable = DrawableCreator.Builder()
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .setCornersRadius(8.dpToPixel(helper.itemView.context))
                            .setSolidColor(Color.parseColor("#FF8787"))
                            .build()

                        } else {

                    val resources: Resources = ScreenUtils.getResources(helper.itemView.context)
                    val pic = resources.getDrawable(R.drawable.ic_man)
                    pic.setBounds(0, 0, pic.minimumWidth, pic.minimumHeight)
                    tv.setCompoundDrawables(pic, null, null, null)
                    drawable = DrawableCreator.Builder()
                            .setShape(DrawableCreator.Shape.Rectangle)
                            .setCornersRadius(8.dpToPixel(helper.itemView.context))
                            .setSolidColor(Color.parseColor("#53A1FF"))
                            .build()
                }
                    tv.background = drawable
                    tv.setPadding(4.dpToPixel(helper.itemView.context), 0, 4.dpToPixel(helper.itemView.context), 0)
                    val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            16.dpToPixel(helper.itemView.context)
                    )
                    lp.rightMargin = 4.dpToPixel(helper.itemView.context)
                    tv.layoutParams = lp
                    tv.text = item.generation
                    tv.maxLines = 1
                    tv.maxEms = 10
                    tv.gravity = Gravity.CENTER_VERTICAL
                    tv.setTextColor(Color.parseColor("#ffffff"))
                    tv.textSize = 11f
                    lly_tag.addView(tv)


                    tvEdit.setOnClickListener(object : OnViewClickListener() {
                        override fun onViewClick(v: View?) {
                            ARouter.getInstance().build("/mine/personalCenter").navigation()
                        }
                    })

                }

                // A null or empty personal profile is replaced by a fixed prompt text, so the sign
                // view never shows blank here.
                tvSignC.text = if (item.personalProfile.isNullOrEmpty()) "未填写个人介绍" else item.personalProfile


                if (!item.industry.isNullOrEmpty()) {
                    lly_tag.addView(
                            makeFlowText(
                                    helper.itemView.context,
                                    item.industry,
                                    Color.parseColor("#E4EEF5"),
                                    Color.parseColor("#ff333333")
                            )
                    )
                }
                // This check is the exact complement of the one above, so exactly one industry
                // pill is added, either the real value or the placeholder.
                if (item.industry.isNullOrEmpty()) {
                    lly_tag.addView(
                            makeFlowText(
                                    helper.itemView.context,
                                    "职业未知",
                                    Color.parseColor("#D2D2D2"),
                                    Color.parseColor("#ffffff")
                            )
                    )
                }

                item.hobbyList?.let {
                    it.forEach {

                        lly_tag.addView(
                                makeFlowText(
                                        helper.itemView.context,
                                        it,
                                        Color.parseColor("#fffff9e7"),
                                        Color.parseColor("#ffb39362")
                                )
                        )
                    }

                }

                // isNullOrEmpty covers both a null list and an empty one, so this placeholder
                // appears exactly when the hobby loop above added nothing.
                if (item.hobbyList.isNullOrEmpty()) {
                    lly_tag.addView(
                            makeFlowText(
                                    helper.itemView.context,
                                    "未填写标签",
                                    Color.parseColor("#D2D2D2"),
                                    Color.parseColor("#ffffff")
                            )
                    )
                }

            }

        }

    }


    /**
     * Sets tv's text and then appends a short builder in which an image span of res replaces one
     * character, so the icon appears after the text. Bounds from the drawable's minimum size give
     * the span a size to draw with.
     */
    fun setTextDrawble(tv: TextView, res: Int, text: String) {
        val builder = SpannableStringBuilder("  ") // drawable图标显示位置的占位符
        val drawable = tv.context.resources.getDrawable(res)
        drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
        )
        val imageSpan = CenterAlignImageSpan(drawable)
        // The span runs from index 0 to 1, end exclusive, so it covers only the first of the two
        // spaces. The second space stays as plain text after the icon.
        builder.setSpan(imageSpan, 0, 1, 1)
        // The text must be assigned before append. Assigning it afterwards would replace the
        // builder and lose the icon.
        tv.text = text
        tv.append(builder) //要在TextView中显示的话，还需要把builder加到TextView中。
    }

    /**
     * Returns a new rounded-rectangle pill with corner radius 8, filled with bg. It has horizontal
     * padding 4, height 16 with wrap-content width, a right margin of 4, and 11sp single-line text
     * capped at 10 ems. Both colours are colour ints; callers pass Color.parseColor results.
     * Because each call returns a fresh view, it can be added to exactly one parent.
     */
    fun makeFlowText(context: Context, text: String, bg: Int, textColor: Int): TextView {
        val drawable = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Rectangle)
                .setCornersRadius(8.dpToPixel(context))
                .setSolidColor(bg)
                .build()

        val tv = TextView(context)
        tv.background = drawable
        tv.setPadding(4.dpToPixel(context), 0, 4.dpToPixel(context), 0)
        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                16.dpToPixel(context)
        )
        lp.rightMargin = 4.dpToPixel(context)
        tv.layoutParams = lp
        tv.text = text
        tv.setTextColor(textColor)
        tv.textSize = 11f
        tv.maxLines = 1
        tv.maxEms = 10
        tv.gravity = Gravity.CENTER_VERTICAL
        return tv
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        super.onBindViewHolder(holder, position)
    }

    /**
     * Replaces any earlier callback, and only the latest one is invoked. Rows that are already
     * bound use it too, because their note listeners read onShareAction only when clicked.
     */
    fun setShareAction(group: (NativesBean.NativeInfoListBean) -> Unit) {
        onShareAction = group
    }


}
