/*
 * Fetches the topics for an area from the community repository and publishes them through
 * topicLiveData. Either way it clears the inherited loading flag, and on error it posts the
 * message to the toast LiveData. The nested Factory passes in the repository, since the default
 * NewInstanceFactory can only call a no-argument constructor.
 */
package com.zennerix.module_community.publish.topic;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import basenew.BaseViewModel;

import com.zennerix.module_community.repository.CommunityRepository;
import com.zennerix.module_community.repository.ICommunityDataSource;

import java.util.List;

import pojo.TopicBean;

public class TopicListViewModel extends BaseViewModel implements TopicListContract.TopicViewModel {

    private CommunityRepository mRepository;

    private MutableLiveData<List<TopicBean>> topicLiveData = new MutableLiveData<>();

    public TopicListViewModel(CommunityRepository repository) {
        mRepository = repository;
    }

    public MutableLiveData<List<TopicBean>> getTopicLiveData() {
        return topicLiveData;
    }

    @Override
    protected void clean() {

    }

    @Override
    public void requestTopicList(String area) {
        // Both callbacks set loading to false. On success the list is posted before loading is
        // cleared; on error the message goes to mToast and the current list stays as it is.
        mRepository.obtainTopicListByArea(area, new ICommunityDataSource.ObtainTopicListCallback() {
            @Override
            public void obtainTopicSuccess(List<TopicBean> topicBeans) {
                // LiveData.setValue must be called on the main thread, so these callbacks have to
                // arrive there.
                topicLiveData.setValue(topicBeans);
                mLoading.setValue(false);
            }

            @Override
            public void obtainError(String msg) {
                mLoading.setValue(false);
                mToast.setValue(msg);
            }
        });
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private CommunityRepository mRepository;

        public Factory(CommunityRepository repository) {
            mRepository = repository;
        }

        /**
         * modelClass is ignored: every call builds a TopicListViewModel, so this factory only
         * works for that class.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new TopicListViewModel(mRepository);
        }
    }
}
