/*
 * Sends the community module's server requests and map searches. Topic list, forum list and
 * publish requests go through the shared API server and map each outcome onto the caller's
 * callback, turning transport failures into one fixed network-error message. Publishing runs in
 * two steps: the request's images are uploaded first, with a supplied OSSBean or without one, and
 * the returned image list replaces the request's list before the post is sent. POI search checks
 * that location access is on and that coordinates are stored, then searches nearby places in the
 * given area.
 */
package com.zennerix.module_community.repository.remote;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melnonex.aliyunceng.OSSBean;
import com.melnonex.aliyunceng.UploadService;
import com.melnonex.aliyunceng.UploadUtils;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.zennerix.module_community.repository.ICommunityDataSource;

import java.util.List;

import location.LocationManage;

import net.NetManage;

import pojo.ForumBean;
import pojo.PostImgBean;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

import utils.StringUtils;
import utils.Utils;

/**
 * 社区远程数据管理
 */
public class CommunityRemoteDataSource implements ICommunityRemoteDataSource {
    private static ICommunityRemoteDataSource INSTANCE = null;

    private CommunityRemoteDataSource() {

    }

    /**
     * Lazy single instance. It takes no arguments, so every call returns the same object.
     */
    public static ICommunityRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommunityRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void obtainTopicListByArea(String uid, String sub, ICommunityDataSource.ObtainTopicListCallback callback) {
        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestTopicListByArea(uid, sub, "1").enqueue(new CommonCallBack<List<TopicBean>>() {
            @Override
            public void onSuccess(List<TopicBean> response) {
                callback.obtainTopicSuccess(response);
            }

            @Override
            public void onApiError(CommonResult<List<TopicBean>> result) {
                // Runs the base class's handling first, then passes the server's error message to
                // the caller.
                super.onApiError(result);
                callback.obtainError(result.getErrorMsg());
            }

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                // Transport failures get one fixed user-facing message and not the details of the
                // throwable.
                callback.obtainError("网络异常, 请稍后重试");
            }
        });
    }

    @Override
    public void obtainForumListByArea(String uid, String sub, ICommunityDataSource.ObtainForumCallback callback) {
        // Same result mapping as the topic request, reported through the forum callback's onError.
        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestForumByArea(uid, sub).enqueue(new CommonCallBack<List<ForumBean>>() {
            @Override
            public void onSuccess(List<ForumBean> response) {
                callback.obtainForumSuccess(response);
            }

            @Override
            public void onApiError(CommonResult<List<ForumBean>> result) {
                super.onApiError(result);
                callback.onError(result.getErrorMsg());
            }

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                callback.onError("网络异常, 请稍后重试");
            }
        });
    }

    @Override
    public void publishInvitation(OSSBean ossBean, PublishRequestDTO requestDTO, ICommunityDataSource.PublishInvitationCallback callback) {
        // A null request ends the call without any callback.
        if (requestDTO == null) {
            return;
        }
        // Chooses the upload route: uploadWithOss when an OSSBean is supplied, plain upload
        // otherwise. Both routes continue into requestPublish on success.
        if (ossBean != null) {
            uploadWithOssBean(ossBean, requestDTO, requestDTO.getPostImgList(), callback);
        } else {
            upload(requestDTO, requestDTO.getPostImgList(), callback);
        }
    }

    private void upload(PublishRequestDTO requestDTO, List<PostImgBean> list, ICommunityDataSource.PublishInvitationCallback callback) {
        UploadUtils.getInstance().upload(list, new UploadUtils.UploadCallback() {
            @Override
            public void uploadSuccess(List<PostImgBean> postImgList) {
                // Overwrites the request's image list in place with the list returned by the
                // upload, so the publish request carries the uploaded entries.
                requestDTO.setPostImgList(postImgList);
                requestPublish(requestDTO, callback);
            }

            @Override
            public void uploadError(String error) {
                // An upload failure stops the chain, and nothing is published.
                callback.publishError(error);
            }
        });
    }

    private void uploadWithOssBean(OSSBean ossBean, PublishRequestDTO requestDTO, List<PostImgBean> list, ICommunityDataSource.PublishInvitationCallback callback) {
        UploadUtils.getInstance().uploadWithOss(ossBean, list, new UploadUtils.UploadCallback() {
            @Override
            public void uploadSuccess(List<PostImgBean> postImgList) {
                // Same in-place replacement as the plain upload route, then continues to
                // publishing.
                requestDTO.setPostImgList(postImgList);
                requestPublish(requestDTO, callback);
            }

            @Override
            public void uploadError(String error) {
                callback.publishError(error);
            }
        });
    }

    private void requestPublish(PublishRequestDTO requestDTO, ICommunityDataSource.PublishInvitationCallback callback) {
        // Final step of publishing. It runs only after the image upload has succeeded.
        NetManage.getInstance().getApiServer(CommunityApiServer.class).publishInvitation(requestDTO).enqueue(new CommonCallBack<PublishSuccess>() {
            @Override
            public void onSuccess(PublishSuccess response) {
                callback.publishSuccess(response);
            }

            @Override
            public void onApiError(CommonResult<PublishSuccess> result) {
                super.onApiError(result);
                callback.publishError(result.getErrorMsg());
            }

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                callback.publishError("网络异常, 请稍后重试");
            }
        });
    }

    @Override
    public void searchPOI(int pageNum, String areaCode, ICommunityDataSource.SearchPOICallback callback) {
        // If the app's location access is off, shows the check-location dialog and stops. The
        // dialog's button listener does nothing, and no search callback fires.
        if (!Utils.isMyAppLocationEnabled(ActivityManager.peek())) {
            DialogUtil.showCheakLocationDialog(ActivityManager.peek(), new DialogUtil.OnDialogButtonCLickListener() {
                @Override
                public void onButtonClick(AlertDialog dialog) {
                }
            });
            return;
        }
        //更新隐私合规状态
        ServiceSettings.updatePrivacyShow(ContextHolder.getContext(), true, true);
        ServiceSettings.updatePrivacyAgree(ContextHolder.getContext(), true);
        PoiSearch.Query query;
        try {
            // Scopes the search to areaCode as the city, with 20 results per page. pageNum chooses
            // which page is returned.
            query = new PoiSearch.Query("", "", areaCode);
            query.setPageSize(20);
            query.setPageNum(pageNum);
            PoiSearch poiSearch = new PoiSearch(ContextHolder.getContext(), query);
            // Both stored coordinates must be non-empty. Otherwise the method returns before
            // searching, and no callback fires.
            if (StringUtils.isEmptyStr(LocationManage.getInstance().getaMapLat()) || StringUtils.isEmptyStr(LocationManage.getInstance().getaMapLng())) {
                return;
            }
            double lat = Double.parseDouble(LocationManage.getInstance().getaMapLat());
            double lng = Double.parseDouble(LocationManage.getInstance().getaMapLng());
            // Limits results to a circle of radius 1000 around the stored coordinates; the SDK
            // measures this radius in metres.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    // 1000 为高德搜索成功码
                    if (code != 1000) {
                        // Any other code is reported with one fixed message, and the code itself
                        // is not passed on.
                        callback.searchError("周边查询失败");
                        return;
                    }
                    callback.searchSuccess(result);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Starts the search asynchronously. Results arrive later in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // An AMapException from building the query or the search is only printed, and the
            // callback is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void requestOSSToken(ICommunityDataSource.RequestOSSTokenCallback callback) {
        // API or network failures reply with a null token, so callers waiting on a token always
        // get a reply.
        NetManage.getInstance().getApiServer(UploadService.class).requestToken().enqueue(new CommonCallBack<OSSBean>() {
            @Override
            public void onSuccess(OSSBean response) {
                callback.tokenCallback(response);
            }

            @Override
            public void onApiError(CommonResult<OSSBean> result) {
                super.onApiError(result);
                callback.tokenCallback(null);
            }

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                callback.tokenCallback(null);
            }
        });
    }
}
