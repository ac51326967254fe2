/*
 * Declares the account data contract that AccountRepository implements. Each operation appears
 * twice: as an obtainX entry point and as a paired update, request or get method. Every call
 * reports its outcome through one of five nested callback interfaces instead of a return value.
 * All five share obtainError(String) for failure and differ only in what obtainSuccess carries: a
 * UserInfo, nothing, one LableBean, a List of LableBean, or a List of DictBean.
 */
package com.zennerix.module_mine.repository;

import com.melnonex.api.pojo.DictBean;

import java.util.List;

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

import user.data.UserInfo;

/**
 * 数据源接口  也就是 数据接口层 包括了本地数据 和 远程数据的接口
 */
public interface IAccountDataSource {

    /**
     * 获取当前登录的用户信息
     *
     * @param callback
     */
    void obtainUserInfo(IObtainUserInfoCallback callback);

    /**
     * 请求获取当前登录的用户信息
     *
     * @param callback
     */
    void requestUserInfo(IObtainUserInfoCallback callback);

    /**
     * 获取当前修改的用户相关信息
     *
     * @param headImg
     * @param callback
     */
    void obtainUserHeadImg(ReqHeadImg headImg, IObtainUserUpdateCallback callback);

    /**
     * In AccountRepository, this update half of the pair is the one that reaches the remote
     * source; the obtain half just calls it.
     */
    void updateUserHeadImg(ReqHeadImg headImg, IObtainUserUpdateCallback callback);

    /**
     * 获取当前修改昵称的用户相关信息
     *
     * @param name
     * @param callback
     */
    void obtainUserNikeName(ReqNikeName name, IObtainUserUpdateCallback callback);

    void updateUserNikeName(ReqNikeName name, IObtainUserUpdateCallback callback);

    /**
     * 获取当前设置简介
     *
     * @param introduction
     * @param callback
     */
    void obtainUserIntroduction(ReqIntroduction introduction, IObtainUserUpdateCallback callback);

    void updateUserIntroduction(ReqIntroduction introduction, IObtainUserUpdateCallback callback);

    /**
     * 获取当前设置生日
     *
     * @param birth
     * @param callback
     */
    void obtainUserBirth(ReqBirth birth, IObtainUserUpdateCallback callback);

    void updateUserBirth(ReqBirth birth, IObtainUserUpdateCallback callback);

    /**
     * 获取当前设置故乡
     *
     * @param homeTown
     * @param callback
     */
    void obtainUserHomeTown(ReqHomeTown homeTown, IObtainUserUpdateCallback callback);

    void updateUserHomeTown(ReqHomeTown homeTown, IObtainUserUpdateCallback callback);

    /**
     * 获取当前设置情感
     *
     * @param emotion
     * @param callback
     */
    void obtainUserEmotion(ReqEmotion emotion, IObtainUserUpdateCallback callback);

    void updateUserEmotion(ReqEmotion emotion, IObtainUserUpdateCallback callback);

    /**
     * 获取当前设置性别
     *
     * @param gender
     * @param callback
     */
    void obtainUserGender(ReqGender gender, IObtainUserUpdateCallback callback);

    void updateUserGender(ReqGender gender, IObtainUserUpdateCallback callback);

    /**
     * 获取当前设置职业
     *
     * @param Job
     * @param callback
     */
    void obtainUserJob(ReqJob Job, IObtainUserUpdateCallback callback);

    void updateUserJob(ReqJob Job, IObtainUserUpdateCallback callback);

    /**
     * 获取当前添加自定义标签
     *
     * @param lable
     * @param callback
     */
    void obtainAddCustomLable(ReqLable lable, IObtainUserCustomLableCallback callback);

    /**
     * Of the methods that take a request object, only this pair reports success with data, a
     * LableBean.
     */
    void updateAddCustomLable(ReqLable lable, IObtainUserCustomLableCallback callback);

    /**
     * 获取用户标签
     *
     * @param callback
     */
    void obtainGetUserLables(IObtainUserLablesCallback callback);

    /**
     * The capital G sets it apart from the other names; implementers must match it exactly to
     * override it.
     */
    void GetUserLables(IObtainUserLablesCallback callback);

    /**
     * 用于用户选择标签后提交
     *
     * @param requestLableBean
     * @param callback
     */
    void obtainUserLable(ReqLableList requestLableBean, IObtainUserUpdateCallback callback);

    void updateUserLable(ReqLableList requestLableBean, IObtainUserUpdateCallback callback);

    /**
     * Takes no request object; the job list arrives as DictBean entries via
     * IObtainJobListCallback.
     */
    void obtainJobList(IObtainJobListCallback callback);

    void getJobList(IObtainJobListCallback callback);

    /**
     * 添加微信
     *
     * @param wechat
     * @param callback
     */
    void obtainAddWeChat(ReqAddWechat wechat, IObtainUserUpdateCallback callback);

    /**
     * Like the profile updates, it reports through IObtainUserUpdateCallback, so success carries
     * no data.
     */
    void addWeChat(ReqAddWechat wechat, IObtainUserUpdateCallback callback);

    /**
     * 获取当前登录用户信息的回调接口
     */
    interface IObtainUserInfoCallback {

        // 获取用户信息成功
        void obtainSuccess(UserInfo userInfo);

        // 获取用户信息失败
        void obtainError(String error);
    }

    /**
     * Used by the eight profile updates and by updateUserLable and addWeChat. obtainSuccess takes
     * no arguments, so callers learn only that the write succeeded.
     */
    interface IObtainUserUpdateCallback {
        // 更新用户信息成功
        void obtainSuccess();

        // 更新用户信息失败
        void obtainError(String error);
    }

    /**
     * Used only by the custom label pair; on success the single LableBean is handed back.
     */
    interface IObtainUserCustomLableCallback {
        // 添加自定义标签成功
        void obtainSuccess(LableBean labelBean);

        // 添加自定义标签失败
        void obtainError(String error);
    }

    /**
     * Success delivers the whole label list in one call rather than one label at a time.
     */
    interface IObtainUserLablesCallback {
        // 获取用户标签成功
        void obtainSuccess(List<LableBean> labelBean);

        // 获取用户标签失败
        void obtainError(String error);
    }

    interface IObtainJobListCallback {
        /**
         * Receives all job options as a List of DictBean in one call; failure comes through
         * obtainError like the other callbacks.
         */
        void obtainSuccess(List<DictBean> dictBean);

        // 获取职业列表失败
        void obtainError(String error);
    }
}
