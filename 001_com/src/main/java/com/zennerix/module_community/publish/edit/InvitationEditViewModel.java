/*
 * Backs the post-editing screen by sending each request to the CommunityRepository and pushing the
 * callback result into a dedicated MutableLiveData that the screen reads through the getters.
 * Toasts and the loading flag go through mToast and mLoading, inherited from BaseViewModel.
 * publish rejects empty text and repeated submission through isPublish. After a successful publish
 * it asks the server to resolve the selected city code and, when that answers, increments the
 * locally cached publish count. Calls for the draft, the area code and the save check pass
 * straight through and return synchronously, and instances come only from the nested Factory
 * because the constructor is private.
 */
package com.zennerix.module_community.publish.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import basenew.BaseViewModel;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.melnonex.aliyunceng.OSSBean;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.zennerix.module_community.repository.CommunityRepository;
import com.zennerix.module_community.repository.ICommunityDataSource;

import java.util.HashMap;
import java.util.List;

import location.LocationManage;
import location.data.LocationBean;

import net.BaseApiServer;
import net.NetManage;

import pojo.ForumBean;
import pojo.PostImgBean;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

import user.UserManage;

import utils.StringUtils;

public class InvitationEditViewModel extends BaseViewModel implements InvitationEditContract.IInvitationEditViewModel {

    private CommunityRepository mRepository;
    /**
     * Passed to every POI search and never changed in this class, so every searchPOI asks for page
     * 1.
     */
    private int pageNum = 1;
    /**
     * Set when a publish starts and reset only in publishError, so after a success any later
     * publish call on this instance shows the in-progress toast.
     */
    private boolean isPublish = false;

    private MutableLiveData<List<ForumBean>> forumLiveData = new MutableLiveData<>();
    private MutableLiveData<PublishSuccess> publishLiveData = new MutableLiveData<>();
    /**
     * Only ever receives null, from publishError, so its value carries no information and the
     * update itself is the failure signal.
     */
    private MutableLiveData<PublishSuccess> publishError = new MutableLiveData<>();
    private MutableLiveData<PoiItem> poiLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TopicBean>> topicLiveData = new MutableLiveData<>();
    private MutableLiveData<List<String>> compressLiveData = new MutableLiveData<>();
    private MutableLiveData<OSSBean> ossParams = new MutableLiveData<>();

    private InvitationEditViewModel (CommunityRepository repository) {
        mRepository = repository;
    }

    public MutableLiveData<List<ForumBean>> getForumLiveData() {
        return forumLiveData;
    }

    public MutableLiveData<PublishSuccess> getPublishLiveData() {
        return publishLiveData;
    }

    public MutableLiveData<PublishSuccess> getPublishError() {
        return publishError;
    }

    public MutableLiveData<PoiItem> getPoiLiveData() {
        return  poiLiveData;
    }

    public MutableLiveData<OSSBean> getOssParams() {
        return ossParams;
    }

    public MutableLiveData<List<TopicBean>> getTopicLiveData() {
        return topicLiveData;
    }

    public MutableLiveData<List<String>> getCompressLiveData() {
        return compressLiveData;
    }

    @Override
    public void publish(OSSBean ossBean, PublishRequestDTO dto) {
        // Only the text is checked, so a post that has images but empty text is rejected here.
        if (StringUtils.isEmptyStr(dto.getTextField())) {
            mToast.setValue("请输入内容");
            return;
        }
        if (isPublish) {
            mToast.setValue("正在发布中");
            return;
        }
        isPublish = true;
        mLoading.setValue(true);

        // Built before the request so that the success callback uses the city code and user id
        // that were current when the post was submitted.
        HashMap params = new HashMap<>();
        params.put("code", LocationManage.getInstance().getSelectCityCode());
        params.put("userId", UserManage.getInstance().getUserId());

        mRepository.publishInvitation(ossBean, dto, new ICommunityDataSource.PublishInvitationCallback() {
            @Override
            public void publishSuccess(PublishSuccess success) {
                // setValue requires the main thread, so this relies on the repository calling back
                // there, while the error path uses postValue, which may be called from any thread.
                mLoading.setValue(false);
                publishLiveData.setValue(success);

                // 自增发布帖子数量
                NetManage.getInstance().getApiServer(BaseApiServer.class).fromCodeToCity(params).enqueue(new CommonCallBack<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        // The returned bean only signals success; the count is raised on the
                        // locally held LocationBean (e.g. 4 becomes 5) and then persisted.
                        if (bean != null) {
                            LocationBean locationBean = LocationManage.getInstance().getLocationBean();
                            if (locationBean != null) {
                                int count = locationBean.getPublishPostNum();
                                count++;
                                locationBean.setPublishPostNum(count);
                                SharedUtils.getInstance().saveEntity(locationBean);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        super.onFailed(code, e);
                    }
                });
            }

            @Override
            public void publishError(String msg) {
                mLoading.postValue(false);
                mToast.postValue(msg);
                isPublish = false;
                publishError.postValue(null);
            }
        });
    }

    @Override
    public void requestPlateList(String areaCode) {
        mRepository.obtainForumListByArea(areaCode, new ICommunityDataSource.ObtainForumCallback() {
            @Override
            public void obtainForumSuccess(List<ForumBean> forumBeanList) {
                // A null list leaves forumLiveData at its previous value, and errors only produce
                // a toast.
                if (forumBeanList == null) return;
                forumLiveData.setValue(forumBeanList);
            }

            @Override
            public void onError(String msg) {
                mToast.setValue(msg);
            }
        });
    }

    @Override
    public String obtainAreaCode() {
        return mRepository.obtainAreaCode();
    }

    @Override
    public void saveDraft(PublishRequestDTO draft) {
        mRepository.saveDraft(draft);
    }

    @Override
    public void cleanDraft() {
        mRepository.cleanDraft();
    }

    @Override
    public PublishRequestDTO getDraft() {
        return mRepository.getDraft();
    }

    @Override
    public void requestTopicList() {
        // Uses the fixed argument "-1" rather than the selected area code, and the empty error
        // branch leaves topicLiveData at its old value.
        mRepository.obtainTopicListByArea("-1", new ICommunityDataSource.ObtainTopicListCallback() {
            @Override
            public void obtainTopicSuccess(List<TopicBean> topicList) {
                topicLiveData.setValue(topicList);
            }

            @Override
            public void obtainError(String error) {

            }
        });
    }

    @Override
    public boolean checkShouldSave(PublishRequestDTO draft) {
        // A draft is worth saving when it has non-empty text or at least one image entry; empty
        // text with two images returns true, and a null draft returns false.
        if (draft == null) return false;
        String text = draft.getTextField();
        List<PostImgBean> imgBeanList = draft.getPostImgList();
        return !StringUtils.isEmptyStr(text) || (imgBeanList != null && imgBeanList.size() > 0);
    }

    @Override
    public void searchPOI() {
        mRepository.searchPOI(pageNum, new ICommunityDataSource.SearchPOICallback() {
            @Override
            public void searchSuccess(PoiResult poiResult) {
                // Only the first POI is published; a missing or empty result and errors leave
                // poiLiveData unchanged.
                if (poiResult == null || poiResult.getPois() == null
                        || poiResult.getPois().size() < 1)
                    return;

                PoiItem item = poiResult.getPois().get(0);
                poiLiveData.setValue(item);
            }

            @Override
            public void searchError(String error) {

            }
        });
    }

    @Override
    public void compressPicList(List<String> picList) {
        // The first path alone decides: if it starts with "http" the whole list is treated as
        // remote and passed through uncompressed, otherwise all paths go to compression while
        // loading is shown; a null or empty list does nothing.
        if (picList != null && picList.size() > 0) {
            String first = picList.get(0);
            if (!StringUtils.isEmptyStr(first) && first.startsWith("http")) {
                compressLiveData.setValue(picList);
            } else {
                mLoading.setValue(true);
                mRepository.compressPicList(picList, compressed -> {
                    mLoading.setValue(false);
                    compressLiveData.setValue(compressed);
                });
            }
        }
    }

    @Override
    public void obtainOSSToken() {
        // Each fetched token overwrites ossParams, and the callback receives only a bean, with no
        // error branch here.
        mRepository.requestOSSToken(ossBean -> ossParams.setValue(ossBean));
    }

    @Override
    protected void clean() {

    }

    /**
     * Needed because the constructor takes the repository; create ignores modelClass and always
     * builds an InvitationEditViewModel.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private CommunityRepository mRepository;

        public Factory(CommunityRepository repository) {
            this.mRepository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new InvitationEditViewModel(mRepository);
        }
    }
}
