package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog.DownloadSuperviseDialog;

/** The landing page's download dialog under the ad server's experiment 822775: the download supervise dialog. */
public class AltSuperviseDialog extends DownloadSuperviseDialog {
    public AltSuperviseDialog(Context context, AdsObject adsObject) {
        super(context, adsObject);
    }
}
