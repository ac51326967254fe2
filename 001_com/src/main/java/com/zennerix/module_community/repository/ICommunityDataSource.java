/*
 * Declares the data operations that the community repository implements, together with the
 * callback types that report their results. Most results arrive asynchronously through these
 * callbacks, not as return values. The draft and area-code calls answer directly. For the
 * overloads without a uid or area code, the repository fills in the value from obtainAreaCode
 * before calling the full form.
 */
package com.zennerix.module_community.repository;

import com.amap.api.services.poisearch.PoiResult;
import com.melnonex.aliyunceng.OSSBean;
import com.zennerix.module_community.data.response.PublishSuccess;

import java.util.List;

import pojo.ForumBean;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

/**
 * 社区数据源接口
 */
public interface ICommunityDataSource {
    void obtainTopicListByArea(String uid, String sub, ObtainTopicListCallback callback);

    void obtainTopicListByArea(String sub, ObtainTopicListCallback callback);

    void publishInvitation(OSSBean ossBean, PublishRequestDTO requestDTO, PublishInvitationCallback callback);

    void saveDraft(PublishRequestDTO requestDTO);

    PublishRequestDTO getDraft();

    void cleanDraft();

    String obtainAreaCode();

    void obtainForumListByArea(String uid, String sub, ObtainForumCallback callback);

    void obtainForumListByArea(String sub, ObtainForumCallback callback);

    void searchPOI(int pageNum, String areaCode, SearchPOICallback callback);

    void searchPOI(int pageNum, SearchPOICallback callback);

    /**
     * Reports a list of file paths. The local implementation returns the input paths unchanged if
     * compression fails.
     */
    void compressPicList(List<String> filePathList, CompressCallback callback);

    void requestOSSToken(RequestOSSTokenCallback callback);

    interface ObtainTopicListCallback {
        void obtainTopicSuccess(List<TopicBean> topicBeans);

        void obtainError(String error);
    }

    interface PublishInvitationCallback {
        void publishSuccess(PublishSuccess successInfo);

        void publishError(String error);
    }

    interface ObtainForumCallback {
        void obtainForumSuccess(List<ForumBean> forumBeans);

        void onError(String error);
    }

    interface UploadCallback {
        void uploadSccess(PublishRequestDTO requestDTO);

        void uploadError(String error);
    }

    interface SearchPOICallback {
        void searchSuccess(PoiResult poiResult);

        void searchError(String error);
    }

    /**
     * Has no error method, so a failed compression is still reported through compressResult.
     */
    interface CompressCallback {
        void compressResult(List<String> fileList);
    }

    /**
     * The remote implementation passes null when the token request fails, so receivers must check
     * for null before using the token.
     */
    interface RequestOSSTokenCallback {
        void tokenCallback(OSSBean ossBean);
    }
}
