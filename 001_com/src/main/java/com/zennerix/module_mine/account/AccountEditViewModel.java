/*
 * Holds the update result for the account edit screen: updateInfo sends one profile update and
 * routes its outcome into updateResource, which the activity observes.
 */
package com.zennerix.module_mine.account;

import basenew.BaseViewModel;

import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_mine.net.MineApiServer;

import net.NetManage;

import pojo.UpdateUserInfoReq;

import user.data.UserInfo;

public class AccountEditViewModel extends BaseViewModel {
    public final SingleLiveEventResource<CommonResult<UserInfo>> updateResource = new SingleLiveEventResource<>();

    @Override
    protected void clean() {

    }


    public void updateInfo(UpdateUserInfoReq updateUserInfoReq) {
        // All five fields are passed by position (nickname, sex, birthday, address, head image),
        // including the ones the caller never set.
        updateResource.transform(
                NetManage.getInstance().getApiServer(MineApiServer.class).updateUserInfo(updateUserInfoReq.getNickname(),
                        updateUserInfoReq.getSex(), updateUserInfoReq.getBirthday(),updateUserInfoReq.getAddress(),
                        updateUserInfoReq.getHeadImg()));
    }
}
