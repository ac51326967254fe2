/*
 * Builds the publish-entry chooser screen. bindData asks the presenter for the entries, and
 * onSuccess turns primary entries into the post list and secondary entries into the topic row.
 * Without hot topics, initRvPost plays the list animation and, once per activity, asks the
 * presenter for forum hot topics 600 ms later. A primary entry whose protocolUrl has the matching
 * type parameter swaps its subtitle for an endless SubTitleAdapter list, which startRoll's
 * background thread scrolls every two seconds. Taps go through checkRouter, which shows the
 * customer-service dialog or opens the route as a web page and closes.
 */
package chicken.dandanjia.ui.dialog

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import chicken.dandanjia.R
import chicken.dandanjia.app.WSTApplication
import chicken.dandanjia.databinding.LayoutNotePostTipBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.melnonex.api.apiserver.CommonApi1Server
import com.melnonex.api.pojo.publish.Primary
import com.melnonex.api.pojo.publish.PublishEntryBean
import com.melnonex.api.pojo.publish.Secondary
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hi.dhl.binding.viewbind.ActivityViewBinding

import location.LocationManage

import mvp.ActivityMvpBase

import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.CustomerServiceDTO
import pojo.Events
import pojo.TopicBean

import tool.MainHandler
import tool.ToolCommon
import tool.ToolDialog
import tool.ToolNavigator
import tool.ToolView

import utils.ScreenUtils

/***
 * 发布入口分流页面
 */
@Route(path = "/function/postWithSelectType")
class ActivityNotePost : ActivityMvpBase<NotePostPresenter>() {
    val binding: LayoutNotePostTipBinding by ActivityViewBinding(LayoutNotePostTipBinding::class.java, this)

    override var layoutId: Int = R.layout.layout_note_post_tip

    override fun initView() {
        StatusBarUtil.darkMode(this)
    }

    override fun initEvent() {
        registerClicks(binding.ivClose)
    }


    override fun bindData() {
        presenter.publishEntryList()
    }

    /**
     * The base class handles the click first; the close button then acts like the back key.
     */
    override fun clickView(view: View?) {
        super.clickView(view)
        if (view == binding.ivClose) {
            onBackPressed()
        }
    }

    var topicAdapter: BaseQuickAdapter<Secondary, BaseViewHolder>? = null
    var postAdapter: BaseQuickAdapter<Primary, BaseViewHolder>? = null
    /**
     * Spare horizontal space beside the first post item's subtitle, in pixels; while it is 0,
     * every bind schedules another margin pass.
     */
    var postHeight = 0
    /**
     * Each list is built only when its part of the result is non-empty, so a null result leaves
     * both lists untouched.
     */
    fun onSuccess(result: PublishEntryBean?, hotTopics: List<TopicBean>? = null) {
        if (result?.primary.isNullOrEmpty().not()) {
            initRvPost(result, result?.primary, hotTopics)
        }
        if (result?.secondary.isNullOrEmpty().not()) {
            initRvTopic(result?.secondary)
        }
    }

    /**
     * Limits the topic animation to one play per activity; the shared-preference counter below
     * limits it across launches.
     */
    private var rvTopicAnimed = false
    private fun initRvTopic(secondary: List<Secondary>?) {
        val params = (binding.rvTopic.layoutParams as ConstraintLayout.LayoutParams)
        // Up to five topics fill one grid row, one span each, with 20 dp side margins; more topics
        // go in a horizontal scrolling list.
        if (secondary!!.size <= 5) {
            binding.rvTopic.layoutManager = GridLayoutManager(this, secondary.size)
            params.leftMargin = ToolCommon.dp2px(20f)
            params.rightMargin = ToolCommon.dp2px(20f)
        } else {
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rvTopic.layoutManager = linearLayoutManager
        }
        topicAdapter = object : BaseQuickAdapter<Secondary, BaseViewHolder>(
            R.layout.item_recycle_topic,
            secondary
        ) {
            override fun convert(helper: BaseViewHolder, item: Secondary?) {
                val view = helper.itemView
                val params = view.layoutParams as RecyclerView.LayoutParams
                // Five or fewer topics split the screen evenly, e.g. 1080 px / 4 = 270 px; with
                // more, each gets width / 5.5, about 196 px, so half of a sixth item shows at the
                // edge.
                params.width =
                    (ScreenUtils.getScreenWidth(view.context) / if (secondary.size <= 5) secondary.size * 1.0 else 5.5).toInt()
                val logoView = helper.getView<ImageView>(R.id.iv_logo)
                item?.let {
                    glide.ImageLoader.loadImgNormal(logoView, it.icon)
                    helper.setText(com.zennerix.video.R.id.tv_title, it.title)
                }
            }
        }
        binding.rvTopic.adapter = topicAdapter
        // Counts slide-in plays across launches, defaulting to 0; after the third play it stops.
        val topicCount = SharedUtils.getInstance().getValue("TOPIC_ANIME_COUNT", 0) as Int
        if (!rvTopicAnimed && topicCount < 3) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.anim_post_left_enter)
            binding.rvTopic.animation = animation
            rvTopicAnimed = true
            SharedUtils.getInstance().saveValue("TOPIC_ANIME_COUNT", topicCount + 1)
        }
        // clickSingle filters repeated taps; the topic's protocolUrl and id go to checkRouter,
        // which ignores a null or empty route.
        topicAdapter?.setOnItemClickListener { adapter, view, position ->
            if (utils.SingleClick.clickSingle()) {
                val t = topicAdapter?.data?.get(position)
                t.let {
                    val route = it?.protocolUrl
                    checkRouter(route, it?.id)
                }
            }
        }
    }

    private fun initRvPost(
        result: PublishEntryBean?,
        primary: List<Primary>?,
        hotTopics: List<TopicBean>?
    ) {
        postAdapter = object : BaseQuickAdapter<Primary, BaseViewHolder>(
            R.layout.item_recycle_post,
            primary
        ) {
            override fun convert(helper: BaseViewHolder, item: Primary?) {
                val iv_logo = helper.getView<ImageView>(R.id.iv_logo)
                val tv_subTitle = helper.getView<TextView>(com.zennerix.video.R.id.tv_subTitle)
                val rv_subTitle = helper.getView<RecyclerView>(R.id.rv_subTitle)
                // Hands every touch on the inner list to the item view and returns its result, so
                // taps there reach the item's click listener.
                rv_subTitle.setOnTouchListener { view, event -> helper.itemView.onTouchEvent(event) }
                item?.let {
                    glide.ImageLoader.loadImgNormal(iv_logo, it.icon)
                    helper.setText(com.zennerix.video.R.id.tv_title, it.title)
                    tv_subTitle.text = it.subTitle
                    it.protocolUrl.takeIf { it.isNullOrEmpty().not() }?.let {
                        val route = Uri.parse(it).getQueryParameter("type")
                        // With at least one hot topic and the matching type code, the subtitle
                        // becomes INVISIBLE, keeping its measured width for the margin pass below,
                        // and a snapping one-topic-at-a-time list replaces it.
                        hotTopics?.takeIf { it.size > 0 && "910001" == route }?.let {
                            tv_subTitle.visibility = View.INVISIBLE
                            ToolView.showView(rv_subTitle)
                            rv_subTitle.layoutManager = LinearLayoutManager(WSTApplication.getContext())
                            PagerSnapHelper().attachToRecyclerView(rv_subTitle)
                            rv_subTitle.adapter = SubTitleAdapter(it)
                            startRoll(rv_subTitle)
                        }

                    }

                }
                // Posting to the logo view defers the work until after layout, when the subtitle's
                // measuredWidth is known.
                if (postHeight == 0) iv_logo.post {
                    if (helper.adapterPosition == 0) {
                        postHeight =
                            ScreenUtils.getScreenWidth(this@ActivityNotePost) - ToolCommon.dp2px(52f) - tv_subTitle!!.measuredWidth
                    }
                    (binding.rvPost.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The list shifts right by half the spare space minus 40 dp when half
                        // exceeds 40 dp, else by the half; 524 px gives 262 > 120, so the margin
                        // is 142 px.
                        leftMargin = if ((postHeight / 2) > ToolCommon.dp2px(40f)) postHeight / 2 - ToolCommon.dp2px(40f) else postHeight / 2
                        binding.rvPost.layoutParams = this
                    }
                }
            }
        }
        binding.rvPost.adapter = postAdapter
        postAdapter?.setOnItemClickListener { adapter, view, position ->
            if (utils.SingleClick.clickSingle()) {
                val t = postAdapter?.data?.get(position)
                t.let {
                    val route = it?.protocolUrl
                    checkRouter(route, it?.id)
                }
            }
        }
        //无热搜的时候显示列表动画，并查询热搜
        hotTopics.takeIf { (it?.size ?: 0) > 0 } ?: let {
            // querryHot lets the animation and hot-topic request run once, even if onSuccess is
            // called again without hot topics.
            if (!querryHot) {
                querryHot = true
                val controller =
                    AnimationUtils.loadLayoutAnimation(this, R.anim.anim_post_layout)
                binding.rvPost.layoutAnimation = controller
                // Rebinding and scheduling the layout animation replays the entry animation on
                // items already bound.
                binding.rvPost.adapter?.notifyDataSetChanged()
                binding.rvPost.scheduleLayoutAnimation()
                // result is non-null here because initRvPost only runs when result has primary
                // entries.
                MainHandler.getInstance().postDelayed({ presenter.getForumHotTopic(result!!) }, 600)
            }
        }

    }

    var querryHot = false
    /**
     * The rolling thread for the current subtitle list; onDestroy and each new startRoll interrupt
     * it.
     */
    var thread: Thread? = null
    var showGuide = false
    var decelerateInterpolator = DecelerateInterpolator()
    /**
     * The thread waits two seconds, scrolls the list by 18 dp on the UI thread, then calls run()
     * again on the same thread for the next step; SubTitleAdapter's endless count means the list
     * never runs out.
     */
    fun startRoll(rv: RecyclerView) {
        // Only the latest thread is kept, so each bind of a matching item interrupts the earlier
        // thread before replacing the reference.
        thread?.interrupt()
        thread = Thread(object : Runnable {
            override fun run() {
                SystemClock.sleep(2000)
                // The interrupt flag is checked only after the sleep; SystemClock.sleep keeps an
                // interrupt that lands during the sleep, so rolling then stops.
                if (!Thread.currentThread().isInterrupted) {
                    // smoothScrollBy must run on the UI thread, so the step is posted to the
                    // list's own queue.
                    rv.post {
                        rv.smoothScrollBy(
                            0,
                            ToolCommon.dp2px(this@ActivityNotePost, 18),
                            decelerateInterpolator
                        )
                    }
                    run()
                }
            }
        })
        thread!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the rolling thread from posting scrolls after the screen is destroyed.
        thread?.interrupt()
    }


    /**
     * Sticky delivery hands over an event posted before this screen registered; removing it keeps
     * it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showPostFirstDialog(event: Events.showFirstGuidePostDialog) {
        EventBus.getDefault().removeStickyEvent(event)
        showGuide = true
    }

    /**
     * Guide-service routes keep this screen open and fetch customer-service details for the
     * selected city; a null response shows nothing, and missing number, phone or QR code fields
     * become empty strings.
     */
    private fun checkRouter(route: String?, id: Int?) {
        if (route.isNullOrEmpty()) return
        if (route.contains("egg://function/showGuideServiceView")) {
            val apiServer = NetManage.getInstance().getApiServer(CommonApi1Server::class.java)
            apiServer.getCustomer(LocationManage.getInstance().selectCityCode)
                .enqueue(object : CommonCallBack<CustomerServiceDTO?>() {
                    override fun onSuccess(data: CustomerServiceDTO?) {
                        if (data == null) return
                        ToolDialog.showPublishActivityDialog(
                            this@ActivityNotePost,
                            data.customerServiceNumber ?: "",
                            data.phone ?: "",
                            data.customerServiceQrCode ?: ""
                        )
                    }
                })
        } else {
            // Any other route opens as a web page and this chooser screen closes.
            ToolNavigator.goH5(this, route)
            finish()
        }

    }

    /**
     * Registers the activity with EventBus so the sticky guide event is delivered.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Endless adapter for the rolling hot-topic list: positions wrap around the topics, so
     * scrolling repeats titles in order.
     */
    class SubTitleAdapter(var hotTopics: List<TopicBean>?) :
        RecyclerView.Adapter<SubTitleAdapter.VH>() {
        inner class VH(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var tv: TextView

            init {
                tv = itemView.findViewById(R.id.sub_tv)
            }
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): VH {
            return VH(
                LayoutInflater.from(WSTApplication.getContext())
                    .inflate(R.layout.item_subtitle, viewGroup, false)
            )
        }

        override fun onBindViewHolder(viewHolder: VH, position: Int) {
            // Position modulo the list size picks the topic, e.g. position 7 with 3 topics shows
            // topic 1, framed by hash marks.
            viewHolder.tv.text =
                "# " + hotTopics!![position % hotTopics!!.size].title + " #"
        }

        override fun getItemCount(): Int {
            // Reports the largest Int so the rolling scroll practically never reaches the end.
            return Int.MAX_VALUE
        }
    }
}
