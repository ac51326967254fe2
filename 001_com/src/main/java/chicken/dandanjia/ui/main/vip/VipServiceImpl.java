package chicken.dandanjia.ui.main.vip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennerix.framework.data.pojo.CommonResult;

import arouterservice.VipService;
import chicken.dandanjia.net.ApiServer;
import location.LocationManage;
import net.CommonHttpResponse;
import net.NetManage;
import user.data.UserVipInfo;

/** The user's VIP state for the selected city: the last answer of the server, asked again on each read. */
@Route(path = "/arouterservice/VipService")
public class VipServiceImpl implements VipService {
    private UserVipInfo userVipInfo;

    @Override
    public void init(Context context) {
        refresh();
    }

    @Override
    public UserVipInfo getUserVipInfo() {
        refresh();
        return userVipInfo;
    }

    private void refresh() {
        NetManage.getInstance().getApiServer(ApiServer.class).getUserVipInfo(LocationManage.getInstance().getSelectCityCode())
                .enqueue(new CommonHttpResponse<UserVipInfo>() {
                    @Override
                    public void onSuccessed(CommonResult<UserVipInfo> commonResult) {
                        userVipInfo = commonResult.getResult();
                    }
                });
    }
}
