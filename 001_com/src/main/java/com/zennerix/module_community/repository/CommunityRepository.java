/*
 * Gives the community screens one object for all data calls, sending each one to a local source
 * (draft, selected city code, image compression) or a remote source (topic and forum lists, POI
 * search, publishing, OSS token). Overloads without an area code look it up locally first and then
 * call their full form. A successful publish also clears the saved draft before the caller hears
 * of it.
 */
package com.zennerix.module_community.repository;

import com.melnonex.aliyunceng.OSSBean;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.zennerix.module_community.repository.loca.ICommunityLocalDataSource;
import com.zennerix.module_community.repository.remote.ICommunityRemoteDataSource;

import java.util.List;

import pojo.PublishRequestDTO;

/**
 * 社区数据仓库，本地与远程数据源的统一入口
 */
public class CommunityRepository implements ICommunityDataSource {
    /**
     * Single shared instance, built by the first getInstance call and reused after that.
     */
    private static CommunityRepository INSTANCE = null;
    private ICommunityLocalDataSource mLocalDataSource;
    private ICommunityRemoteDataSource mRemoteDataSource;

    private CommunityRepository(ICommunityLocalDataSource local, ICommunityRemoteDataSource remote) {
        this.mLocalDataSource = local;
        this.mRemoteDataSource = remote;
    }

    /**
     * Lazily builds the instance from the first pair of sources. Later calls return that same
     * instance and ignore their arguments, so the sources cannot be changed after the first call.
     */
    public static CommunityRepository getInstance(ICommunityLocalDataSource local, ICommunityRemoteDataSource remote) {
        if (INSTANCE == null) {
            INSTANCE = new CommunityRepository(local, remote);
        }
        return INSTANCE;
    }

    @Override
    public void obtainTopicListByArea(String uid, String sub, ObtainTopicListCallback callback) {
        mRemoteDataSource.obtainTopicListByArea(uid, sub, callback);
    }

    @Override
    public void obtainTopicListByArea(String sub, ObtainTopicListCallback callback) {
        // Fills the first argument with the locally selected city code, so the remote call
        // receives that code in its uid slot. For example, obtainTopicListByArea(sub, cb) becomes
        // obtainTopicListByArea(<selected city code>, sub, cb).
        obtainTopicListByArea(obtainAreaCode(), sub, callback);
    }

    @Override
    public void publishInvitation(OSSBean ossBean, PublishRequestDTO requestDTO, PublishInvitationCallback callback) {
        // Wraps the caller's callback so that a success first removes the cached draft and then
        // reports. Errors pass straight through and leave the draft in place.
        mRemoteDataSource.publishInvitation(ossBean, requestDTO, new PublishInvitationCallback() {
            @Override
            public void publishSuccess(PublishSuccess successInfo) {
                mLocalDataSource.cleanDraft();
                callback.publishSuccess(successInfo);
            }

            @Override
            public void publishError(String error) {
                callback.publishError(error);
            }
        });
    }

    @Override
    public void saveDraft(PublishRequestDTO requestDTO) {
        mLocalDataSource.saveDraft(requestDTO);
    }

    @Override
    public PublishRequestDTO getDraft() {
        return mLocalDataSource.getDraft();
    }

    @Override
    public void cleanDraft() {
        mLocalDataSource.cleanDraft();
    }

    @Override
    public String obtainAreaCode() {
        return mLocalDataSource.obtainAreaCode();
    }

    @Override
    public void obtainForumListByArea(String uid, String sub, ObtainForumCallback callback) {
        mRemoteDataSource.obtainForumListByArea(uid, sub, callback);
    }

    @Override
    public void obtainForumListByArea(String sub, ObtainForumCallback callback) {
        // Same area-code lookup as the topic overload: the selected city code goes into the uid
        // slot.
        obtainForumListByArea(obtainAreaCode(), sub, callback);
    }

    @Override
    public void searchPOI(int pageNum, String areaCode, SearchPOICallback callback) {
        mRemoteDataSource.searchPOI(pageNum, areaCode, callback);
    }

    @Override
    public void searchPOI(int pageNum, SearchPOICallback callback) {
        // Uses the selected city code as the area for the POI search.
        searchPOI(pageNum, obtainAreaCode(), callback);
    }

    @Override
    public void compressPicList(List<String> files, CompressCallback callback) {
        mLocalDataSource.compressPicList(files, callback);
    }

    @Override
    public void requestOSSToken(RequestOSSTokenCallback callback) {
        mRemoteDataSource.requestOSSToken(callback);
    }


}
