package h5;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineService extends IProvider {
    void openUserHomePage(String targetId);
}
