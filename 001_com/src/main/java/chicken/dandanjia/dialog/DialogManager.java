/*
 * Implements the routed dialog service by sending guide-dialog open and close requests to the
 * server and passing the boolean in the response to a listener. Both calls use API version "v1"
 * with the caller's type and run asynchronously through enqueue; init only stores a Context.
 */
package chicken.dandanjia.dialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import arouterservice.DialogService;

import com.melnonex.api.apiserver.DialogApiServer;
import com.zennerix.framework.data.pojo.CommonResult;

import net.CommonHttpResponse;
import net.NetManage;

@Route(path = "/arouterservice/DialogService")
public class DialogManager implements DialogService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void doGuideDialogOpen(int type, final DialogActionListener listener) {
        NetManage.getInstance().getApiServer(DialogApiServer.class).doGuideDialogOpen("v1", type)
                .enqueue(new CommonHttpResponse<Boolean>() {
                    @Override
                    public void onSuccessed(CommonResult<Boolean> result) {
                        // The listener is called only from onSuccessed, so a request that ends any
                        // other way never reaches it; a null listener throws here.
                        listener.netResult(result.getResult());
                    }
                });
    }

    @Override
    public void doGuideDialogClose(int type, final DialogActionListener listener) {
        NetManage.getInstance().getApiServer(DialogApiServer.class).doGuideDialogClose("v1", type)
                .enqueue(new CommonHttpResponse<Boolean>() {
                    @Override
                    public void onSuccessed(CommonResult<Boolean> result) {
                        listener.netResult(result.getResult());
                    }
                });
    }
}
