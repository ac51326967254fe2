/*
 * Receives callbacks from the WeChat Open SDK. Each launch or new intent goes to
 * IWXAPI.handleIntent, which calls back onReq for requests coming from WeChat or onResp for
 * results of calls the app made earlier. Requests are forwarded to EntranceActivity, either with
 * the original intent extras or with a JSON built from the message's extInfo, and the static
 * UzWx.miniToApp callback is notified when one is set. Responses are rebroadcast inside the app on
 * the package name plus ".weixinshare", and the activity then finishes.
 */
package chicken.dandanjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * Created in onCreate and reused by onNewIntent, so onCreate must have run before any later
     * intent is handled.
     */
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Tim","=========onCreate============");
        // The app id comes from the uzWx Util for the application context, so it must match the id
        // the SDK calls were made with.
        api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()),false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("Tim","=========onNewIntent============");
        // setIntent keeps getIntent current, because goToGetMsg copies extras from getIntent
        // rather than from the intent parameter.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("Tim","=========onReq============");
        // A null request is ignored, and in that case the activity is not finished.
        if (req != null) {
            try {
                // A get-message command is forwarded unchanged, and every other request type falls
                // into the ShowMessageFromWX branch.
                if (req.getType() == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
                    goToGetMsg();
                } else {
                    Log.e("Tim","=========req is not null ============");
                    // A request of another class, or a mediaObject that is not a
                    // WXAppExtendObject, throws here. The catch below logs it and still calls
                    // finish().
                    ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                    if (showReq != null) {
                        Log.e("Tim","=========showReq is not null ============");
                        WXAppExtendObject extendObject = (WXAppExtendObject) showReq.message.mediaObject;
                        JSONObject json = new JSONObject();
                        String appParams = extendObject.extInfo;
                        // extInfo is stored under app_params, so an extInfo of "x=1" yields
                        // {"app_params":"x=1"}. A null extInfo leaves the object empty, since
                        // JSONObject.put with a null value stores nothing.
                        json.put("app_params",appParams);
                        // The static callback is notified only while one is registered, and the
                        // EntranceActivity launch happens either way.
                        if(UzWx.miniToApp!=null)
                            UzWx.miniToApp.success(json,false);
                        startMyActivity(json);
                        finish();
                    }
                }
            }catch (Exception e){
                Log.e(TAG, "onReq failed", e);
                finish();
            }
        }
    }
    /**
     * Copies all extras of the current intent into a new EntranceActivity intent. SINGLE_TOP lets
     * an EntranceActivity already on top receive it through onNewIntent instead of a new instance
     * being created.
     */
    private void goToGetMsg() {
        Intent intent = new Intent(this,EntranceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
    private void startMyActivity(JSONObject obj) {
        Intent intent = new Intent(this,EntranceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        // The JSON is passed as a string extra named wx_arguments, not as a parcelable object.
        intent.putExtra("wx_arguments",obj.toString());
        startActivity(intent);
    }
    @Override
    public void onResp(BaseResp resp) {
        Log.e("Tim","=========onResp============");
        // The broadcast always carries errCode, type and msg. The branches below add fields only
        // for the response types they recognise.
        final Intent intent = new Intent();
        intent.putExtra("errCode", resp.errCode);
        intent.putExtra("type", resp.getType());
        intent.putExtra("msg", resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only SendAuth responses carry the authorization code, which is why this cast is
            // confined to the COMMAND_SENDAUTH type.
            String code = ((SendAuth.Resp) resp).code;
            intent.putExtra("code", code);

        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            intent.putExtra("extMsg",((WXLaunchMiniProgram.Resp) resp).extMsg);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            intent.putExtra("templateId",((SubscribeMessage.Resp) resp).templateID);
            intent.putExtra("action",((SubscribeMessage.Resp) resp).action);
            intent.putExtra("openId",((SubscribeMessage.Resp) resp).openId);
            intent.putExtra("reserved",((SubscribeMessage.Resp) resp).reserved);
            intent.putExtra("scene",((SubscribeMessage.Resp) resp).scene);
        }


        intent.setAction(getPackageName() + ".weixinshare");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        // The switch only logs the outcome; the broadcast above has already been sent for every
        // code, including cancel and denial.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.v(TAG, "发送成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.v(TAG, "发送取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.v(TAG, "发送被拒绝");
                break;
            default:
                Log.v(TAG, "发送返回");
                break;
        }

        finish();
    }
}
