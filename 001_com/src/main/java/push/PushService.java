package push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushService extends IProvider {
    void handlePushInfo(Context context, String pushContent);

    String getToken();

    void setToken(String token);

    void upLoadTokenAlias(Context context);
}
