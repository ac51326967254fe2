/*
 * Loads the forum plate list from the community repository and publishes it to observers.
 * requestPlateList passes the type to obtainForumListByArea. The callback posts the list to
 * plateLiveData or the error message to mToast, and in both cases sets mLoading to false so the
 * screen can stop refreshing. The constructor is private, so Factory is how an instance is built
 * with its repository.
 */
package com.zennerix.module_community.publish.plate;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import basenew.BaseViewModel;

import com.zennerix.module_community.repository.CommunityRepository;
import com.zennerix.module_community.repository.ICommunityDataSource;

import java.util.List;

import pojo.ForumBean;

public class PlateListViewModel extends BaseViewModel implements PlateListContract.IPlateViewModel {

    private MutableLiveData<List<ForumBean>> plateLiveData = new MutableLiveData<>();
    private CommunityRepository mRepository;

    private PlateListViewModel(CommunityRepository mRepository) {
        this.mRepository = mRepository;
    }

    public MutableLiveData<List<ForumBean>> getPlateLiveData() {
        return plateLiveData;
    }

    @Override
    protected void clean() {

    }

    @Override
    public void requestPlateList(String type) {
        mRepository.obtainForumListByArea(type, new ICommunityDataSource.ObtainForumCallback() {
            @Override
            public void obtainForumSuccess(List<ForumBean> forumBeans) {
                // MutableLiveData.setValue must be called on the main thread, so this callback is
                // expected to run there.
                plateLiveData.setValue(forumBeans);
                mLoading.setValue(false);
            }

            @Override
            public void onError(String msg) {
                mToast.setValue(msg);
                mLoading.setValue(false);
            }
        });
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private CommunityRepository mRepository;

        public Factory(CommunityRepository repository) {
            mRepository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a PlateListViewModel is always built, so this factory only
            // fits requests for that class.
            return (T) new PlateListViewModel(mRepository);
        }
    }
}
