// Stand-in for XPopup 1.x (com.lxj.xpopup.XPopup): collects how a popup is to be shown, then shows it.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private PartShadowPopupView popup;
    private View atView;
    private boolean autoOpenSoftInput;
    private XPopupCallback callback;

    private XPopup() {
    }

    public static XPopup get(Context context) {
        return new XPopup();
    }

    public XPopup asCustom(PartShadowPopupView popup) {
        this.popup = popup;
        return this;
    }

    public XPopup atView(View view) {
        atView = view;
        return this;
    }

    public XPopup autoOpenSoftInput(boolean open) {
        autoOpenSoftInput = open;
        return this;
    }

    public XPopup setPopupCallback(XPopupCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        popup.show(atView, autoOpenSoftInput, callback);
    }
}
