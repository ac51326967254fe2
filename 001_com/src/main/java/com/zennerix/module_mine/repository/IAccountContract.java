/*
 * Declares the account actions a screen can trigger, inside the nested AccountViewModel interface.
 * Each action mirrors an obtainX method of IAccountDataSource but takes no callback and returns
 * nothing, so outcomes are not returned through these signatures.
 */
package com.zennerix.module_mine.repository;

import android.app.Activity;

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

public interface IAccountContract {

    /**
     * Five methods also take an Activity besides their request: obtainUserNikeName,
     * obtainUserIntroduction, obtainAddCustomLable, obtainUserLable and obtainAddWeChat. The rest
     * take only a request or no arguments.
     */
    interface AccountViewModel {

        /**
         * 获取当前登录的用户信息
         */
        void obtainUserInfo();

        /**
         * 上传头像
         */
        void obtainUserHeadImg(ReqHeadImg headImg);

        /**
         * 更换昵称
         */
        void obtainUserNikeName(ReqNikeName name, Activity activity);

        /**
         * 更换简介
         */
        void obtainUserIntroduction(ReqIntroduction introduction, Activity activity);

        /**
         * 设置出生日期
         */
        void obtainUserBirth(ReqBirth birth);

        /**
         * 设置故乡
         */
        void obtainUserHomeTown(ReqHomeTown homeTown);

        /**
         * 设置情感状况
         */
        void obtainUserEmotion(ReqEmotion emotion);

        /**
         * 设置性别
         */
        void obtainUserGender(ReqGender gender);

        /**
         * 设置职业
         */
        void obtainUserJob(ReqJob Job);


        /**
         * 添加自定义标签
         */
        void obtainAddCustomLable(ReqLable lable, Activity activity);

        /**
         * 获取用户标签
         */
        void obtainGetUserLables();

        /**
         * 用于用户选择标签后提交
         */
        void obtainUserLable(ReqLableList requestLableBean, Activity activity);

        /**
         * Takes no arguments; it pairs with IAccountDataSource.obtainJobList, whose callback
         * yields DictBean entries.
         */
        void obtainJobList();

        /**
         * 添加微信
         */
        void obtainAddWeChat(ReqAddWechat wechat, Activity activity);
    }
}
