/*
 * Binds each post of a ranked hot-post list into one row layout: author, hot score, badges, topic,
 * title, collapsible text, an image grid, counters and either a top reply preview or a reply
 * prompt. convert first looks up every child view of the current holder into the adapter's fields,
 * wires click handlers that forward to the OnChildClickListener, sets up the image grid, draws the
 * rank marker, and then calls setData, which reads those same fields. setData therefore depends on
 * convert having just rebound the fields for the same holder. The first row is styled differently
 * from the rest, with a header area, rounded top background and a large top margin.
 */
package com.zennerix.module_community.hotpost

import adapter.ImagesAdapter4PostPage
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melnonex.framework.ext.expandIf
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.views.ExpandableTextView
import com.zennerix.module_community.R
import com.zennerix.module_community.adapter.OnChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import common.LinkMovementMethodOverride
import dialog.DialogPhotoView
import glide.ImageLoader
import java.math.BigDecimal
import location.LocationManage
import pojo.PostInfoBean
import pojo.TopicBean
import simplifyspan.ToolSpan
import tool.ToolCommon
import tool.ToolDialog
import tool.ToolImageLoader
import tool.ToolView
import user.UserManage
import utils.ScreenUtils
import utils.SingleClick
import utils.StringUtils
import views.NameWithVipLogoLayout

/**
 * Row adapter over PostInfoBean items, all using the item_post_hot layout; the row's position in
 * the list decides its rank marker and first-row styling.
 */
class HotPostAdapter : BaseQuickAdapter<PostInfoBean, BaseViewHolder>(R.layout.item_post_hot) {
    private var clickableSpan: ClickableSpan? = null

    /**
     * These view fields belong to no single row: every convert call overwrites them with the views
     * of the holder being bound, so they refer to the last-bound row and are only meaningful
     * between those lookups and the end of setData.
     */
    private lateinit var iv_isCachPost: ImageView

    private lateinit var imageView2: ImageView

    private lateinit var user_icon: ImageView

    private lateinit var llNikeName: NameWithVipLogoLayout

    private lateinit var tvMerchantName: TextView

    private lateinit var tv_have_reward: TextView

    private lateinit var tv_addTime: TextView

    private lateinit var tv_address: TextView

    private lateinit var tv_topic: TextView

    private lateinit var tv_title: TextView

    private lateinit var tv_content: ExpandableTextView

    private lateinit var ll_comments: LinearLayout

    private lateinit var ll_item_hot_remark: LinearLayout

    private lateinit var iv_item_hot_local: ImageView

    private lateinit var tv_commentsNum: TextView

    private lateinit var ll_like: LinearLayout

    private lateinit var iv_like_state: ImageView

    private lateinit var tv_likeNum: TextView

    private lateinit var rv_images: RecyclerView

    private lateinit var iv_isBrilliant: ImageView

    private lateinit var iv_isRecommend: ImageView

    private lateinit var iv_isBroke: ImageView

    private lateinit var ll_topicAndTitle: LinearLayout

    private var adapter: ImagesAdapter4PostPage? = null

    private lateinit var ll_share: LinearLayout
    private lateinit var ll_comments_root: LinearLayout
    private lateinit var tv_link: TextView
    private lateinit var tv_sharenum: TextView
    private lateinit var tv_hot_strategy: TextView

    private lateinit var iv_hot_comment_img: ImageView

    private lateinit var cl_hot_comment: ConstraintLayout
    private lateinit var tv_author_content: TextView
    private lateinit var cl_post_header: ConstraintLayout
    private lateinit var fl_post_item: RelativeLayout

    /**
     * Receives every row interaction; the ?. calls skip a callback while it is null.
     */
    private var listener: OnChildClickListener? = null

    fun setOnChildClickListener(listener: OnChildClickListener?) {
        this.listener = listener
    }

    /**
     * The position is captured once here and baked into every click handler of this bind, so the
     * callbacks report the position the row had when it was last bound.
     */
    override fun convert(helper: BaseViewHolder, item: PostInfoBean?) {
        val position = helper.adapterPosition
        this.iv_isCachPost = helper.getView(R.id.iv_isCachPost)
        this.imageView2 = helper.getView(R.id.imageView2)
        this.user_icon = helper.getView(R.id.user_icon)
        this.llNikeName = helper.getView(R.id.ll_nike_name)
        this.tvMerchantName = helper.getView(R.id.tv_merchant_name)
        this.tv_have_reward = helper.getView(R.id.tv_have_reward)
        this.tv_addTime = helper.getView(R.id.tv_addTime)
        this.tv_address = helper.getView(R.id.tv_address)
        this.tv_topic = helper.getView(R.id.tv_topic)
        this.tv_title = helper.getView(R.id.tv_title)
        this.tv_content = helper.getView(R.id.tv_content)
        this.ll_comments = helper.getView(R.id.ll_comments)
        this.ll_item_hot_remark = helper.getView(R.id.ll_item_hot_remark)
        this.iv_item_hot_local = helper.getView(R.id.iv_item_hot_local)
        this.tv_commentsNum = helper.getView(R.id.tv_commentsNum)
        this.ll_like = helper.getView(R.id.ll_like)
        this.iv_like_state = helper.getView(R.id.iv_like_state)
        this.tv_likeNum = helper.getView(R.id.tv_likeNum)
        this.rv_images = helper.getView(R.id.rv_images)
        this.iv_isBrilliant = helper.getView(R.id.iv_isBrilliant)
        this.iv_isRecommend = helper.getView(R.id.iv_isRecommend)
        this.iv_isBroke = helper.getView(R.id.iv_isBroke)
        this.rv_images!!.isNestedScrollingEnabled = false
        this.ll_topicAndTitle = helper.getView(R.id.ll_topicAndTitle)
        this.ll_share = helper.getView(R.id.ll_share)
        this.ll_comments_root = helper.getView(R.id.ll_comments_root)
        this.tv_sharenum = helper.getView(R.id.tv_sharenum)
        this.tv_link = helper.getView(R.id.tv_link)
        this.cl_hot_comment = helper.getView(R.id.cl_hot_comment)
        this.tv_author_content = helper.getView(R.id.tv_author_content)
        this.cl_post_header = helper.getView(R.id.cl_post_header)
        this.fl_post_item = helper.getView(R.id.fl_post_item)
        this.tv_hot_strategy = helper.getView(R.id.tv_hot_strategy)
        this.iv_hot_comment_img = helper.getView(R.id.iv_hot_comment_img)
        // The hot strategy dialog opens only when SingleClick.clickSingle() returns true, which
        // filters repeated taps.
        tv_hot_strategy?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (SingleClick.clickSingle()) {
                    ToolDialog.showHotpostDialog(tv_hot_strategy.context)
                }
            }
        })
        // The topic label and the topic/title block both report the first entry of topicList as a
        // TopicBean.
        tv_topic.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onTopicClick(item!!.topicList[0] as TopicBean)
            }
        })

        ll_topicAndTitle?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onTopicClick(item!!.topicList[0] as TopicBean)
            }
        })

        // Comment, reply prompt, share and like handlers pass the counter views along with the
        // item, so the listener can update the numbers in place.
        ll_comments?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onCommentsClick(tv_commentsNum, item, position)
            }
        })
        ll_item_hot_remark?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onCommentsRemarkClick(tv_commentsNum, item, position)
            }
        })
        ll_share?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onShare(tv_sharenum, item, position)
            }
        })
        ll_like?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onLikeClick(iv_like_state, tv_likeNum, item, position)
            }
        })
        cl_hot_comment.setOnClickListener {
            listener?.onHotClick(item, position)
        }

        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onCommentsUserNickClick(item)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Several images use a three-column grid and a single image gets one column; e.g. 4 images
        // give 3 columns, 1 or 0 images give 1.
        val maxSpanCount = if ((item?.postContentImgList?.size ?: 0) > 1) 3 else 1
        // A new GridLayoutManager is set on every bind because the span count can differ between
        // the post this holder showed before and the current one.
        rv_images.layoutManager = GridLayoutManager(helper.itemView.context, maxSpanCount)

        //初始RecyclerView
        if (rv_images.itemDecorationCount == 0) {
            // Guarded by the item decoration count so a recycled holder does not stack a second
            // decoration; the decoration reads spanCount at layout time, so it stays correct after
            // the layout manager is replaced.
            rv_images.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val manager = parent.layoutManager
                    if (manager is GridLayoutManager) {
                        // Column of the cell within its grid row; with 3 columns, layout position
                        // 4 gives index 1 and position 5 gives index 2.
                        val index = parent.getChildLayoutPosition(view) % manager.spanCount
                        if (manager.spanCount == 1) {
                            outRect.right = 0
                            outRect.left = 0
                        } else {
                            // Left column gets 8dp on the right, middle column 4dp on each side,
                            // right column 8dp on the left, spacing the gaps between the three
                            // images; vertical offsets are always zero.
                            when (index) {
                                0 -> {
                                    outRect.right = ToolCommon.dp2px(8f).toInt()

                                    outRect.left = 0
                                }
                                1 -> {
                                    outRect.left = ToolCommon.dp2px(4f).toInt()
                                    outRect.right = ToolCommon.dp2px(4f).toInt()

                                }
                                else -> {
                                    outRect.left = ToolCommon.dp2px(8f).toInt()

                                }
                            }

                        }

                    }
                    outRect.top = 0
                    outRect.bottom = 0
                }
            })
        }
        // A fresh image adapter is made for every bind and handed the post's images later in
        // setData.
        adapter = ImagesAdapter4PostPage()
        rv_images.adapter = adapter
        (rv_images.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 图片区域的触摸交给整个条目处理
        rv_images.setOnTouchListener { _, event ->
            helper.itemView.onTouchEvent(event)
        }
        tv_link?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener?.onLinkClick(item!!.extJumpInfo.jumpUrl)
            }
        })


        // The rank marker is drawn before setData and doesn't depend on the item, so it is set
        // even when item is null.
        val iv_no = helper.getView<TextView>(R.id.iv_rank_num)
        setIv_rank_num(iv_no, position)
        // With a null item only the listeners and the empty grid are set up; the rest of the row
        // keeps whatever it showed before.
        if (item != null) {
            setData(item, position, helper.itemView)
        }

    }


    /**
     * Fills the row from the bean through the view fields set in convert and must be called after
     * those lookups for the same holder.
     */
    fun setData(postInfoBean: PostInfoBean, position: Int, itemView: View) {
        // expandIf is passed true only for the first row, so the header area belongs to rank 1
        // alone.
        cl_post_header.expandIf(position == 0)
        var flParams = fl_post_item.layoutParams as FrameLayout.LayoutParams
        // The first row gets a rounded top background and sits lower by a margin tied to screen
        // width: 176/375 of the width minus 16dp, e.g. a 1080 px wide screen gives 1080·176/375 ≈
        // 506 px before the 16dp is subtracted. Other rows reset the margin to 0 because the
        // holder may have been the first row before.
        if (position == 0) {
            fl_post_item.setBackgroundResource(R.drawable.bg_white_16corners_top)
            flParams.topMargin =
                ScreenUtils.getScreenWidth(cl_post_header.context) * 176 / 375 - ToolCommon.dp2px(16f)
        } else {
            flParams.topMargin = 0
        }
        fl_post_item.layoutParams = flParams
        var isRemarkDetailPostVisible = ll_comments_root.visibility
        var isActivityPost = postInfoBean.activityPost
        ImageLoader.loadCircle(
            user_icon,
            postInfoBean.userImg,
            R.drawable.icon_user_default,
        )
        user_icon.setOnClickListener(View.OnClickListener {
        })

        // The name view gets the text, VIP logo and user id; the level and name colour come from
        // userWarmLevelDTO, which picks the highlight colour when isDazzling is set, and without a
        // DTO the level is 0 and the colour is the default dark grey.
        this.llNikeName.setTvSize(ToolCommon.px2sp(16f))
        this.llNikeName.setTvContent(postInfoBean.userName)
        this.llNikeName.vipLogoShowOrHidden(postInfoBean.isVip == 1)
        this.llNikeName.setUserId("" + postInfoBean.userId)
        if (postInfoBean.userWarmLevelDTO != null) {
            val userWarmLevelDTO = postInfoBean.userWarmLevelDTO
            this.llNikeName.showLevel(userWarmLevelDTO!!.level)
            this.llNikeName.setTvColor(
                llNikeName!!.context.resources.getColor(if (userWarmLevelDTO.isDazzling) R.color.c_FF6A36 else R.color.c_333333)
            )
        } else {
            this.llNikeName.showLevel(0)
            this.llNikeName.setTvColor(llNikeName!!.context.resources.getColor(R.color.c_333333))
        }
        // The merchant name appears only when merchantStatus is 1.
        if (postInfoBean.merchantStatus == 1) {
            tvMerchantName?.visibility = View.VISIBLE
            tvMerchantName?.text = postInfoBean.merchantName
        } else {
            tvMerchantName?.visibility = View.GONE
        }

        // A share count of zero or less shows a fixed label instead of a number.
        if(postInfoBean.shareCount > 0) {
            tv_sharenum?.text = "${postInfoBean.shareCount}"
        } else {
            tv_sharenum?.text = "转发"
        }

        // Scores above 10000 are shown in units of 10000 with two decimals, rounded half up, plus
        // a "W" suffix; e.g. 25678 becomes 2.5678 and shows "2.57W", while exactly 10000 is not
        // above the limit and shows "10000". Smaller scores are cut to a whole number.
        var hotNum =
            if (postInfoBean.hotNum > 10000) BigDecimal(postInfoBean.hotNum / 10000.0).setScale(
                2,
                BigDecimal.ROUND_HALF_UP
            ).toString() + "W" else postInfoBean.hotNum.toInt().toString()

        tv_have_reward.text = hotNum

        // isRed picks between two icon sets for all three badges; which badge is visible is
        // decided separately below.
        if (postInfoBean.isRed == 1) {
            iv_isBroke.setImageResource(R.drawable.icon_io_broke)
            iv_isRecommend.setImageResource(R.drawable.icon_io_recommend)
            iv_isBrilliant?.setImageResource(R.drawable.icon_io_brilliant)
        } else {
            iv_isBroke.setImageResource(R.drawable.icon_ib_broke)
            iv_isRecommend.setImageResource(R.drawable.icon_ib_recommend)
            iv_isBrilliant?.setImageResource(R.drawable.icon_ib_brilliant)
        }
        // At most one badge shows, with broke taking priority over recommend and recommend over
        // brilliant; a post flagged both broke and recommend shows only the broke badge.
        if (postInfoBean.isBroke == 1) {
            iv_isBroke.visibility = View.VISIBLE
            iv_isRecommend.visibility = View.GONE
            iv_isBrilliant?.visibility = View.GONE
        } else if (postInfoBean.isRecommend == 1) {
            iv_isBroke.visibility = View.GONE
            iv_isRecommend.visibility = View.VISIBLE
            iv_isBrilliant?.visibility = View.GONE
        } else if (postInfoBean.isBrilliant == 1) {
            iv_isBroke.visibility = View.GONE
            iv_isRecommend.visibility = View.GONE
            iv_isBrilliant?.visibility = View.VISIBLE
        } else {
            iv_isBroke.visibility = View.GONE
            iv_isRecommend.visibility = View.GONE
            iv_isBrilliant?.visibility = View.GONE
        }
        tv_addTime.text = postInfoBean.displayTime
        // The city selected in LocationManage stands in as the text when the post has no location.
        if (!TextUtils.isEmpty(postInfoBean.location)) {
            tv_address.text = "·" + postInfoBean.location
        } else {
            tv_address.text =
                "·" + LocationManage.getInstance().getSelectCityName()
        }
        tv_address.visibility =
            if (StringUtils.isEmptyStr(postInfoBean.location)) View.GONE else View.VISIBLE

        // Both the topic label and its enclosing topic/title block are hidden when topicStr is
        // empty.
        tv_topic?.visibility =
            if (StringUtils.isEmptyStr(postInfoBean.topicStr)) View.GONE else View.VISIBLE
        tv_topic?.text = postInfoBean.topicStr

        ll_topicAndTitle?.visibility =
            if (StringUtils.isEmptyStr(postInfoBean.topicStr)) View.GONE else View.VISIBLE

        tv_title.visibility =
            if (StringUtils.isEmptyStr(postInfoBean.title)) View.GONE else View.VISIBLE

        tv_content.visibility =
            if (StringUtils.isEmptyStr(postInfoBean.textField)) View.GONE else View.VISIBLE

        // The text body gets three lines when there is no title and two when a title takes space,
        // both as its plain limit and as the collapsed limit.
        tv_content.maxLines = if (StringUtils.isEmptyStr(postInfoBean.title)) 3 else 2
        tv_content.setMaxLinesOnShrink(if (StringUtils.isEmptyStr(postInfoBean.title)) 3 else 2)

        tv_title.text = postInfoBean.title
        // The wrap width is the screen width minus 32dp, and currentState carries the stored
        // expanded or collapsed state, so a recycled row shows this post as the user left it.
        tv_content.updateForRecyclerView(
            postInfoBean.textField,
            ScreenUtils.getScreenWidth(tv_content.context) - ScreenUtils.dp2px(32f),
            postInfoBean.currentState
        )
        // Expanding stores 0 and collapsing stores -1 on the bean itself, which is the value
        // passed back in through updateForRecyclerView on the next bind.
        tv_content.setExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpand(view: ExpandableTextView?) {
                postInfoBean.currentState = 0
            }

            override fun onShrink(view: ExpandableTextView?) {
                postInfoBean.currentState = -1
            }
        })
        tv_content.mLinkTouchMovementMethod.setTextClickable(false)

        // A count of 0 or -1 shows a fixed label instead of a number, for both comments and likes.
        tv_commentsNum.text =
            if (postInfoBean.commentCount == 0 || postInfoBean.commentCount == -1) "评论" else "${postInfoBean.commentCount}"
        iv_like_state.isSelected = postInfoBean.liked == 1
        tv_likeNum.text =
            if (postInfoBean.likeCount == 0 || postInfoBean.likeCount == -1) "点赞" else "${postInfoBean.likeCount}"

        // The image grid is hidden when the list is null or empty.
        adapter!!.setData(postInfoBean.postContentImgList)
        rv_images.visibility =
            if (postInfoBean.postContentImgList == null || postInfoBean.postContentImgList.size <= 0) View.GONE else View.VISIBLE

        // The whole row reports onItemClick; taps on the image grid reach this handler because
        // convert forwards the grid's touches to the row view.
        itemView.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                listener!!.onItemClick(postInfoBean, position)
            }
        })

        val extJumpInfo = postInfoBean.extJumpInfo

        // The link text is shown only when extJumpInfo exists and its text is non-empty.
        if (extJumpInfo == null || extJumpInfo!!.text.length == 0) {
            tv_link?.visibility = View.GONE
        } else {

            tv_link?.visibility = View.VISIBLE
            tv_link?.text = extJumpInfo.text

        }

        // The area under the row has three cases: activity posts show neither a reply preview nor
        // a prompt; posts without replies show the reply prompt with the current user's avatar;
        // otherwise the first reply is previewed.
        val hotCommentVOList = postInfoBean.hotReplyDesc
        if (postInfoBean.activityPost == 1) {
            ToolView.hideView(cl_hot_comment)
            ToolView.hideView(ll_item_hot_remark)
        } else if (hotCommentVOList == null || hotCommentVOList.size == 0) {
            ToolView.hideView(cl_hot_comment)
            ToolView.showView(ll_item_hot_remark)
            ImageLoader.loadCircle(iv_item_hot_local, UserManage.getInstance().getUserHeadImg(), R.drawable.icon_user_default)
        } else {
            // Only the first entry of hotReplyDesc is shown.
            val hotCommentVO = hotCommentVOList[0]
            val iconUrl = hotCommentVO.replyImg
            val userId = hotCommentVO.userId

            // 昵称+评论内容
            val show_nick_content =
                hotCommentVO.userNickname + "："

            val commentContent =
                hotCommentVO.replyContent

            // The full preview is nickname, a full-width colon, then the reply text; the nickname
            // with its colon is passed separately, together with the user id, so
            // ToolSpan.hotCommentSpan can treat that prefix apart from the content.
            val showText = show_nick_content + commentContent

            // LinkMovementMethodOverride handles touches on the preview text, long press is
            // disabled, and a plain tap reports onHotClick, the same callback as the preview
            // container.
            tv_author_content?.setOnTouchListener(LinkMovementMethodOverride())
            tv_author_content.isLongClickable = false
            tv_author_content.setOnClickListener(View.OnClickListener { listener?.onHotClick(postInfoBean, position) })
            tv_author_content?.text = ToolSpan.hotCommentSpan(
                tv_author_content.context,
                show_nick_content,
                userId,
                showText
            )
            ToolImageLoader.loadImgWithCorners(iv_hot_comment_img, iconUrl)
            // The reply image is hidden when its URL is empty; a tap opens it in DialogPhotoView,
            // filtered by SingleClick.clickSingle().
            iv_hot_comment_img.visibility =
                if (TextUtils.isEmpty(iconUrl)) View.GONE else View.VISIBLE
            iv_hot_comment_img.setOnClickListener(View.OnClickListener {
                if (SingleClick.clickSingle()) {
                    DialogPhotoView(mContext, iconUrl).show()
                }
            })
            ToolView.showView(cl_hot_comment)
            ToolView.hideView(ll_item_hot_remark)
        }
    }

    // 重置序号
    fun setIv_rank_num(rankNumTv: TextView, position: Int) {
        //设置文本
        rankNumTv.text = if (position < 3) "" else (position + 1).toString()
        //设置背景
        when (position) {
            // The first three positions show a medal background with empty text; from the fourth
            // on the text is the 1-based rank over a shared background, e.g. position 3 shows "4".
            0 -> rankNumTv.setBackgroundResource(R.drawable.icon_post_rank_top1)
            1 -> rankNumTv.setBackgroundResource(R.drawable.icon_post_rank_top2)
            2 -> rankNumTv.setBackgroundResource(R.drawable.icon_post_rank_top3)
            else -> rankNumTv.setBackgroundResource(R.drawable.icon_post_rank_top_other)
        }

    }
}
