package arouterservice;

import com.alibaba.android.arouter.facade.template.IProvider;

import user.data.UserVipInfo;

public interface VipService extends IProvider {
    UserVipInfo getUserVipInfo();
}
