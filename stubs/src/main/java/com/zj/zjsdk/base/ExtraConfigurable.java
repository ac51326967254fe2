// Stand-in for the ZJ ad SDK (com.zj): adapters that take extra placement settings.
package com.zj.zjsdk.base;

import org.json.JSONObject;

public interface ExtraConfigurable {
    void setExtra(JSONObject extra);

    void setExtraConfig(JSONObject config);

    void setParams(JSONObject params);
}
