/*
 * Shows a paged feed of posts, either the general feed (param1 == 0) or the feed from followed
 * users (any other value). initData loads page 1 as a refresh, and each load-more raises curPage
 * and appends a page; a failed later page lowers curPage again. Every page goes through
 * queryUserInfoDB, which fills in author name, avatar, level and medals from a local greenDAO
 * table and fetches unknown authors in one batch request before updating the adapter.
 * childClickListener handles the row actions: navigation, optimistic likes, comments, sharing and
 * blocking. markforPosition remembers the post last opened in detail, so refreshSinglePost events
 * can update that row's counts. EventBus registration spans onCreate to onDestroy.
 */
package com.zennerix.module_community.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import base.FragmentSimpleBase

import business.BusinessUser

import chicken.dandanjia.data.greendao.UserInfoItemDao

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.apiserver.NewsPost4ApiServer
import com.zennerix.base.view.CommentInputDialog
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.common.Status
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.ShareUtils
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_community.CommunityApiServer
import com.zennerix.module_community.R
import com.zennerix.module_community.adapter.OnChildClickListener
import com.zennerix.module_community.adapter.PostListAdapter
import com.zennerix.module_community.databinding.FragmentRecommendBinding
import com.zennerix.module_news.dialog.BlockDialog
import com.zennerix.module_news.pojo.GoldResult
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import db.DBManage
import db.UserInfoItem

import h5.H5Service

import kotlin.jvm.JvmStatic

import location.LocationManage

import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pojo.BasePageList
import pojo.DynamicConfigBean
import pojo.Events
import pojo.FollowPostBase
import pojo.ForumBean
import pojo.NewsReply
import pojo.Note
import pojo.PostInfoBean
import pojo.PostLikeNewParam
import pojo.PostLikeReq
import pojo.PostShareParam
import pojo.ReqReplyBean
import pojo.TopicBean
import pojo.UserDetailInfo
import pojo.request.ReqShieldNews

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import share.ShareDialog

import tool.ToolNavigator

import user.UserManage
import user.data.BaseMedal
import user.data.UserWarmLevelDTO

import utils.StringUtils

private const val ARG_PARAM1 = "param1"

class FragmentRecommend : FragmentSimpleBase(){

    /**
     * This stays null when no arguments are set. Since null == 0 is false, a fragment built
     * without newInstance shows the follow feed.
     */
    private var param1: Int? = null
    var adapter: PostListAdapter? = null
    private val dividerPaint: Paint = Paint()
    /**
     * This is shared by both feeds. initData resets it to 1, each load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private var curPage = 1
    /**
     * -1 means no post has been opened yet. It is set when a row opens the detail page and read by
     * refreshMarkPost.
     */
    var markforPosition = -1
    /**
     * This is true while a like request is in flight, which stops a second tap from sending
     * another. onLoadingFinish clears it.
     */
    var isActionLike = false

    val binding: FragmentRecommendBinding by FragmentViewBinding(FragmentRecommendBinding::class.java, this)
    override fun layoutId(): Int {
        return R.layout.fragment_recommend

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base setup still runs, but the view it returns is dropped and the binding's root is
        // used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt("param1")

        }
        // This is paired with the unregister in onDestroy, not with the view lifecycle.
        EventBus.getDefault().register(this)

    }

    override fun onResume() {
        super.onResume()
        // The banner scrolls only while the fragment is resumed; onPause stops it.
        adapter?.setBannerAutoScroll(true)
    }

    override fun onPause() {
        super.onPause()
        adapter?.setBannerAutoScroll(false)
    }

    override fun initView(view: View) {
        adapter = PostListAdapter()
        adapter?.setNewsHeaderEnable(true)
        binding.rvPost.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

        dividerPaint.color = Color.parseColor("#f8f8f8")
        binding.rvPost.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The item at adapter position 0 gets no gap. Every other item gets 10dp below it.
                if (parent.getChildAdapterPosition(view) == 0)
                    return
                outRect.bottom = DensityUtil.dp2px(context, 10F)
            }

            // This paints the 10dp gaps across the padded width below each visible child except
            // the last visible one.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = parent.childCount
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    c.drawRect(
                        left.toFloat(),
                        child.bottom.toFloat(),
                        right.toFloat(),
                        (child.bottom + DensityUtil.dp2px(context, 10F)).toFloat(),
                        dividerPaint
                    )
                }
            }


        })

    }


    override fun initEvent() {
        adapter?.setOnChildClickListener(childClickListener)
        binding.refreshLayout.setEnableRefresh(false)
        // Load-more starts at half the footer's drag height and also runs by itself when the list
        // reaches the end.
        binding.refreshLayout.setFooterTriggerRate(0.5f)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request. onFailed lowers it only for load-more calls,
            // so a retry asks for the same page.
            curPage++
            if (param1 == 0) {
                getPostList(false)
            } else {
                getFollowPostList(false)
            }
        }

        binding.rvPost.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

        })
    }

    override fun initData() {
        curPage = 1
        // The choice between the two feeds is made again on every initData, always from page 1.
        if (param1 == 0) {
            getPostList(true)
        } else {
            getFollowPostList(true)
        }
    }

    private fun getFollowPostList(isRefresh: Boolean) {
        // Pages hold 10 posts each. The posts sit at result.list.list.
        NetManage.getInstance().getApiServer(CommunityApiServer::class.java)
            .followPostList(curPage, 10)
            .enqueue(object : CommonHttpResponse<FollowPostBase<PostInfoBean>>(activity) {
                override fun onSuccessed(response: CommonResult<FollowPostBase<PostInfoBean>>?) {
                    val list = response?.result?.list?.list
                    if (response?.result != null && list != null && list.size > 0) {

                        if (isRefresh) {
                            //判断引导关注
                            if (adapter != null) {
                                // The follow guide is applied only on a refresh, so later pages
                                // never change it.
                                adapter?.showFollowGuide(response?.result?.showFollowGuide!!,response?.result?.followGuideDesc)
                            }
                            // rvPost gets its adapter only here and in getPostList, on the first
                            // non-empty refresh. If the first page comes back empty, the adapter
                            // is cleaned but never attached.
                            binding.rvPost.adapter = adapter
                            adapter?.setIsFollow(true)
                            adapter?.setData(list)

                            queryUserInfoDB(list, true)
                        } else {
                            adapter?.addData(list)
                            queryUserInfoDB(list, false)
                        }
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        if (isRefresh) {
                            adapter?.clean()
                        }
                        // An empty load-more page marks no more data, but only when rows are
                        // already shown. An empty refresh just clears the list.
                        if (!isRefresh && (adapter?.data != null && !adapter?.data!!.isEmpty())) {
                            binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                }

                override fun onFailed(status: Status, msg: String) {
                    super.onFailed(status, msg)
                    if (!isRefresh) {
                        // A refresh failure keeps curPage at 1.
                        curPage--
                    }
                }

                override fun onLoadingFinish() {
                    super.onLoadingFinish()
                    // The load-more indicator is finished whether the call succeeded or failed.
                    binding.refreshLayout.finishLoadMore()

                }

            })

    }

    private fun getPostList(isRefresh: Boolean) {
        // 1 marks a refresh and 2 a load-more. The other fixed arguments are passed as they stand.
        val loadType = if (isRefresh) 1 else 2
        NetManage.getInstance().getApiServer(CommunityApiServer::class.java)
            .getPostList(
                LocationManage.getInstance().getSelectCityCode(),
                "",
                curPage,
                10,
                "",
                3,
                loadType
            )
            .enqueue(object : CommonHttpResponse<BasePageList<PostInfoBean>>(activity) {

                override fun onSuccessed(result: CommonResult<BasePageList<PostInfoBean>>) {
                    var bean = result.result
                    if (bean != null && bean.list != null && bean.list.size > 0) {
                        var list = bean.list
                        if (isRefresh) {
                            binding.rvPost.adapter = adapter
                            // This is the general feed, so the adapter's follow mode is switched
                            // off, matching the true set by getFollowPostList.
                            adapter?.setIsFollow(false)
                            adapter?.setData(list)
                            queryUserInfoDB(list, true)
                        } else {
                            adapter?.addData(list)
                            queryUserInfoDB(list, false)
                        }
                        binding.refreshLayout.setNoMoreData(false)
                    } else {
                        if (isRefresh) {
                            adapter?.clean()
                        }

                        if (!isRefresh && (adapter?.data != null && !adapter?.data!!.isEmpty())) {
                            binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                }

                override fun onFailed(status: Status, msg: String) {
                    super.onFailed(status, msg)
                    if (!isRefresh) {
                        curPage--
                    }
                }

                override fun onLoadingFinish() {
                    super.onLoadingFinish()
                    binding.refreshLayout.finishLoadMore()
                }

            })
    }

    /**
     * @desc 查询本地用户数据，本地没有的再从接口获取
     */
    fun queryUserInfoDB(data: List<PostInfoBean?>, refresh: Boolean) {
        // This collects a comma-joined list of author ids that the local table does not have.
        val userIds = StringBuilder()
        val daoSession = DBManage.getInstance().daoSession
        val infoItemDao = daoSession.userInfoItemDao
        for (k in data.indices) {
            val dto = data[k]
            // A null post gives the string "null", which is looked up and batched like any other
            // id.
            val userId = dto?.userId.toString()
            // The table is queried once per post, so an author repeated on a page is looked up,
            // and if missing appended, once per post. For example, two posts by unknown user 7
            // give "7,7,".
            val userInfoItems =
                infoItemDao.queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(userId))
                    .list()
            var userInfoItem: UserInfoItem? = null
            if (!userInfoItems.isNullOrEmpty()) {
                userInfoItem = userInfoItems[0]
            }

            if (userInfoItem == null) {//表示未查到本地数据，需要拼接接口取详情
                userIds.append(userId).append(",")
            } else {
                // A cached author's fields are copied straight onto the post, so no request is
                // needed for it.
                data[k]?.userName = userInfoItem.nickname
                data[k]?.userImg = userInfoItem.headImg
                val userWarmLevelDTO = UserWarmLevelDTO()
                userWarmLevelDTO.isDazzling = userInfoItem.dazzling
                userWarmLevelDTO.level = userInfoItem.level
                data[k]?.userWarmLevelDTO = userWarmLevelDTO
                val list = ArrayList<BaseMedal>()
                // The cache stores medal images as one comma-joined string, which is split back
                // into one BaseMedal per URL. An empty string gives an empty list.
                if (!TextUtils.isEmpty(userInfoItem.thumbnailUrl)) {
                    for (tempUrl in userInfoItem.thumbnailUrl.split(",")) {
                        val baseDedal = BaseMedal()
                        baseDedal.medalThumbnailUrl = tempUrl
                        list.add(baseDedal)
                    }
                }
                data[k]?.wearMedalList = list

            }

        }
        // The trailing comma is cut before the batch request, so "12,34," becomes "12,34".
        userIds.toString().apply {
            if (!TextUtils.isEmpty(this)) {
                NetManage.getInstance().getApiServer(BaseApiServer::class.java)
                    .getUserDetailInfo(this.substring(0, this.length - 1))
                    .enqueue(object : CommonHttpResponse<List<UserDetailInfo>>() {
                        override fun onSuccessed(response: CommonResult<List<UserDetailInfo>>?) {
                            val dataList = response?.result
                            // A null or empty answer changes nothing: neither the cache nor the
                            // adapter is touched.
                            if (dataList != null && dataList.isNotEmpty()) {
                                for (info in dataList) {

                                    val userInfoItem = UserInfoItem()
                                    userInfoItem.userId = info.userId
                                    userInfoItem.nickname = info.nickname
                                    userInfoItem.headImg = info.headImg
                                    userInfoItem.dazzling = info.isDazzling
                                    if (info.userWarmLevelDTO != null) {
                                        userInfoItem.level = info.userWarmLevelDTO.level
                                    }

                                    // Medal URLs are joined with commas and the trailing comma is
                                    // trimmed, the same format that is split when reading the
                                    // cache.
                                    var _mIcons = StringBuilder()
                                    //佩戴勋章服务地址
                                    if (info.wearMedalList != null && info.wearMedalList.isNotEmpty()) {
                                        for (wearMedal in info.wearMedalList) {
                                            _mIcons.append(wearMedal.thumbnailUrl).append(",")
                                        }
                                    }
                                    val s = _mIcons.toString()
                                    if (!TextUtils.isEmpty(s)) {
                                        userInfoItem.thumbnailUrl =
                                            s.substring(0, s.length - 1)
                                    }
                                    // Each fetched user is inserted into the table, so later pages
                                    // find it locally.
                                    infoItemDao.insert(userInfoItem)

                                    // Every post whose userId text equals info.userId is updated,
                                    // so repeated authors all get the data.
                                    for (i in data.indices) {
                                        if (data[i]?.userId.toString() == info.userId) {
                                            data[i]?.userName = info.nickname
                                            data[i]?.userImg = info.headImg
                                            // Without a level DTO in the answer, the post's
                                            // userWarmLevelDTO is left as it was.
                                            if (info.userWarmLevelDTO != null) {
                                                val userWarmLevelDTO = UserWarmLevelDTO()
                                                userWarmLevelDTO.isDazzling =
                                                    info.userWarmLevelDTO.isDazzling
                                                userWarmLevelDTO.level =
                                                    info.userWarmLevelDTO.level
                                                data[i]?.userWarmLevelDTO = userWarmLevelDTO
                                            }
                                            val list = ArrayList<BaseMedal>()
                                            if (info.wearMedalList != null && info.wearMedalList.isNotEmpty()) {
                                                for (wearMedal in info.wearMedalList) {
                                                    val baseDedal = BaseMedal()
                                                    baseDedal.medalThumbnailUrl =
                                                        wearMedal.thumbnailUrl
                                                    list.add(baseDedal)
                                                }

                                            }
                                            data[i]?.wearMedalList = list


                                        }
                                    }

                                }
                                // A refresh sets the filled list on the adapter again. A
                                // load-more, whose rows were already appended, only redraws all
                                // rows.
                                if (refresh)
                                    adapter?.setData(data)
                                else
                                    adapter?.notifyDataSetChanged()
                            }
                        }

                    })
            } else {
                // When every author was found locally, the adapter is updated at once without a
                // request.
                if (refresh)
                    adapter?.setData(data)
                else
                    adapter?.notifyDataSetChanged()
            }
        }



    }

    /**
     * This is attached to the adapter in initEvent and receives every row action.
     */
    private val childClickListener = object : OnChildClickListener {
        //话题详情
        override fun onTopicClick(topicBean: TopicBean) {
            ARouter.getInstance()
                .build("/community/topicDetail")
                .withSerializable("intent_select_topic_bean", topicBean)
                .navigation()
        }

        //版块
        override fun onForumClick(forumBean: ForumBean) {
            ARouter.getInstance().build("/community/forumDetail")
                .withSerializable("key_forum_bean", forumBean)
                .navigation()
        }

        //评论
        override fun onCommentsClick(
            tvMommentsNum: TextView,
            postInfoBean: PostInfoBean,
            position: Int
        ) {
            // A post with no comments opens the input dialog instead of the detail page.
            if (postInfoBean.getCommentCount() == 0) {//没有评论，需要弹出输入框
                showCommentDialog(postInfoBean, position)
                return
            }
            // refreshMarkPost only handles events whose fromWay is 2, the same value passed here
            // as key_from_way.
            ARouter.getInstance()
                .build("/community/postDetail")
                .withInt("activityPost", postInfoBean.getActivityPost())
                .withInt("key_from_way", 2)
                .withString("postId", "" + postInfoBean.getId())
                .withBoolean("goReplyFlag", true)
                .navigation()
            // The opened row is remembered, and refreshCheckView redraws its counts 600ms later.
            markforPosition = position
            refreshCheckView(postInfoBean)
        }

        override fun onCommentsRemarkClick(
            tvMommentsNum: TextView?,
            postInfoBean: PostInfoBean?,
            position: Int
        ) {
            showCommentDialog(postInfoBean!!, position)
        }

        private fun refreshCheckView(infoBean: PostInfoBean) {
            binding.rvPost.postDelayed({
                adapter?.reFreshViewNum(infoBean)
            },600)
        }

        //点赞
        override fun onLikeClick(
            ivLikeState: ImageView,
            tvLikeNum: TextView,
            postInfoBean: PostInfoBean,
            postion: Int
        ) {
            // A post already liked, or a like still in flight, ignores the tap.
            if (postInfoBean.liked == 1 || isActionLike) {
                return
            }
            isActionLike = true
            // The UI and the model change before the request. For example, likeCount 5 shows 6 at
            // once, and onFailed takes it back to 5.
            ivLikeState.isSelected = true
            tvLikeNum.text = "${postInfoBean.likeCount + 1}"
            ivLikeState.isSelected = true
            postInfoBean.setLiked(1)
            postInfoBean.setLikeCount(postInfoBean.likeCount + 1)
            adapter?.reFreshItem(postInfoBean, postion, false)
            NetManage.getInstance().getApiServer(CommunityApiServer::class.java)
                .requestPostLikeNew(
                    PostLikeNewParam(
                        postInfoBean.id.toString(),
                        LocationManage.getInstance().getSelectCityCode(),
                        UserManage.getInstance().getUserNickName(),
                        UserManage.getInstance().getUserHeadImg()
                    )
                )
                .enqueue(object : CommonHttpResponse<PostLikeReq>(activity) {
                    override fun onSuccessed(response: CommonResult<PostLikeReq>) {
                        val result = response.result
                        // A non-zero code shows the flower toast only when showFlower is not 0 and
                        // copyWriter is set. Code 0 shows copyWriter as a plain toast.
                        if (result.code != 0) {
                            if (result.showFlower == 0) return
                            if (!StringUtils.isEmptyStr(result.copyWriter)) {
                                ToastUtil.showCustomFlowersToast(
                                    activity,
                                    result.copyWriter
                                )
                            }
                        } else {
                            if (!StringUtils.isEmptyStr(result.copyWriter)) {
                                ToastUtil.showToast(result.copyWriter)
                            }
                        }

                    }

                    override fun onLoadingFinish() {
                        super.onLoadingFinish()
                        // The guard is released after success and after failure alike.
                        isActionLike = false
                    }

                    override fun onFailed(status: Status, msg: String) {
                        super.onFailed(status, msg)
                        tvLikeNum.text =
                            "${postInfoBean.likeCount - 1}"
                        ivLikeState.isSelected = false
                        postInfoBean.setLiked(0)
                        postInfoBean.setLikeCount(postInfoBean.likeCount - 1)
                        adapter?.reFreshItem(postInfoBean, postion, false)

                    }
                })
        }

        // A plain row tap opens the detail page without goReplyFlag, but it still records
        // markforPosition.
        override fun onItemClick(postInfoBean: PostInfoBean, position: Int) {
            ARouter.getInstance()
                .build("/community/postDetail")
                .withInt(
                    "activityPost",
                    postInfoBean.getActivityPost()
                )
                .withInt("key_from_way", 2)
                .withString("postId", "" + postInfoBean.getId())
                .navigation(mActivity)
            markforPosition = position
            refreshCheckView(postInfoBean)
        }

        override fun onShare(
            tv_sharenum: TextView,
            postInfoBean: PostInfoBean,
            position: Int,
            fromContent: Boolean
        ) {
            // The post's fields are copied into a Note and handed to H5Service; both share
            // callbacks are empty.
            val note = Note()
            note.id = postInfoBean.id.toString()
            note.textField = postInfoBean.textField
            note.displayTime = postInfoBean.displayDateTime
            note.userId = postInfoBean.userId.toString()
            note.userImg = postInfoBean.userImg
            note.shareUrl = postInfoBean.shareUrl
            note.shareImg = postInfoBean.shareImg?.imgUrl
            note.appletShareUrl = postInfoBean.appletShareUrl
            ARouter.getInstance().navigation(H5Service::class.java).noteToPrivateChat(activity, note, postInfoBean.userId.toString(), postInfoBean.userName, postInfoBean.userImg, object : ShareUtils.ShareSuccessCallback {
                override fun onShareSuccess(share_media: SHARE_MEDIA) {

                }

                override fun onShareReturn(share_media: SHARE_MEDIA, type: Int) {

                }

            })
        }


        //分享
        override fun onShare(tv_sharenum: TextView, postInfoBean: PostInfoBean, position: Int) {
            // Each channel checks that its app is installed first. The WeChat moments option
            // checks the WeChat install.
            val api = UMShareAPI.get(activity)
            val dialog = ShareDialog(activity!!)
            dialog.setItemClickListener(object : ShareDialog.OnItemClickListener {
                override fun weixin() {
                    if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN, postInfoBean, tv_sharenum)
                    } else {
                        ToastUtil.showToast("未安装微信，请安装后重试")
                    }
                }

                override fun weixin_circle() {
                    if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, postInfoBean, tv_sharenum)
                    } else {
                        ToastUtil.showToast("未安装微信，请安装后重试")
                    }
                }

                override fun qq() {
                    if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
                        shareAction(SHARE_MEDIA.QQ, postInfoBean, tv_sharenum)
                    } else {
                        ToastUtil.showToast("未安装QQ，请安装后重试")
                    }
                }


                override fun qzone() {
                    // Qzone sharing goes ahead if either QQ or Qzone is installed; only when
                    // neither is installed does it show the toast.
                    if ((!api.isInstall(activity, SHARE_MEDIA.QQ) && !api.isInstall(
                            activity,
                            SHARE_MEDIA.QZONE
                        ))
                    ) {
                        ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试")
                    } else {
                        shareAction(SHARE_MEDIA.QZONE, postInfoBean, tv_sharenum)
                    }
                }

            })
            dialog.show()

        }

        override fun onBlockClick(postInfoBean: PostInfoBean, position: Int) {
            // Without an attached activity nothing happens.
            if (activity == null) return
            val dialog = BlockDialog(activity!!)
            dialog.setOnResultCallBack(object : BlockDialog.OnResultCallBack {
                override fun onResult(index: Int) {
                    // An index of 0 or less leaves the dialog open and sends nothing.
                    if (index <= 0) {
                        return
                    } else {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // The block request carries the chosen index as text, with type 3.
                        val req = ReqShieldNews()
                        req.shieldNewsId = postInfoBean.id
                        req.shieldType = "" + index.toString()
                        req.type = 3
                        req.shieldUserId = postInfoBean.userId
                        NetManage.getInstance().getApiServer(NewsPost4ApiServer::class.java)
                            .blockNews(req).enqueue(object : Callback<CommonResult<Void?>?> {
                                override fun onResponse(
                                    call: Call<CommonResult<Void?>?>,
                                    response: Response<CommonResult<Void?>?>
                                ) {
                                    // The row is handled on any HTTP response. Index 1 or 2
                                    // removes it, after subtracting headerNums; for example,
                                    // position 4 with one header removes data index 3. Index 3 or
                                    // more shows only a feedback toast.
                                    if (index < 3) {
                                        adapter?.removeItem(position - adapter!!.headerNums)
                                    } else {
                                        ToastUtil.showToast("感谢您的反馈，我们会尽快对相关内容进行审核处理")
                                    }
                                }

                                // A network failure is ignored and the row stays.
                                override fun onFailure(call: Call<CommonResult<Void?>?>, t: Throwable) {}
                            })
                    }
                }
            })
            // The dialog is shown only while the activity is not finishing.
            if (!activity!!.isFinishing) {
                dialog.show()
            }


        }

        override fun onLinkClick(url: String) {
            // Empty links are ignored.
            if (url.isEmpty()) {
                return
            }
            ARouter.getInstance().navigation(H5Service::class.java).startH5(mActivity, url)
        }

        override fun onCommentsUserNickClick(postInfoBean: PostInfoBean) {
            val list = postInfoBean.hotReplyDesc
            // This opens the home page of the author of the first hot reply, if there is one.
            if (list != null && list.size > 0) {
                val map = hashMapOf("userId" to list[0].userId)
                ToolNavigator.goParams("/mine/costomHomePage", map)
            }
        }

        // Unlike onItemClick, this does not set markforPosition, so refreshMarkPost does not
        // update this row.
        override fun onHotClick(postInfoBean: PostInfoBean, position: Int) {
            ARouter.getInstance()
                .build("/community/postDetail")
                .withInt("activityPost", postInfoBean.activityPost)
                .withInt("key_from_way", 2)
                .withString("postId", "" + postInfoBean.id)
                .withBoolean("goReplyFlag", true)
                .navigation()
        }

    }


    fun showCommentDialog(postInfoBean: PostInfoBean, position: Int) {
        // The dialog and its listeners are built first; the login and phone checks below decide
        // whether it is shown.
        val dialog = CommentInputDialog(activity!!)
        dialog.setEtputHint("说说你的看法:")
        dialog.setOnInputListener(object : CommentInputDialog.OnInputListener {
            override fun onInput(
                content: String?,
                img: String?
            ) {
                val inputMethodManager =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The soft keyboard is hidden as soon as a comment is submitted.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                val bean = ReqReplyBean()
                bean.newsId = postInfoBean.id.toString()
                bean.replyContent = content
                bean.replyImg = img
                bean.userNickname = UserManage.getInstance().getUserNickName()
                bean.headImg = UserManage.getInstance().getUserHeadImg()
                bean.type = 3
                bean.areaCode = LocationManage.getInstance().getSelectCityCode()
                NetManage.getInstance().getApiServer(BaseApiServer::class.java)
                    .replyNew(bean)
                    .enqueue(object : CommonHttpResponse<NewsReply>() {
                        override fun onSuccessed(response: CommonResult<NewsReply>) {
                            if (response.result == null) return
                            // A reward above 0 shows the flower toast with its amount; otherwise a
                            // plain success toast is shown.
                            if (response.result.goldNum > 0) {
                                ToastUtil.showCustomFlowersToast(
                                    activity,
                                    response.result.goldNum
                                )
                            } else {
                                ToastUtil.showToast("评论成功")
                            }
                            // The dialog closes only on success. onFail only shows the message, so
                            // the text stays for a retry.
                            dialog.dismiss()
                            if (response.result == null) return
                            // The comment count goes up locally without reloading the post.
                            postInfoBean.setCommentCount(postInfoBean.commentCount + 1)
                            adapter?.reFreshItem(postInfoBean, position)
                        }

                        override fun onFail(
                            status: Status,
                            msg: String
                        ) {
                            if (!StringUtils.isEmptyStr(msg)) {
                                ToastUtil.showToast(msg)
                            }
                        }
                    })
            }
        })
        // The back key closes the dialog and is consumed.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                return@OnKeyListener true
            }
            false
        })
        // A logged-out user is sent to the login page and the dialog is never shown.
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            return
        }
        if (!BusinessUser.checkoutBindPhone(childFragmentManager)) {
            return
        }
        dialog.show()
    }

    fun shareAction(share_media: SHARE_MEDIA, postInfoBean: PostInfoBean?, tv_sharenum: TextView) {
        if (postInfoBean == null) return
        // Mini-program sharing is used only when the cached global_config sets the channel to
        // "applet" and the target is WeChat itself, not WeChat moments.
        val shareConfig =
            CacheManager.getInStance().getAsObject("global_config") as DynamicConfigBean?
        val isApplet =
            shareConfig != null && "applet" == shareConfig.getShareChannel() && SHARE_MEDIA.WEIXIN == share_media
        val appletUrl = if (isApplet) postInfoBean.getAppletShareUrl() else ""
        val shareUrl = postInfoBean.getShareUrl()
        // The image comes from shareImg if present, else from the first post image, else it is an
        // empty string.
        val imgUrl =
            if (postInfoBean.getShareImg() != null) postInfoBean.getShareImg().getImgUrl() else if (postInfoBean.getPostImgList() == null || postInfoBean.getPostImgList().isEmpty()) "" else postInfoBean.getPostImgList()[0].getImgUrl()
        val title = postInfoBean.getTitle()
        val textField = postInfoBean.getTextField()
        ShareUtils.shareWebOrProgram(activity,isApplet,shareUrl,appletUrl,imgUrl,title,textField,share_media,object : ShareUtils.ShareSuccessCallback {
                override fun onShareSuccess(share_media: SHARE_MEDIA) {
                    // Only a successful share is reported to the server.
                    NetManage.getInstance().getApiServer(CommunityApiServer::class.java)
                        .requestPostShare(
                            PostShareParam(
                                postInfoBean.id.toString(),
                                LocationManage.getInstance().getSelectCityCode()
                            )
                        )
                        .enqueue(object : CommonCallBack<GoldResult?>() {
                            override fun onSuccess(data: GoldResult?) {
                                // The share count and its text go up even when data is null. The
                                // event and the reward toast need non-null data.
                                postInfoBean.shareCount = postInfoBean.shareCount+1
                                tv_sharenum.text =
                                    ""+postInfoBean.getShareCount()
                                if (data == null) return
                                EventBus.getDefault().post(Events.RefreshMineWebView())
                                if (data.goldNum > 0) {
                                    ToastUtil.showCustomFlowersToast(
                                        activity,
                                        data.goldNum,
                                        "转发奖励"
                                    )
                                }
                            }
                        })
                }

                override fun onShareReturn(
                    share_media: SHARE_MEDIA,
                    type: Int
                ) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMarkPost(post: Events.refreshSinglePost) {
        // Nothing has been opened from this list yet.
        if (-1 == markforPosition) return
        // refreshType: 0 评论 1 点赞 2 分享
        if (2 == post.fromWay) {
            // Any other refreshType value changes nothing.
            if (post.refreshType == 0) {
                adapter?.reFreshItemCommentNum(markforPosition)
            } else if (post.refreshType == 1) {
                adapter?.reFreshItemLikeNum(markforPosition)
            }else if (post.refreshType == 2){
                adapter?.reFreshItemShareNum(markforPosition)
            }
        }
    }

    companion object {

        /**
         * The value is stored under "param1", the key onCreate reads back into param1.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            FragmentRecommend().apply {
                arguments = Bundle().apply {
                    putInt("param1", param1)
                }
            }
    }
}
