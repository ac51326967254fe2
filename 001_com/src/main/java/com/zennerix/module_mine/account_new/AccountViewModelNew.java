/*
 * Holds profile state for the account screens as LiveData and passes each profile edit to
 * AccountRepository, turning its callbacks into UI state. Update methods call one repository
 * method and, on success, chain obtainUserInfo so userInfoLiveData is reloaded. That reload also
 * lowers mLoading once it answers. Every failure sets errorLiveData, and many also lower mLoading
 * and push the repository message to mToast. Methods that take an Activity finish it only inside
 * the success callback, so an edit screen stays open when the update fails. Instances come from
 * the nested Factory, which hands in the repository.
 */
package com.zennerix.module_mine.account_new;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import basenew.BaseViewModel;

import com.melnonex.api.pojo.DictBean;
import com.zennerix.module_mine.repository.AccountRepository;
import com.zennerix.module_mine.repository.IAccountContract;
import com.zennerix.module_mine.repository.IAccountDataSource;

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

public class AccountViewModelNew extends BaseViewModel implements IAccountContract.AccountViewModel {
    /**
     * Latest profile from obtainUserInfo; each successful profile update refreshes it by calling
     * that method again.
     */
    private MutableLiveData<UserInfo> userInfoLiveData =new MutableLiveData<>();
    /**
     * Full label list from obtainGetUserLables; each LableBean carries the chooseFlag that
     * LablesSelectActivity reads and rewrites.
     */
    private MutableLiveData<List<LableBean>> userLablesLiveData =new MutableLiveData<>();
    /**
     * Dictionary entries delivered by obtainJobList.
     */
    private MutableLiveData<List<DictBean>> dictListLiveData =new MutableLiveData<>();
    /**
     * The one label just created by obtainAddCustomLable, posted before its screen finishes.
     */
    private MutableLiveData<LableBean> lableLiveData =new MutableLiveData<>();
    /**
     * Set to null on every failure path, so the value carries nothing and only the change itself
     * is the signal.
     */
    private MutableLiveData<Void> errorLiveData =new MutableLiveData<>();

    /**
     * Backs every request in this class; it arrives through the constructor, normally from
     * Factory.
     */
    private AccountRepository mRepository;

    public AccountViewModelNew(AccountRepository mRepository) {
        this.mRepository = mRepository;
    }
    /**
     * Returns the user-info LiveData that obtainUserInfo fills.
     */
    public MutableLiveData<UserInfo> getWalletInfoLiveData() {
        return userInfoLiveData;
    }
    public MutableLiveData<List<LableBean>> getUserLablesLiveData() {
        return userLablesLiveData;
    }
    public MutableLiveData<LableBean> getLableLiveData() {
        return lableLiveData;
    }

    public MutableLiveData<List<DictBean>> getDictListLiveData(){ return dictListLiveData;}



    @Override
    public void obtainUserInfo() {
// Raised before the request and lowered in both callbacks, so an update that chains this call ends
// with the indicator off.
mLoading.setValue(true);
        mRepository.obtainUserInfo(new IAccountDataSource.IObtainUserInfoCallback() {
            @Override
            public void obtainSuccess(UserInfo info) {
                mLoading.setValue(false);
                userInfoLiveData.setValue(info);
            }

            @Override
            public void obtainError(String msg) {
                mToast.setValue(msg);
                mLoading.setValue(false);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserHeadImg(ReqHeadImg headimg) {
        // Avatar changes raise no loading flag and show no toast; success only reloads the
        // profile.
        mRepository.obtainUserHeadImg(headimg, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserNikeName(ReqNikeName name, Activity activity) {
        mLoading.setValue(true);
        mRepository.obtainUserNikeName(name, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                mLoading.setValue(false);
                obtainUserInfo();
                // Finishing here means the caller's edit screen closes only when the server
                // accepts the change; on failure it stays open with the toast shown.
                activity.finish();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserIntroduction(ReqIntroduction introduction,Activity activity) {
        mLoading.setValue(true);
        mRepository.obtainUserIntroduction(introduction, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                mLoading.setValue(false);
                obtainUserInfo();
                activity.finish();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserBirth(ReqBirth birth) {
        // The birth update raises no loading flag of its own; the reload on success shows it while
        // the profile comes back.
        mRepository.obtainUserBirth(birth, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserHomeTown(ReqHomeTown hometown) {
        // A failed hometown update only sets errorLiveData, with no toast and no loading change.
        mRepository.obtainUserHomeTown(hometown, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserEmotion(ReqEmotion emotion) {
        mLoading.setValue(true);
        mRepository.obtainUserEmotion(emotion, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
               mLoading.setValue(false);
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserGender(ReqGender gender) {
        mLoading.setValue(true);
        mRepository.obtainUserGender(gender, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                mLoading.setValue(false);
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserJob(ReqJob job) {
        mLoading.setValue(true);
        mRepository.obtainUserJob(job, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                mLoading.setValue(false);
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainAddCustomLable(ReqLable reqLable,Activity activity) {
        // On success the new label is posted to lableLiveData before the screen finishes, so an
        // observer such as LablesSelectActivity can insert and select it; the profile is then
        // reloaded.
        mRepository.obtainAddCustomLable(reqLable, new IAccountDataSource.IObtainUserCustomLableCallback() {
            @Override
            public void obtainSuccess(LableBean lable) {
                lableLiveData.setValue(lable);
                activity.finish();
                obtainUserInfo();
            }

            @Override
            public void obtainError(String msg) {
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainGetUserLables() {
        // No loading flag here; each result replaces the whole list in userLablesLiveData.
        mRepository.obtainGetUserLables(new IAccountDataSource.IObtainUserLablesCallback() {
            @Override
            public void obtainSuccess(List<LableBean> list) {
                userLablesLiveData.setValue(list);
            }

            @Override
            public void obtainError(String msg) {
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainUserLable(ReqLableList reqLableList,Activity activity) {
        // Loading is set here and cleared on error; on success the chained obtainUserInfo clears
        // it.
        mLoading.setValue(true);
        mRepository.obtainUserLable(reqLableList, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                obtainUserInfo();
                activity.finish();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }

    @Override
    public void obtainJobList() {
        // Loading is set here and cleared by both callbacks.
        mLoading.setValue(true);
        mRepository.obtainJobList(new IAccountDataSource.IObtainJobListCallback() {
            @Override
            public void obtainSuccess(List<DictBean> list) {
                mLoading.setValue(false);
                dictListLiveData.setValue(list);
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                errorLiveData.setValue(null);

            }
        });
    }

    @Override
    public void obtainAddWeChat(ReqAddWechat reqAddWechat, Activity activity) {
        mLoading.setValue(true);
        // Like obtainUserLable, success leaves mLoading for the chained obtainUserInfo to clear.
        mRepository.obtainAddWeChat(reqAddWechat, new IAccountDataSource.IObtainUserUpdateCallback() {
            @Override
            public void obtainSuccess() {
                obtainUserInfo();
                activity.finish();
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
                errorLiveData.setValue(null);
            }
        });
    }


    @Override
    protected void clean() {

    }
    /**
     * Hands the repository to each new instance, since NewInstanceFactory on its own can only call
     * a no-argument constructor.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private AccountRepository mRepository;

        public Factory(AccountRepository mRepository) {
            this.mRepository = mRepository;
        }

        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so any requested class gets an AccountViewModelNew through an
            // unchecked cast; the factory suits only this model.
            return (T) new AccountViewModelNew(mRepository);
        }
    }
}
