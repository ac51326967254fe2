/*
 * Shows a ranked list of hot posts for the selected city. The list comes from one
 * getHotPostPageByUser request for page 1 with 20 items and is shown by HotPostAdapter inside a
 * pull-to-refresh layout. querryHotPost runs on initConfig, on pull-to-refresh and on every
 * Events.refreshPostList posted through EventBus. That subscription lives between initEvent and
 * onDestroy. Taps on list items go through childClickListener, which routes them to other screens,
 * applies likes to the item before the server answers, opens the comment dialog, or starts sharing
 * through ShareDialog and shareAction. hotPostAdapter and the isActionLike flag are the state
 * these paths share.
 */
package com.zennerix.module_community.hotpost

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import business.BusinessUser

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.await
import com.melnonex.api.apiserver.NewsPost4ApiServer
import com.melnonex.api.server.NewsPostApi4
import com.zennerix.base.view.CommentInputDialog
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.common.Status
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ShareUtils
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.TimeUtils
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_community.CommunityApiServer
import com.zennerix.module_community.R
import com.zennerix.module_community.adapter.OnChildClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import h5.H5Service

import java.util.HashMap

import kotlinx.coroutines.async

import location.LocationManage

import mvp.ActivityMvpBase

import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.BasePageList
import pojo.DynamicConfigBean
import pojo.Events
import pojo.ForumBean
import pojo.NewsReply
import pojo.Note
import pojo.PostImgBean
import pojo.PostInfoBean
import pojo.PostLikeNewParam
import pojo.PostLikeReq
import pojo.ReqReplyBean
import pojo.TopicBean

import share.ShareDialog

import tool.ToolCommon
import tool.ToolNavigator

import user.UserManage

import utils.SingleClick
import utils.StringUtils

import views.TitleBar

/**
 * ARouter opens this screen by the route path below, so callers navigate by path and not by class.
 */
@Route(path = "/community/hotPostRankList")
class HotPostActivity : ActivityMvpBase<HotPostPresent>() {
    /**
     * Layout inflated by the MVP base; it must contain the status bar, title bar, share icon,
     * refresh layout, RecyclerView and the RelativeLayout root that initView and checkAndShowTips
     * look up.
     */
    override var layoutId = R.layout.activity_post_hot
    lateinit var postInfoBeanDatas: List<PostInfoBean>
    lateinit var hotPostAdapter: HotPostAdapter
    lateinit var postId: String
    /**
     * Only one like request may be in flight at a time. onLikeClick sets this to true before
     * sending, and the request's onLoadingFinish sets it back to false, so taps made while a
     * request is pending are ignored.
     */
    var isActionLike = false
    /**
     * Registers with EventBus so refreshPostList can receive events. onDestroy unregisters it, and
     * each register needs its unregister.
     */
    override fun initEvent() {
        super.initEvent()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        super.initView()
        //设置状态栏深色模式并适配高度
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))
        val titleBar = findViewById<TitleBar>(R.id.view_titlebar)
        // The title is the current city's simple name followed by the fixed suffix.
        titleBar.title = LocationManage.getInstance().getSimpleName() + "一周热门";
        findViewById<ImageView>(R.id.iv_community_title_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // SingleClick.clickSingle filters out repeated taps, so fast double taps do not
                // start two share-info requests.
                if (SingleClick.clickSingle()) {
                    doShareClick()
                }
            }
        })
        //检查并显示首标提示
        checkAndShowTips()
        hotPostAdapter = HotPostAdapter()
        hotPostAdapter.setOnChildClickListener(childClickListener)
        findViewById<RecyclerView>(R.id.rv_comment_mannage_replay).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_comment_mannage_replay).adapter = hotPostAdapter
        var refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Load-more is disabled because only one page is ever requested, so onLoadMore below is
        // left empty.
        refreshLayout.setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener((object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                LogUtil.d("=========================onRefresh")
                // A pull-to-refresh reloads the same first page, and the new result replaces the
                // adapter data.
                querryHotPost()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {}
        }))
    }

    //获取分享内容
    private fun doShareClick() {
        // Runs the share-info request in a coroutine and waits for it with await. A non-null
        // result is mapped onto a temporary PostInfoBean, with its title, description, share URL
        // and image, so shareAction can handle it like a post. A null result does nothing, and any
        // exception is only printed.
        async {
            try {
                val deferred = NewsPostApi4.getHotForumShareInfo().await()
                if (deferred != null && deferred.result != null) {
                    val responseBean = deferred.result
                    val postInfoBean = PostInfoBean()
                    postInfoBean.title = responseBean.title
                    postInfoBean.textField = responseBean.contentDesc
                    postInfoBean.shareUrl = responseBean.shareUrl
                    val shareImg = PostImgBean()
                    shareImg.imgUrl = responseBean.imgUrl
                    postInfoBean.shareImg=shareImg
                    // Always shares to SHARE_MEDIA.WEIXIN without a share-count TextView, so the
                    // optional tv_sharenum parameter stays null.
                    shareAction(SHARE_MEDIA.WEIXIN, postInfoBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //每天首次打开时显示分享提示
    private fun checkAndShowTips() {
        // The preference stores the date of the last time the tip was shown, as a short date
        // string from TimeUtils.
        val key = "hot_post_shared"
        val lastShare = SharedUtils.getInstance().getValue(key, "") as String
        // Shows the tip when nothing is stored yet or the stored date is not today. For example, a
        // stored value from yesterday shows it once and today's value is then saved.
        if (lastShare.isEmpty() || lastShare !=
                TimeUtils.getStringDateShort()) {
            val tipView = TextView(mActivity)
            tipView.text = "分享一周热门给好友看看"
            tipView.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_tips_red_right))
            tipView.setTextColor(Color.WHITE)
            tipView.textSize = 12f
            val lp = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Places the tip 55dp from the top of the root, against its right edge, near the title
            // bar's share icon.
            lp.topMargin = ToolCommon.dp2px(55f)
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            tipView.layoutParams = lp
            findViewById<RelativeLayout>(R.id.cl_hot_post_rootview).addView(tipView)
            // Today's date is saved as soon as the tip is added, so closing the screen within the
            // three seconds still counts as shown for today.
            SharedUtils.getInstance().saveValue(key, TimeUtils.getStringDateShort())
            // Removes the tip from the root after 3000 ms.
            findViewById<RelativeLayout>(R.id.cl_hot_post_rootview).postDelayed(object : Runnable {
                override fun run() {
                    findViewById<RelativeLayout>(R.id.cl_hot_post_rootview).removeView(tipView)
                }

            }, 3000)
        }
    }

    override fun initConfig() {
        super.initConfig()
        // First load of the list after the configuration step of the base activity.
        querryHotPost()
    }

    /**
     * Delivered on the main thread, so the reload and the adapter updates it leads to run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPostList(event: Events.refreshPostList) {
        LogUtil.d("=========================refreshPostList")
        querryHotPost()
    }


    private fun querryHotPost() {
        // Arguments are page 1, page size 20, the current user id and a fixed 0.
        NetManage.getInstance().getApiServer(NewsPost4ApiServer::class.java).getHotPostPageByUser(
                1, 20, UserManage.getInstance().userId, 0).enqueue(
                object : CommonCallBack<BasePageList<PostInfoBean>>() {
                    override fun onLoadingFinish() {
                        super.onLoadingFinish()
                        // Stops the pull-to-refresh animation when the request finishes, so the
                        // header does not stay open after a response.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    }

                    override fun onSuccess(result: BasePageList<PostInfoBean>?) {
                        // Only a non-null, non-empty list is shown. Null or empty results, and
                        // failures, call setNewData(null), which clears the list instead of
                        // keeping old rows.
                        if (result != null && result.list != null && result.list.size > 0) {
                            hotPostAdapter.setNewData(result.list)
                            // Asks the presenter for share content only once posts are present.
                            getPresenter().querrySharedContent()
                        } else {
                            hotPostAdapter.setNewData(null)
                        }
                    }

                    override fun onFailed(code: Int, t: Throwable?) {
                        super.onFailed(code, t)
                        hotPostAdapter.setNewData(null)
                    }
                }
        )
    }


    /**
     * One listener shared by all adapter items. The position argument is passed back into
     * hotPostAdapter.setData so the changed row is redrawn.
     */
    private var childClickListener = object : OnChildClickListener {
        override fun onForumClick(bean: ForumBean?) {
            ARouter.getInstance().build("/community/forumDetail").withSerializable("key_forum_bean", bean).navigation()
        }

        override fun onTopicClick(topicBean: TopicBean?) {
            ARouter.getInstance().build("/community/topicDetail").withSerializable("intent_select_topic_bean", topicBean).navigation()
        }


        override fun onBlockClick(item: PostInfoBean, position: Int) {
        }


        //进入评论页面
        override fun onCommentsClick(tvMommentsNum: TextView?, postInfoBean: PostInfoBean, position: Int) {
            // A post with 0 comments opens the quick comment dialog here. Any other count opens
            // the post detail with goReplyFlag set, taking the user straight to the replies.
            if (postInfoBean.commentCount == 0) {
                showCommentDialog(postInfoBean, position)
            } else {
                ARouter.getInstance().build("/community/postDetail").withInt("activityPost", postInfoBean.activityPost).withInt("key_from_way", 2).withString("postId", postInfoBean.id.toString()).withBoolean("goReplyFlag", true) //是否去评论
                        .navigation()
                //设置数据更新
                hotPostAdapter.setData(position, postInfoBean)
            }
        }

        //快速评论
        override fun onCommentsRemarkClick(tvMommentsNum: TextView?, postInfoBean: PostInfoBean, position: Int) {
            // Always opens the comment dialog, whatever the comment count.
            showCommentDialog(postInfoBean, position)
        }

        //点赞
        override fun onLikeClick(ivLikeState: ImageView, tvLikeNum: TextView, postInfoBean: PostInfoBean, postion: Int) {
            // Runs only for posts not yet liked (liked != 1) and while no other like request is
            // pending. A post that is already liked does nothing, so this path never removes a
            // like.
            if (postInfoBean.liked != 1 && !isActionLike) {
                isActionLike = true
                //设置view数据先上去
                ivLikeState.isSelected = true
                // The like is shown before the server answers. For example, likeCount 5 shows 6 at
                // once and 6 is written back into the bean.
                val newLikNumber = postInfoBean.likeCount + 1
                tvLikeNum.setText(newLikNumber.toString())
                ivLikeState.isSelected = true

                //设置数据
                postInfoBean.liked = 1
                postInfoBean.likeCount = newLikNumber
                //设置数据更新
                hotPostAdapter.setData(postion, postInfoBean)
                //开始请求
                NetManage.getInstance().getApiServer(CommunityApiServer::class.java)
                        .requestPostLikeNew(PostLikeNewParam(postInfoBean.id.toString(), LocationManage.getInstance().getSelectCityCode(), UserManage.getInstance().getUserNickName(), UserManage.getInstance().getUserHeadImg()))
                        .enqueue(object : CommonHttpResponse<PostLikeReq>(this@HotPostActivity) {
                            override fun onSuccessed(response: CommonResult<PostLikeReq>) {
                                val postLikeReq: PostLikeReq = response.result
                                // Code 0 shows the server's copyWriter text when it has one. Any
                                // other code shows a flowers toast, but only when showFlower is
                                // not 0 and copyWriter is not empty.
                                if (postLikeReq.code == 0) {
                                    if (!StringUtils.isEmptyStr(postLikeReq.copyWriter)) {
                                        ToastUtil.showToast(postLikeReq.copyWriter)
                                    }
                                } else {
                                    if (postLikeReq.getShowFlower() == 0) {
                                        return
                                    }
                                    if (!StringUtils.isEmptyStr(postLikeReq.getCopyWriter())) {
                                        ToastUtil.showCustomFlowersToast(this@HotPostActivity, postLikeReq.getCopyWriter())
                                    }
                                }
                            }


                            override fun onLoadingFinish() {
                                super.onLoadingFinish()
                                // Clears the in-flight flag when the request finishes, so the next
                                // like can be sent.
                                isActionLike = false
                            }

                            override fun onFailed(status: Status, msg: String) {
                                super.onFailed(status, msg)
                                // Undoes the early update on failure. For example, 6 goes back to
                                // 5, liked goes back to 0 and the row is redrawn.
                                val lastLikeNumber = postInfoBean.likeCount - 1
                                tvLikeNum.setText(lastLikeNumber.toString())
                                ivLikeState.isSelected = false
                                postInfoBean.liked = 0
                                postInfoBean.likeCount = lastLikeNumber
                                //设置数据更新
                                hotPostAdapter.setData(postion, postInfoBean)
                            }
                        })
            }
        }


        // A plain item tap opens the post detail without goReplyFlag, and it navigates from
        // mActivity.
        override fun onItemClick(item: PostInfoBean, position: Int) {
            ARouter.getInstance().build("/community/postDetail").withInt("activityPost", item.activityPost).withInt("key_from_way", 2).withString("postId", item.id.toString())
                    .navigation(mActivity)
        }

        override fun onHotClick(item: PostInfoBean?, position: Int) {
            // A null item is ignored. Otherwise this navigates like a comment tap, with
            // goReplyFlag set.
            if (null != item)
                ARouter.getInstance().build("/community/postDetail").withInt("activityPost", item.activityPost).withInt("key_from_way", 2).withString("postId", item.id.toString()).withBoolean("goReplyFlag", true) //是否去评论
                        .navigation()
        }


        override fun onShare(tv_sharenum: TextView?, postInfoBean: PostInfoBean, position: Int, showLoading: Boolean) {
            //帖子分享到私聊
            val note = Note()
            note.id = postInfoBean.getId().toString()
            note.textField = postInfoBean.getTextField()
            note.displayTime = postInfoBean.getDisplayDateTime()
            note.userId = postInfoBean.getUserId().toString()
            note.userImg = postInfoBean.getUserImg()
            note.shareUrl = postInfoBean.getShareUrl()
            note.shareImg = postInfoBean.getShareImg()?.getImgUrl()
            note.appletShareUrl = postInfoBean.getAppletShareUrl()
            // Both callbacks are empty, so a share result from the private chat leaves this screen
            // as it is.
            ARouter.getInstance().navigation(H5Service::class.java).noteToPrivateChat(this@HotPostActivity, note, postInfoBean.getUserId().toString(), postInfoBean.getUserName(), postInfoBean.getUserImg(), object : ShareUtils.ShareSuccessCallback {
                override fun onShareSuccess(share_media: SHARE_MEDIA) {
                }

                override fun onShareReturn(share_media: SHARE_MEDIA, type: Int) {
                }
            })
        }

        // Opens the share dialog. Each option checks with UMShareAPI that the matching app is
        // installed before calling shareAction, and shows a toast otherwise.
        override fun onShare(tv_sharenum: TextView, postInfoBean: PostInfoBean, position: Int) {
            val umShareAPI = UMShareAPI.get(this@HotPostActivity)
            val shareDialog = ShareDialog(this@HotPostActivity)
            shareDialog.setItemClickListener(object : ShareDialog.OnItemClickListener {
                override fun weixin() {
                    if (umShareAPI.isInstall(this@HotPostActivity, SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN, postInfoBean, tv_sharenum)
                    } else {
                        ToastUtil.showToast("未安装微信，请安装后重试")
                    }
                }

                override fun weixin_circle() {
                    // The moments option checks the WEIXIN app, because it shares through that
                    // same app.
                    if (umShareAPI.isInstall(this@HotPostActivity, SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, postInfoBean, tv_sharenum)
                    } else {
                        ToastUtil.showToast("未安装微信，请安装后重试")
                    }
                }

                override fun qq() {
                    if (umShareAPI.isInstall(this@HotPostActivity, SHARE_MEDIA.QQ)) {
                        shareAction(SHARE_MEDIA.QQ, postInfoBean, tv_sharenum)
                    } else {
                        ToastUtil.showToast("未安装QQ，请安装后重试")
                    }
                }

                override fun qzone() {
                    // QZONE sharing goes ahead when either SHARE_MEDIA.QQ or SHARE_MEDIA.QZONE is
                    // installed. The toast appears only when neither is.
                    if (!umShareAPI.isInstall(this@HotPostActivity, SHARE_MEDIA.QQ) && !umShareAPI.isInstall(this@HotPostActivity, SHARE_MEDIA.QZONE)) {
                        ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试")
                    } else {
                        shareAction(SHARE_MEDIA.QZONE, postInfoBean, tv_sharenum)
                    }
                }
            })
            shareDialog.show()
        }


        override fun onLinkClick(url: String) {
            // An empty link is ignored. A non-empty one opens through the H5Service's startH5.
            if (url.isEmpty()) {
                return
            }
            ARouter.getInstance().navigation(H5Service::class.java).startH5(this@HotPostActivity.mActivity, url)
        }

        override fun onCommentsUserNickClick(postInfoBean: PostInfoBean) {
            val hotReplyDesc = postInfoBean.hotReplyDesc
            // Opens the profile of the author of the first hot reply. Nothing happens when the
            // list is null or empty.
            if (null != hotReplyDesc && hotReplyDesc.size > 0) {
                val map = HashMap<String, String>()
                map["userId"] = hotReplyDesc[0].userId

                ToolNavigator.goParams("/mine/costomHomePage", map)
            }
        }
    }


    //发表评论
    internal fun showCommentDialog(postInfoBean: PostInfoBean, position: Int) {
        // Builds the quick-comment dialog for one post. On submit it hides the keyboard, posts a
        // reply through replyNew, and on success bumps the post's comment count at the given
        // adapter position.
        val dialog = CommentInputDialog(this@HotPostActivity)
        dialog.setEtputHint("说说你的看法:")
        dialog.setOnInputListener(object : CommentInputDialog.OnInputListener {
            override fun onInput(content: String?, img: String?) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput with HIDE_NOT_ALWAYS hides the keyboard that the dialog's input
                // had opened.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                val re = ReqReplyBean()
                re.newsId = postInfoBean.id.toString()
                re.replyContent = content
                re.replyImg = img
                val userManage = UserManage.getInstance()
                re.userNickname = userManage.userNickName
                re.headImg = userManage.userHeadImg
                // Fixed type value 3, sent with the post id as newsId, the content, an optional
                // image and the current city code.
                re.type = 3
                re.areaCode = LocationManage.getInstance().getSelectCityCode()
                NetManage.getInstance().getApiServer(BaseApiServer::class.java).replyNew(re).enqueue(object : CommonHttpResponse<NewsReply>() {
                    override fun onSuccessed(response: CommonResult<NewsReply>) {
                        // A null result returns early and the dialog stays open, so the typed text
                        // is kept.
                        if (null == response.result) {
                            return
                        }
                        val reply = response.result
                        // A positive goldNum shows the flowers toast with that number. Otherwise a
                        // plain success toast is shown.
                        if (reply.goldNum > 0) {
                            ToastUtil.showCustomFlowersToast(this@HotPostActivity, reply.goldNum)
                        } else {
                            ToastUtil.showToast("评论成功")
                        }
                        dialog.dismiss()
                        if (null == response.result) {
                            return
                        }
                        // Increments the count locally, for example 0 to 1. After that,
                        // onCommentsClick opens the detail page instead of the dialog.
                        postInfoBean.commentCount = postInfoBean.commentCount + 1
                        //设置数据更新
                        hotPostAdapter.setData(position, postInfoBean)
                    }

                    override fun onFail(status: Status, msg: String) {
                        // Shows the failure message only when it is not empty, and the dialog
                        // stays open.
                        if (!StringUtils.isEmptyStr(msg)) {
                            ToastUtil.showToast(msg)
                        }
                    }
                })
            }
        })
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
                // Back closes the dialog and consumes the key so the activity does not also handle
                // it. Other keys are passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    return true
                }
                return false
            }
        })
        // A user who is not logged in is sent to the login screen, and the dialog is still shown
        // after that navigation.
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
        }
        dialog.show()
    }

    //分享操作
    internal fun shareAction(share_media: SHARE_MEDIA, postInfoBean: PostInfoBean?, tv_sharenum: TextView? = null) {
        // A null bean does nothing, so no loading indicator appears.
        postInfoBean?.apply {
            var appshareUrl = ""
            val dynamicConfigBean = CacheManager.getInStance().getAsObject("global_config") as DynamicConfigBean?
            // A bean without an applet url (the ranking's own share) goes out as its web page.
            val shareApplet = dynamicConfigBean != null && "applet" == dynamicConfigBean.shareChannel && SHARE_MEDIA.WEIXIN == share_media && !postInfoBean.getAppletShareUrl().isNullOrEmpty()
            if (shareApplet) appshareUrl = postInfoBean.getAppletShareUrl()
            val shareUrl = postInfoBean.getShareUrl()
            // The image is the share image when there is one, otherwise the first post image,
            // otherwise an empty string.
            val imgUrl = if (postInfoBean.getShareImg() != null) {
                postInfoBean.getShareImg().getImgUrl()
            } else if (postInfoBean.getPostImgList() != null && !postInfoBean.getPostImgList().isEmpty()) {
                postInfoBean.getPostImgList().get(0).getImgUrl()
            } else ""
            val title = postInfoBean.getTitle()
            val content = postInfoBean.getTextField()
            // The loading indicator is dismissed in both share callbacks, on success and on
            // return.
            showLoading("")
            ShareUtils.shareWebOrProgram(this@HotPostActivity, shareApplet, shareUrl, appshareUrl, imgUrl, title, content, share_media,
                    object : ShareUtils.ShareSuccessCallback {
                        override fun onShareSuccess(share_media: SHARE_MEDIA) {
                            dismissLoading()
                        }

                        override fun onShareReturn(share_media: SHARE_MEDIA, type: Int) {
                            dismissLoading()
                        }
                    })
        }
    }

    /**
     * Builds the share footer and returns it. Existing footers are removed first, so repeated
     * calls, for example after each refresh, leave only one footer.
     */
    fun initFooterView(shareButtonText: String?): View {
        //设置footer
        if (hotPostAdapter.footerLayoutCount > 0) {
            hotPostAdapter.removeAllFooterView()
        }
        val footerView = LayoutInflater.from(mActivity).inflate(R.layout.item_post_hot_footer, null)
        footerView.findViewById<LinearLayout>(R.id.ll_footer_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the fixed tracking codes through getBP, then starts the same share flow as
                // the title bar icon.
                getBP("1015", "1.50.3600.3605")
                doShareClick()
            }
        })
        // The layout's default button text is kept when the text is null or empty.
        if (!shareButtonText.isNullOrEmpty()) {
            footerView.findViewById<TextView>(R.id.tv_share).text = shareButtonText
        }
        hotPostAdapter.addFooterView(footerView)
        return footerView
    }
}
