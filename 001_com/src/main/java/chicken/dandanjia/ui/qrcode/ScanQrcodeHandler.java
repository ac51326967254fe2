/*
 * Turns a decoded QR string into the action for one scan type and supplies the prompt text the
 * scanner shows. The type is fixed at construction, and handlerResult dispatches on it. Depending
 * on the type it returns the text to the caller, opens a machine through the server, hands the
 * text to a listener or asks the server how to interpret it. The invite, machine and code paths
 * finish the scanner themselves, and each overridden callback in the egg path does too.
 * TYPE_SCAN_CODE without a listener, and any other type, leave the scanner open.
 */
package chicken.dandanjia.ui.qrcode;

import android.app.Activity;
import android.content.Intent;

import business.BusinessUser;

import chicken.dandanjia.data.pojo.OpenMachine;
import chicken.dandanjia.data.pojo.QrCodeAnalysisResultDTO;
import chicken.dandanjia.net.ApiServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;

import config.H5JointSuffixUrl;

import h5.H5Service;

import net.NetManage;

import retrofit2.Call;

public class ScanQrcodeHandler {
    public static final int TYPE_INVITE_RED_PACKAGE = 1;
    public static final int TYPE_SCAN_MACHINE = 2;
    public static final int TYPE_SCAN_CODE = 3;
    public static final int TYPE_SCAN_EGG = 4;

    private int mType;

    public ScanQrcodeHandler(int type) {
        mType = type;
    }

    /**
     * Only TYPE_INVITE_RED_PACKAGE gets its own title; every other type, including unknown ones,
     * shares the default.
     */
    public String getTitle() {
        String title;
        switch (mType) {
            case TYPE_INVITE_RED_PACKAGE:
                title = "\u626b\u7801\u9886\u7ea2\u5305";
                break;
            default:
                title = "\u626b\u63cf\u4e8c\u7ef4\u7801";
                break;
        }

        return title;
    }

    /**
     * Types 1 and 4 have their own prompt, and every other type falls through to the initial
     * value.
     */
    public String getDesc() {
        String desc = "";
        switch (mType) {
            case TYPE_INVITE_RED_PACKAGE:
                desc = "\u626b\u63cf\u597d\u53cb\u7684\u9080\u8bf7\u4e8c\u7ef4\u7801\n\u9886\u53d6\u7ea2\u5305";
                break;
            case TYPE_SCAN_EGG:
                desc = "\u5bf9\u51c6\u673a\u5668\u4e0a\u7684\u4e8c\u7ef4\u7801\u5373\u53ef\u81ea\u52a8\u626b\u63cf,\u9886\u53d6\u9e21\u86cb";
                break;
        }
        return desc;
    }

    public void handlerResult(QRCodeScannerActivity activity, String result, ScanResultListener listener) {
        LogUtil.d("======handlerResult======QRCode:" + result + ",type:" + mType);
        if (mType == TYPE_INVITE_RED_PACKAGE) {
            setupResult(activity, result);
        } else if (mType == TYPE_SCAN_MACHINE) {
            openMachine(activity, result);
        } else if (mType == TYPE_SCAN_CODE) {
            // The listener is told first, and then the text is also returned as the activity
            // result.
            if (listener != null) {
                listener.onSuccess(result);
                setupResult(activity, result);
            }
        } else if (mType == TYPE_SCAN_EGG) {
            dealQRCodeResult(activity, result);
        }
    }

    private void setupResult(QRCodeScannerActivity activity, String result) {
        // The launching intent is reused as the result, so its original extras go back along with
        // SCAN_RESULT. The type key is overwritten with the handler's own value.
        Intent intent = activity.getIntent();
        intent.putExtra("SCAN_RESULT", result);
        intent.putExtra("type", mType);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private void dealQRCodeResult(QRCodeScannerActivity activity, String qrCode) {
        NetManage.getInstance().getApiServer(ApiServer.class).dealQrCode(qrCode).enqueue(new CommonCallBack<QrCodeAnalysisResultDTO>() {
            @Override
            public void onSuccess(QrCodeAnalysisResultDTO data) {
                // Server types 1 and 2 both open the content as a web page, and type 3 shows the
                // content as a toast. Any other value shows a fixed failure toast, and every
                // outcome then closes the scanner.
                if (data.getType() == 1) {
                    ARouter.getInstance().navigation(H5Service.class).startH5(activity, data.getContent());
                } else if (data.getType() == 2) {
                    ARouter.getInstance().navigation(H5Service.class).startH5(activity, data.getContent());
                } else if (data.getType() == 3) {
                    ToastUtil.showToast(data.getContent());
                } else {
                    ToastUtil.showToast("\u89e3\u6790\u5931\u8d25");
                }
                activity.finish();
            }

            @Override
            public void onApiError(CommonResult<QrCodeAnalysisResultDTO> result) {
                super.onApiError(result);
                ToastUtil.showToast("\u89e3\u6790\u5931\u8d25");
                activity.finish();
            }

            @Override
            public void onFailed(int errorCode, Throwable throwable) {
                super.onFailed(errorCode, throwable);
                ToastUtil.showToast("\u89e3\u6790\u5931\u8d25");
                activity.finish();
            }

            @Override
            public void onFailure(Call<CommonResult<QrCodeAnalysisResultDTO>> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtil.showToast("\u89e3\u6790\u5931\u8d25");
                activity.finish();
            }
        });
    }

    private void openMachine(QRCodeScannerActivity activity, String idCode) {
        NetManage.getInstance().getApiServer(ApiServer.class).openMachine(idCode).enqueue(new CommonCallBack<OpenMachine>() {
            @Override
            public void onSuccess(OpenMachine openMachine) {
                // Login state is sent as 1 or 0. For example, a state of 3 for a logged-in user
                // gives GET_GIFT_URL followed by ?state=3&isLogin=1.
                int login = BusinessUser.isUserLogin() ? 1 : 0;
                ARouter.getInstance().navigation(H5Service.class).startH5(activity, H5JointSuffixUrl.GET_GIFT_URL + "?state=" + openMachine.getState() + "&isLogin=" + login);
            }
        });

        // finish() runs as soon as the request is queued, so the scanner closes before any
        // response arrives. The success callback still starts the web page with this activity as
        // its context.
        activity.finish();
    }
}
