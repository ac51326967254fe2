package com.zennerix.module_community.repository.remote;

import com.melnonex.aliyunceng.OSSBean;
import com.zennerix.module_community.repository.ICommunityDataSource;

import pojo.PublishRequestDTO;

/** Remote side of the community data: topics, forums, publishing, places and the upload token. */
public interface ICommunityRemoteDataSource {
    void obtainTopicListByArea(String uid, String sub, ICommunityDataSource.ObtainTopicListCallback callback);

    void obtainForumListByArea(String uid, String sub, ICommunityDataSource.ObtainForumCallback callback);

    void publishInvitation(OSSBean ossBean, PublishRequestDTO requestDTO, ICommunityDataSource.PublishInvitationCallback callback);

    void searchPOI(int pageNum, String areaCode, ICommunityDataSource.SearchPOICallback callback);

    void requestOSSToken(ICommunityDataSource.RequestOSSTokenCallback callback);
}
