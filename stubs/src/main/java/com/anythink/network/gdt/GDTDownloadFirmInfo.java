// Stand-in for the AnyThink (TopOn) GDT adapter's download confirmation: the app-info page and the callback to confirm.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public String appInfoUrl;
    public ConfirmCallBack confirmCallBack;

    public interface ConfirmCallBack {
        void onConfirm();

        void onCancel();
    }
}
