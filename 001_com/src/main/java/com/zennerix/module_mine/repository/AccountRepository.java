/*
 * Routes every account operation to the remote data source. Each obtainX method calls a paired
 * method on this class, and that method forwards the same arguments and callback to
 * IAccountRemoteDataSource unchanged. No method returns a value or changes fields; results come
 * back only through the callbacks passed in. One shared instance is kept in a static field, and
 * getInstance creates it from the two sources it is first given.
 */
package com.zennerix.module_mine.repository;

import com.zennerix.module_mine.repository.local.IAccountLocalDataSource;
import com.zennerix.module_mine.repository.remote.IAccountRemoteDataSource;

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

public class AccountRepository implements IAccountDataSource {

    // 用于存储 AccountRepository 对象
    private static AccountRepository instance;


    private IAccountLocalDataSource mLocalDataSource;

    /**
     * Must be non-null, because every public method calls into it; with a null source the first
     * request throws NullPointerException.
     */
    private IAccountRemoteDataSource mRemoteDataSource;


    /**
     * Stores both sources as given; getInstance calls this only while the static instance is null.
     */
    public AccountRepository(IAccountLocalDataSource mLocalDataSource
            , IAccountRemoteDataSource mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    /**
     * 获取 AccountRepository 实例
     *
     * @param mLocalDataSource
     * @param mRemoteDataSource
     * @return
     */
    public static AccountRepository getInstance(IAccountLocalDataSource mLocalDataSource
            , IAccountRemoteDataSource mRemoteDataSource) {
        // Creation happens only on the first call. Later calls return that same instance and
        // ignore the sources passed to them, so the first remote source stays in use for as long
        // as the class is loaded.
        if (instance == null) {
            instance = new AccountRepository(mLocalDataSource, mRemoteDataSource);
        }
        return instance;
    }

    /**
     * 获取当前登录的用户信息
     *
     * @param callback
     */
    @Override
    public void obtainUserInfo(IObtainUserInfoCallback callback) {
        // Always goes to the remote source through requestUserInfo; no cached or local user info
        // is consulted first.
        requestUserInfo(callback);
    }

    /**
     * 请求获取当前登录的用户信息
     *
     * @param callback
     */
    @Override
    public void requestUserInfo(IObtainUserInfoCallback callback) {
        // The callback gets either obtainSuccess with a UserInfo or obtainError with a message;
        // when it fires depends on the remote implementation.
        mRemoteDataSource.requestUserInfo(callback);
    }

    /**
     * Like every obtain method below, this adds no checks: headImg and callback reach the remote
     * source exactly as passed, including null.
     */
    @Override
    public void obtainUserHeadImg(ReqHeadImg headImg, IObtainUserUpdateCallback callback) {
        updateUserHeadImg(headImg, callback);
    }

    @Override
    public void updateUserHeadImg(ReqHeadImg headImg, IObtainUserUpdateCallback callback) {
        // Completion arrives through IObtainUserUpdateCallback, which carries no data on success,
        // so the updated profile is not returned here.
        mRemoteDataSource.updateUserHeadImg(headImg, callback);
    }

    @Override
    public void obtainUserNikeName(ReqNikeName name, IObtainUserUpdateCallback callback) {
        updateUserNikeName(name, callback);
    }

    @Override
    public void updateUserNikeName(ReqNikeName name, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserNikeName(name, callback);
    }

    @Override
    public void obtainUserIntroduction(ReqIntroduction introduction, IObtainUserUpdateCallback callback) {
        updateUserIntroduction(introduction, callback);
    }

    @Override
    public void updateUserIntroduction(ReqIntroduction introduction, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserIntroduction(introduction, callback);
    }

    @Override
    public void obtainUserBirth(ReqBirth birth, IObtainUserUpdateCallback callback) {
        updateUserBirth(birth, callback);
    }

    @Override
    public void updateUserBirth(ReqBirth birth, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserBirth(birth, callback);
    }

    @Override
    public void obtainUserHomeTown(ReqHomeTown homeTown, IObtainUserUpdateCallback callback) {
        updateUserHomeTown(homeTown, callback);
    }

    @Override
    public void updateUserHomeTown(ReqHomeTown homeTown, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserHomeTown(homeTown, callback);
    }

    @Override
    public void obtainUserEmotion(ReqEmotion emotion, IObtainUserUpdateCallback callback) {
        updateUserEmotion(emotion, callback);
    }

    @Override
    public void updateUserEmotion(ReqEmotion emotion, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserEmotion(emotion, callback);
    }

    @Override
    public void obtainUserGender(ReqGender gender, IObtainUserUpdateCallback callback) {
        updateUserGender(gender, callback);
    }

    @Override
    public void updateUserGender(ReqGender gender, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserGender(gender, callback);
    }

    @Override
    public void obtainUserJob(ReqJob Job, IObtainUserUpdateCallback callback) {
        updateUserJob(Job, callback);
    }

    @Override
    public void updateUserJob(ReqJob Job, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserJob(Job, callback);
    }

    /**
     * Unlike the profile updates, this pair uses IObtainUserCustomLableCallback, whose success
     * hands back a LableBean.
     */
    @Override
    public void obtainAddCustomLable(ReqLable lable, IObtainUserCustomLableCallback callback) {
        updateAddCustomLable(lable, callback);
    }

    @Override
    public void updateAddCustomLable(ReqLable lable, IObtainUserCustomLableCallback callback) {
        mRemoteDataSource.updateAddCustomLable(lable, callback);
    }

    /**
     * Takes no request object; the LableBean list arrives through IObtainUserLablesCallback.
     */
    @Override
    public void obtainGetUserLables(IObtainUserLablesCallback callback) {
        GetUserLables(callback);
    }

    @Override
    public void GetUserLables(IObtainUserLablesCallback callback) {
        mRemoteDataSource.GetUserLables(callback);
    }

    /**
     * Sends the whole chosen label set as one ReqLableList, whereas updateAddCustomLable sends a
     * single ReqLable.
     */
    @Override
    public void obtainUserLable(ReqLableList requestLableBean, IObtainUserUpdateCallback callback) {
        updateUserLable(requestLableBean, callback);
    }

    @Override
    public void updateUserLable(ReqLableList requestLableBean, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.updateUserLable(requestLableBean, callback);
    }

    /**
     * Job options come back as DictBean entries through IObtainJobListCallback.
     */
    @Override
    public void obtainJobList(IObtainJobListCallback callback) {
        getJobList(callback);
    }

    @Override
    public void getJobList(IObtainJobListCallback callback) {
        mRemoteDataSource.getJobList(callback);
    }

    @Override
    public void obtainAddWeChat(ReqAddWechat wechat, IObtainUserUpdateCallback callback) {
        addWeChat(wechat, callback);
    }

    /**
     * Returns as soon as the remote call returns; whether the callback fires before or after that
     * depends on the remote implementation.
     */
    @Override
    public void addWeChat(ReqAddWechat wechat, IObtainUserUpdateCallback callback) {
        mRemoteDataSource.addWeChat(wechat, callback);
    }
}
