/*
 * Presenter for InviteEggGroupActivity that loads a group's invitable friends page by page, fills
 * in their profile details and sends invites. Paged lists come from UserAccountApi9 in coroutines,
 * while details come from a callback-based BaseApiServer request that also stores each user in the
 * local UserInfoItem table. Results reach the activity only through the view callbacks, and each
 * callback is skipped when the view is null. getUserDetailInfo expects the list it is given to be
 * the one already delivered by onGetUserListData.
 */
package chicken.dandanjia.ui.egggroup

import android.text.TextUtils

import com.melnonex.api.await
import com.melnonex.api.server.UserAccountApi9
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.google.gson.Gson

import db.DBManage
import db.UserInfoItem

import kotlinx.coroutines.async

import mvp.PresenterBase

import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage

import pojo.UserDetailInfo

import user.UserManage
import user.data.EggInviteGroupUserDTO

class InviteEggGroupPresent : PresenterBase<InviteEggGroupActivity>() {

    /**
     * Requests one page of friends for the group, keyed by the current UserManage user id, with a
     * default page size of 20.
     */
    fun requestAccountList(groupId: String?, pageNum: Int, pageSize: Int = 20) {
        LogUtil.d("===============requestAccountList$pageNum")
        async {
            try {
                val callApi = UserAccountApi9.getFriendsList(
                    groupId,
                    UserManage.getInstance().userId, pageNum, pageSize
                )
                val accounts = callApi.await()
                LogUtil.d("===============requestAccountList:${Gson().toJson(accounts)}")
                // A null response or null result list leaves the view without a callback.
                accounts?.let {
                    (it.result as List<EggInviteGroupUserDTO>?)?.let { data ->
                        view?.onGetUserListData(data)

                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Returns the failed page number so the view can tell which page did not load.
                view?.onGetUserListFail(pageNum)
            }
        }
    }

    /**
     * Fetches details for subUserId, saves each user locally, then merges those details into the
     * given DTO list.
     */
    fun getUserDetailInfo(subUserId: String, userIdData: List<EggInviteGroupUserDTO>) {
        val tempList = ArrayList<EggInviteGroupUserDTO>()
        NetManage.getInstance().getApiServer(BaseApiServer::class.java)
            .getUserDetailInfo(subUserId).enqueue(object : CommonHttpResponse<List<UserDetailInfo>>() {
                override fun onSuccessed(response: CommonResult<List<UserDetailInfo>>) {

                    response.result?.let { temp ->
                        if (temp.isNotEmpty()) {
                            DBManage.getInstance().daoSession
                                .userInfoItemDao.run {
                                    // Details are matched to userIdData by position, not by
                                    // userId, so the response must come back in the same order as
                                    // the list.
                                    temp.forEachIndexed() { index, userDetailInfo ->
                                        val userInfoItem = UserInfoItem()
                                        userInfoItem.userId = userDetailInfo.userId
                                        userInfoItem.nickname = userDetailInfo.nickname
                                        userInfoItem.headImg = userDetailInfo.headImg
                                        userInfoItem.dazzling = userDetailInfo.isDazzling
                                        userDetailInfo.userWarmLevelDTO?.let { item ->
                                            userInfoItem.level = item.level
                                        }

                                        // Joins medal thumbnails with a trailing comma, so the
                                        // URLs a and b give "a,b," before the last comma is cut to
                                        // "a,b".
                                        val sbStr = StringBuilder()
                                        if (userDetailInfo.wearMedalList != null && userDetailInfo.wearMedalList.size > 0) {
                                            userDetailInfo.wearMedalList.forEach { item ->
                                                sbStr.append(item.thumbnailUrl).append(",")
                                            }
                                        }
                                        var cacheStr = sbStr.toString()

                                        if (!TextUtils.isEmpty(cacheStr)) {

                                            // Drop the trailing comma
                                            cacheStr = cacheStr.substring(0, cacheStr.length - 1)

                                            userInfoItem.thumbnailUrl = cacheStr
                                        }


                                        // A row is inserted for every detail returned, even if its
                                        // medal string stays empty.
                                        insert(userInfoItem)

                                        // Changes the caller's DTO in place, so the list the view
                                        // already holds sees the new fields too.
                                        userIdData[index].run {
                                            headImg = userDetailInfo.headImg
                                            nickname = userDetailInfo.nickname
                                            sex = userDetailInfo.sex
                                            personalProfile = userDetailInfo.personalProfile
                                            userWarmLevelDTO = userDetailInfo.userWarmLevelDTO

                                            tempList.add(this)
                                        }
                                    }
                                    // Runs once, after all entries are merged, and a null or empty
                                    // result never reaches this callback.
                                    view?.onGetUserDetail(tempList)
                                }
                        }
                    }

                }
            })

    }

    /**
     * Sends the invite, then passes the same parameter map back to the view once the await
     * returns.
     */
    fun sendInvite(param: HashMap<String, String?>) {
        async {
            try {
                val callApi = UserAccountApi9.sendInvite(param)
                callApi.await()
                view?.onSendInvite(param)

            } catch (exception: Exception) {
                // A failed invite is only logged, and the view gets no callback.
                exception.printStackTrace()
            }
        }
    }

}
