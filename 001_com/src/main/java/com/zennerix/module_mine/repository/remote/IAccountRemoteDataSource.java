package com.zennerix.module_mine.repository.remote;

import com.zennerix.module_mine.repository.IAccountDataSource;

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

/** Server side of AccountRepository (MineApiServer calls). */
public interface IAccountRemoteDataSource {
    void requestUserInfo(IAccountDataSource.IObtainUserInfoCallback callback);

    void updateUserHeadImg(ReqHeadImg req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateUserNikeName(ReqNikeName req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateUserIntroduction(ReqIntroduction req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateUserBirth(ReqBirth req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateUserEmotion(ReqEmotion req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateUserGender(ReqGender req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateUserJob(ReqJob req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void updateAddCustomLable(ReqLable req, IAccountDataSource.IObtainUserCustomLableCallback callback);

    void GetUserLables(IAccountDataSource.IObtainUserLablesCallback callback);

    void updateUserLable(ReqLableList req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void getJobList(IAccountDataSource.IObtainJobListCallback callback);

    void updateUserHomeTown(ReqHomeTown req, IAccountDataSource.IObtainUserUpdateCallback callback);

    void addWeChat(ReqAddWechat req, IAccountDataSource.IObtainUserUpdateCallback callback);

}
