package com.test.ad.demo.gdt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.anythink.network.gdt.GDTDownloadFirmInfo;

/** Asks the user to confirm an ad's app download: the app's info page, with 取消 and 确认. */
public class DownloadApkConfirmDialogWebView extends Dialog {
    private final String appInfoUrl;
    private final GDTDownloadFirmInfo.ConfirmCallBack callBack;

    public DownloadApkConfirmDialogWebView(Context context, String appInfoUrl, GDTDownloadFirmInfo.ConfirmCallBack callBack) {
        super(context);
        this.appInfoUrl = appInfoUrl;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        WebView page = new WebView(getContext());
        page.loadUrl(appInfoUrl);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (callBack != null) callBack.onCancel();
            dismiss();
        });
        Button confirm = new Button(getContext());
        confirm.setText("确认");
        confirm.setOnClickListener(v -> {
            if (callBack != null) callBack.onConfirm();
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }
}
