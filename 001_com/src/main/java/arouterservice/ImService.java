package arouterservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ImService extends IProvider {
    void refreshUserInfo();

    void connect(String token, IConnectListener iConnectListener);

    void refreshOtherUserInfo(String userId, String name, String portraitUri);

    void getTokenThenConnect(IConnectListener iConnectListener);

    void getTokenThenConnect();

    void setMyExtensionModule();
}
