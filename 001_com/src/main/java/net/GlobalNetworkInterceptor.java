package net;

import android.content.Context;
import android.text.TextUtils;

import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.data.network.BaseInterceptor;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.data.pojo.TokenInfoDTO;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import user.UserManage;

/**
 * Sends the signed-in user's token with every request; on a 401 it renews the token once with the
 * stored refresh token and repeats the request.
 */
public class GlobalNetworkInterceptor extends BaseInterceptor {
    public GlobalNetworkInterceptor(Context context) {
    }

    public interface Token {
        @Headers("params-type: json")
        @POST("/v1/egg-user/login/refreshToken")
        Call<CommonResult<TokenInfoDTO>> refreshToken(@Body HashMap<String, String> params);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(withToken(request));
        String refreshToken = CacheManager.getString("refreshToken");
        if (response.code() != 401 || TextUtils.isEmpty(refreshToken) || request.url().encodedPath().endsWith("/refreshToken")) {
            return response;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("refreshToken", refreshToken);
        params.put("userId", UserManage.getInstance().getUserId());
        CommonResult<TokenInfoDTO> result = NetManage.getInstance().getApiServer(Token.class).refreshToken(params).execute().body();
        if (result == null || result.getResult() == null) {
            return response;
        }
        UserManage.getInstance().refreshToken(result.getResult());
        response.close();
        return chain.proceed(withToken(request));
    }

    private Request withToken(Request request) {
        String token = CacheManager.getString("accessToken");
        if (TextUtils.isEmpty(token)) {
            return request;
        }
        return request.newBuilder().header("accessToken", token)
                .header("userId", String.valueOf(UserManage.getInstance().getUserId())).build();
    }
}
