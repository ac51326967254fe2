package com.zennerix.framework.base;

/** Result of ActivityBase.bindWeChat. */
public interface BindeWechatListener {
    void onSuccess();

    void onFaile();
}
