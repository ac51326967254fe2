// Stand-in for XPopup 1.x (com.lxj.xpopup.interfaces.XPopupCallback): told when a popup shows and when it goes away.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
