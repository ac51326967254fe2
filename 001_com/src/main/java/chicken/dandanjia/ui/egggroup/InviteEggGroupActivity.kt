/*
 * Shows a paged list of users who can be invited into the group whose id arrives in the intent,
 * and lets each row open that user's home page or send an invite. initView reads groupId,
 * initAdapter builds the row binder, and initEvent wires pull-to-refresh and load-more and asks
 * for page 1. The presenter answers with onGetUserListData, which collects the user ids and asks
 * for their details; onGetUserDetail then replaces or appends rows. pageNum is the shared state
 * that decides whether a result resets the list or extends it. initEvent uses the lateinit
 * mBinding and mAdapter, so it must run after initView and initAdapter.
 */
package chicken.dandanjia.ui.egggroup

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivityInviteEgggroupBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import glide.ImageLoader
import mvp.ActivityMvpBase
import tool.ToolView
import user.UserManage
import user.data.EggInviteGroupUserDTO

class InviteEggGroupActivity : ActivityMvpBase<InviteEggGroupPresent>() {

    /**
     * Each request asks for 20 rows; pageNum is 1-based and names the page last requested, not the
     * page last received.
     */
    private val pageSize = 20
    private var pageNum = 1
    lateinit var mBinding: ActivityInviteEgggroupBinding
    override var layoutId = R.layout.activity_invite_egggroup
    lateinit var mAdapter: BaseQuickAdapter<EggInviteGroupUserDTO, BaseViewHolder>
    /**
     * Stays empty when the intent has no groupId extra; it is nullable because getStringExtra can
     * return null.
     */
    var groupId: String? = ""

    override fun initView() {
        super.initView()
        mBinding = ActivityInviteEgggroupBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setHeightAndPadding(this, findViewById(R.id.status_bar))
        // Without this check groupId keeps its empty default and is still sent with every list
        // request and invite.
        if (intent.hasExtra("groupId")){
            groupId = intent.getStringExtra("groupId")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = object : BaseQuickAdapter<EggInviteGroupUserDTO, BaseViewHolder>(R.layout.item_invite_egggroup) {

            override fun convert(helper: BaseViewHolder, pojo: EggInviteGroupUserDTO?) {
                helper.setText(R.id.tv_item_account_nickname, pojo?.nickname)
                // A null or empty profile shows fixed placeholder text instead of a blank line.
                helper.setText(R.id.tv_item_account_des, if (TextUtils.isEmpty(pojo?.personalProfile)) "简介没留下什么" else pojo?.personalProfile)
                ImageLoader.loadCircle(helper.getView(R.id.iv_item_account_avatar), pojo?.headImg, R.drawable.icon_user_default)
                val userWarmLevelDTO = pojo?.userWarmLevelDTO
                // The level icon is cleared when userWarmLevelDTO is null.
                if (userWarmLevelDTO != null) {
                    // level icon is looked up by drawable name, falling back to level 1
                    helper.getView<ImageView>(R.id.iv_level).setImageResource(mActivity!!.resources.getIdentifier(if (userWarmLevelDTO.level > 0) "icon_level" + userWarmLevelDTO.level else "icon_level1", "drawable", mActivity!!.packageName))
                } else {
                    // Rows are recycled, so the icon must be cleared here or a row without level
                    // data would show the previous row's icon.
                    helper.getView<ImageView>(R.id.iv_level).setImageDrawable(null)
                }
                // sex 1 and 2 each pick an icon and make it visible again, because a recycled row
                // may have been hidden; any other value hides it.
                if (pojo?.sex == 1){
                    helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.drawable.icon_man)
                    helper.getView<ImageView>(R.id.iv_sex).visibility = View.VISIBLE
                }else if (pojo?.sex == 2){
                    helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.drawable.icon_woman)
                    helper.getView<ImageView>(R.id.iv_sex).visibility = View.VISIBLE
                }else{
                    ToolView.hideView(helper.getView(R.id.iv_sex))
                }
                helper.getView<TextView>(R.id.tv_item_account_invite).let {
                    // showType 2 and 3 both get the gray style, and any other value gets the
                    // orange invite style.
                    if (pojo?.showType == 2){
                        it.text = "已邀请"
                        it.setBackgroundResource(R.drawable.bg_round_gray_24)
                    }else if (pojo?.showType == 3){
                        it.text = "已加入"
                        it.setBackgroundResource(R.drawable.bg_round_gray_24)
                    }else{
                        it.text = "邀请ta"
                        it.setBackgroundResource(R.drawable.bg_round_corner_orange_12)
                    }
                }
                // Only these two views report taps to the child click listener set in initEvent.
                helper.addOnClickListener(R.id.iv_item_account_avatar, R.id.tv_item_account_invite)
            }
        }
        mBinding.rvAccountChoose.setLayoutManager(LinearLayoutManager(this))
        mBinding.rvAccountChoose.setAdapter(mAdapter)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes onGetUserDetail replace the adapter data instead of
                // appending.
                pageNum = 1
                getPresenter().requestAccountList(groupId, pageNum, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; if it fails, onGetUserListFail sets it
                // back, so page 3 failing returns pageNum to 2.
                pageNum++
                getPresenter().requestAccountList(groupId, pageNum, pageSize)
            }
        })
        // First load on setup, using the initial pageNum of 1.
        getPresenter().requestAccountList(groupId, pageNum, pageSize)

        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            val bean = adapter?.data?.get(i) as EggInviteGroupUserDTO
            when (view.id) {
                R.id.iv_item_account_avatar -> {
                    ARouter.getInstance().build("/mine/costomHomePage").withString("userId", bean.userId.toString()).navigation()
                }
                R.id.tv_item_account_invite -> {
                    // Only showType 3 is blocked, so a row with showType 2 can still send another
                    // invite.
                    if (bean?.showType != 3) {
                        val params = HashMap<String, String?>()
                        params.put("groupId", groupId)
                        params.put("targetUserId", bean.userId.toString())
                        params.put("userId", UserManage.getInstance().userId)
                        params.put("nickName", bean.nickname.toString())
                        getPresenter().sendInvite(params)
                    }
                }
            }
        })
    }

    fun onGetUserListData(data: List<EggInviteGroupUserDTO>){
        if (data.size > 0){
            var userIds = StringBuilder()
            for (bean in data) {
                userIds.append(bean.userId).append(",")
            }
            // drop the trailing comma
            val joinedIds = userIds.toString().substring(0, userIds.toString().length - 1)
            // Details for the whole page are fetched in one call, and the raw list is passed along
            // with the ids.
            getPresenter().getUserDetailInfo(joinedIds, data)
        }else{
            // An empty page changes no rows; pageNum only chooses which spinner to stop.
            if (pageNum == 1){
                mBinding.refreshLayout.finishRefresh()
            }else{
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * A failed page stops its spinner; a failed load-more gives its page back, so the next one
     * asks for it again.
     */
    fun onGetUserListFail(page: Int) {
        if (page == 1) {
            mBinding.refreshLayout.finishRefresh()
        } else {
            pageNum = page - 1
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Page 1 replaces all rows and any later page appends, based on pageNum at the time the
     * details arrive.
     */
    fun onGetUserDetail(eggInviteGroupUserDTOList: List<EggInviteGroupUserDTO>) {
        if (pageNum == 1) {
            mBinding.refreshLayout.finishRefresh()
            mAdapter.setNewData(eggInviteGroupUserDTOList)
        } else {
            mBinding.refreshLayout.finishLoadMore()
            mAdapter.addData(eggInviteGroupUserDTOList)
        }
    }

    fun onSendInvite(param: HashMap<String, String?>) {
        // Only a toast is shown; the row's button keeps its style until the list is loaded again.
        showToast("已发送邀请给好友，等待好友加入吧~")
    }
}
