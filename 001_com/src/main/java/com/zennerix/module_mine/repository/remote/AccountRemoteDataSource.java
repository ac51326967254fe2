/*
 * Sends account and profile requests for the current user to the server through the MineApiServer
 * interface obtained from NetManage, and reports each outcome to a callback the caller supplies.
 * Every request method follows one pattern: it builds the call and enqueues it, so the method
 * returns before the network finishes. On success it passes the unwrapped result to obtainSuccess,
 * or passes nothing for Void responses. On failure it runs the base response handling before
 * passing the message to obtainError. The class keeps no state apart from its single instance.
 */
package com.zennerix.module_mine.repository.remote;

import com.melnonex.api.pojo.DictBean;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.repository.IAccountDataSource;

import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.LableBean;
import pojo.request.ReqAddWechat;
import pojo.request.ReqBirth;
import pojo.request.ReqEmotion;
import pojo.request.ReqGender;
import pojo.request.ReqHeadImg;
import pojo.request.ReqHomeTown;
import pojo.request.ReqIntroduction;
import pojo.request.ReqJob;
import pojo.request.ReqLable;
import pojo.request.ReqLableList;
import pojo.request.ReqNikeName;

import user.UserManage;
import user.data.UserInfo;

public class AccountRemoteDataSource implements IAccountRemoteDataSource {

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static AccountRemoteDataSource instance;

    /**
     * Returns the concrete class type, unlike the local source's getInstance, which returns the
     * interface type.
     */
    public static AccountRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new AccountRemoteDataSource();
        }
        return instance;
    }

    @Override
    public void requestUserInfo(IAccountDataSource.IObtainUserInfoCallback callback) {
        // The user id is read from UserManage when the request is built, so the info returned
        // belongs to whichever user is current at that moment.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .getPersonalInfo(UserManage.getInstance().getUserId())
                .enqueue(new CommonHttpResponse<UserInfo>() {
                    @Override
                    public void onSuccessed(CommonResult<UserInfo> data) {
                        // The result is unwrapped from the common envelope and handed on as is;
                        // nothing is cached here, so every call goes to the network again.
                        callback.obtainSuccess(data.getResult());
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        // The base class handling runs first, then the caller gets only the
                        // message text; the Status value is not forwarded.
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserHeadImg(ReqHeadImg req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserHeadImg("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        // With a Void result type there is nothing to unwrap, so success only
                        // tells the caller the update completed.
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserNikeName(ReqNikeName req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserNikeName("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserIntroduction(ReqIntroduction req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserIntroduction("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserBirth(ReqBirth req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        // Same request shape as the other profile updates, with only the endpoint and request type
        // differing, so a change to error handling has to be repeated in each method.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserBirth("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserEmotion(ReqEmotion req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserEmotion("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserGender(ReqGender req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserGender("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserJob(ReqJob req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserJob("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateAddCustomLable(ReqLable req, IAccountDataSource.IObtainUserCustomLableCallback callback) {
        // Unlike the other updates, adding a custom label returns a LableBean, which goes to the
        // label-specific callback so the caller receives the label the server sent back.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .AddCustomLable("v1", req)
                .enqueue(new CommonHttpResponse<LableBean>() {
                    @Override
                    public void onSuccessed(CommonResult<LableBean> data) {
                        // data.getResult() is forwarded without a null check, so the callback gets
                        // whatever the envelope holds.
                        callback.obtainSuccess(data.getResult());
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void GetUserLables(IAccountDataSource.IObtainUserLablesCallback callback) {
        // Reads the labels of the current user, keyed by the id from UserManage; this call takes
        // no request body.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .getUserLables(UserManage.getInstance().getUserId())
                .enqueue(new CommonHttpResponse<List<LableBean>>() {
                    @Override
                    public void onSuccessed(CommonResult<List<LableBean>> data) {
                        // An empty list from the server reaches the callback unchanged; this
                        // method does not turn it into an error.
                        callback.obtainSuccess(data.getResult());
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserLable(ReqLableList req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        // Sends the whole ReqLableList in one request and reports only completion through the
        // generic update callback.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserLable("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void getJobList(IAccountDataSource.IObtainJobListCallback callback) {
        // The arguments are fixed: the version literal, the dictionary key "JOB" and "2", so a
        // caller cannot pick another dictionary through this method.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .queryDict("v1", "JOB", "2")
                .enqueue(new CommonHttpResponse<List<DictBean>>() {
                    @Override
                    public void onSuccessed(CommonResult<List<DictBean>> data) {
                        // The DictBean list is passed through without filtering or sorting.
                        callback.obtainSuccess(data.getResult());
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void updateUserHomeTown(ReqHomeTown req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        // Nothing local is updated here; after success the caller decides whether to refresh any
        // profile data it shows.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .updateUserHomeTown("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }

    @Override
    public void addWeChat(ReqAddWechat req, IAccountDataSource.IObtainUserUpdateCallback callback) {
        // Adding a WeChat account follows the update pattern: a request body goes in, and
        // completion or an error message comes out.
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .addWechat("v1", req)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        callback.obtainSuccess();
                    }

                    @Override
                    public void onFailed(Status status, String msg) {
                        super.onFailed(status, msg);
                        callback.obtainError(msg);
                    }
                });
    }
}
