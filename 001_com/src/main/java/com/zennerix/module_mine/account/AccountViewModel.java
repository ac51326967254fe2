/*
 * Backs account screens with observable results. getBaseInfo, updateInfo(UpdateUserInfoReq) and
 * bindAccount each issue one MineApiServer call and hand it to transform on their own resource.
 * Observers of userInfoResource, updateResource and bindAccountResource therefore receive the
 * matching outcome.
 */
package com.zennerix.module_mine.account;

import basenew.BaseViewModel;

import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_mine.net.MineApiServer;

import java.io.File;

import net.NetManage;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pojo.BindAccountReq;
import pojo.UpdateUserInfoReq;

import user.data.UserInfo;

public class AccountViewModel extends BaseViewModel {
    public final SingleLiveEventResource<CommonResult<UserInfo>> updateResource =
            new SingleLiveEventResource<>();
    public final SingleLiveEventResource<CommonResult<UserInfo>> bindAccountResource =
            new SingleLiveEventResource<>();
    public final SingleLiveEventResource<CommonResult<UserInfo>> userInfoResource =
            new SingleLiveEventResource<>();
    public final SingleLiveEventResource<CommonResult<UserInfo>> userHeaderResource =
            new SingleLiveEventResource<>();

    @Override
    protected void clean() {

    }

    public void getBaseInfo(String userId) {
        // Fetches the profile for the given user id into userInfoResource.
        userInfoResource.transform(NetManage.getInstance().getApiServer(MineApiServer.class).getBaseInfo(userId));
    }

    public void updateInfo(String url) {
    }


    public void updateInfo(UpdateUserInfoReq updateUserInfoReq) {
        // Sends all five profile fields by position, in the order nickname, sex, birthday,
        // address, head image.
        updateResource.transform(
                NetManage.getInstance().getApiServer(MineApiServer.class).updateUserInfo(updateUserInfoReq.getNickname(),
                        updateUserInfoReq.getSex(), updateUserInfoReq.getBirthday(),updateUserInfoReq.getAddress(),
                        updateUserInfoReq.getHeadImg()));
    }

    public void updateInfo(File file) {
        RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    public void bindAccount(BindAccountReq reqLogin) {
        // Fields go to the API in the order login name, type, code, head image, nickname.
        bindAccountResource.transform(
                NetManage.getInstance().getApiServer(MineApiServer.class).bindAccount(reqLogin.loginName,
                        reqLogin.type, reqLogin.code, reqLogin.headImg, reqLogin.nickname));
    }
}
