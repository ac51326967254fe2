/*
 * Receives WeChat Pay results. handleIntent routes each incoming intent to onResp, which
 * rebroadcasts the error code inside the app on the package name plus ".weixinpay" and finishes.
 * Requests are ignored.
 */
package chicken.dandanjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI mWxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWxApi = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()));
        mWxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent current, and the new intent is handled by the API created in onCreate.
		setIntent(intent);
        mWxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("wxPay",String.valueOf(resp.errCode));
		Log.e("wxPay",String.valueOf(resp.errStr));
		Intent intent = new Intent();
		// Only errCode is forwarded to receivers; errStr is logged above but not put in the
		// broadcast.
		intent.putExtra("errCode", resp.errCode);
		intent.setAction(getPackageName()+".weixinpay");
		// Setting the package restricts the broadcast to receivers in this app.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		finish();
	}
	
}
