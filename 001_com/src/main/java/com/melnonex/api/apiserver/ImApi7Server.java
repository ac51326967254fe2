/*
 * Declares Retrofit endpoints for the chat side: group details, red packages (open, nearest,
 * status, detail, remind), grain gifts, read and device reports, friend adoption, user auth codes,
 * chatroom operations and joining, message recall, mute management, a config lookup and a user's
 * recent activity. POST methods carry a params-type header alongside a typed parameter object as
 * the body, and GET methods pass plain query values. Every method returns a Retrofit Call, which
 * sends nothing until executed or enqueued.
 */
package com.melnonex.api.apiserver;

import com.melnonex.api.params.AdoptFriendApplyParam;
import com.melnonex.api.params.ChatReportReadParam;
import com.melnonex.api.params.ChatRoomMuteParam;
import com.melnonex.api.params.ImReportParam;
import com.melnonex.api.params.JoinChatroomParam;
import com.melnonex.api.params.MessageWithdrawParam;
import com.melnonex.api.params.OpenRedPackageParam;
import com.melnonex.api.params.OperateParam;
import com.melnonex.api.params.RedPackageRemindParam;
import com.melnonex.api.params.SendGrainParam;
import com.melnonex.api.pojo.ChatRoomBlockUser;
import com.melnonex.api.pojo.ImgroupBean;
import com.melnonex.api.pojo.PersonMessage;
import com.melnonex.api.pojo.RedPackageDetailDto;
import com.melnonex.api.pojo.RedPackageDto;
import com.melnonex.api.pojo.RedPackageStatusDto;
import com.zennerix.framework.data.pojo.CommonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import user.data.UserAuthCode;

public interface ImApi7Server {

    /**
     * This path has no leading slash, so it resolves under the base URL's own path. The
     * leading-slash endpoints below resolve from the host root instead.
     */
    @GET("v1/im/group/detail")
    Call<CommonResult<ImgroupBean>> groupDetail(@Query("areaCode")String areaCode);

    /**
     * Retrofit trims header values after the colon, so "params-type: json" and "params-type:json"
     * send the same value.
     */
    @Headers("params-type: json")
    @POST("/v1/egg-message/redpackage/security/security/open")
    Call<CommonResult<RedPackageDetailDto>> openRedPackage(@Body OpenRedPackageParam param);

    @GET("/v1/egg-message/redpackage/security/closest")
    Call<CommonResult<RedPackageDto>> getRedPackage(@Query("groupId") String groupId);

    /**
     * Both ids are optional query values. A null one is omitted rather than sent as the text null.
     */
    @GET("/v1/egg-message/redpackage/security/status")
    Call<CommonResult<RedPackageStatusDto>> getRedPackageStatus(@Query("redPackageId") String redPackageId, @Query("userId") String userId);

    @GET("/v1/egg-message/redpackage/security/detail")
    Call<CommonResult<RedPackageDetailDto>> getRedPackageDetail(@Query("redPackageId") String redPackageId);

    /**
     * The result is declared as Object, so callers get whatever the converter produces for an
     * untyped payload and must cast it to use it.
     */
    @Headers("params-type: json")
    @POST("/v1/egg-message/im/security/gift")
    Call<CommonResult<Object>> sendGrains(@Body SendGrainParam param);

    @Headers("params-type:json")
    @POST("v1/im/person/reportRead")
    Call<CommonResult<Boolean>> reportRead(@Body ChatReportReadParam param);

    @Headers("params-type:json")
    @POST("v1/im/equipment/report")
    Call<CommonResult<Boolean>> imReport(@Body ImReportParam param);

    @Headers("params-type: json")
    @POST("/v1/egg-message/redpackage/security/security/remind")
    Call<CommonResult<Boolean>> grabRemind(@Body RedPackageRemindParam param);

    @Headers("params-type:json")
    @POST("/v1/egg-user/invite/security/adoptFriendApply")
    Call<CommonResult<Boolean>> adoptFriendApply(@Body AdoptFriendApplyParam param);

   @GET("/v1/egg-user/auth/security/get")
    Call<CommonResult<UserAuthCode>> getUserAuth(@Query("userId") String userId);

    /**
     * The result is parsed as UserAuthCode, the same type getUserAuth returns, although the
     * request posts an OperateParam.
     */
    @Headers("params-type: json")
    @POST("/v1/im/group/submitChatroomOperate")
    Call<CommonResult<UserAuthCode>> submitChatRoomOperate(@Body OperateParam param);

    //群活动
    @Headers("params-type:json")
    @POST("v1/im/group/join/chatroom")
    Call<CommonResult<Boolean>> chatroom(@Body JoinChatroomParam param);

    @Headers("params-type: json")
    @POST("/v1/im/group/message/withdraw")
    Call<CommonResult<Boolean>> recallMessage(@Body MessageWithdrawParam param);

    //禁言接口
    @Headers("params-type: json")
    @POST("/v1/im/group/block/remove")
    Call<CommonResult<Boolean>> removeBlock(@Body ChatRoomMuteParam param);

    /**
     * permanentBlock, removeBlock and phaseBlock all post a ChatRoomMuteParam. Only the path tells
     * the server which block action to apply.
     */
    @Headers("params-type: json")
    @POST("/v1/im/group/block/permanent")
    Call<CommonResult<Boolean>> permanentBlock(@Body ChatRoomMuteParam param);

    /**
     * Returns the blocked users of one chat room, identified by chatRoomId, as a list inside
     * CommonResult.
     */
    @GET("/v1/im/group/block/list")
    Call<CommonResult<List<ChatRoomBlockUser>>> getBlockList(@Query("chatRoomId") String chatRoomId);

    @Headers("params-type: json")
    @POST("/v1/im/group/block/phase")
    Call<CommonResult<Boolean>> phaseBlock(@Body ChatRoomMuteParam param);

    /**
     * Both the config key and the caller's current version travel as query strings. The result is
     * a raw String that callers parse themselves.
     */
    @GET("v1/egg-config/config/getSpecificConfig")
    Call<CommonResult<String>> getSpecificConfig(@Query("configKey") String configKey,@Query("specificCurrVer") String specificCurrVer);

    /**
     * needNote is a boxed Boolean: null leaves it out of the query, while true or false are sent
     * as text.
     */
    @GET("/v1/im/person/getRecentDevelopments")
    Call<CommonResult<PersonMessage>> getRecentDevelopments(@Query("targetUserId")String targetUserId,
                                                            @Query("userId")String userId,
                                                            @Query("needNote")Boolean needNote);


}
