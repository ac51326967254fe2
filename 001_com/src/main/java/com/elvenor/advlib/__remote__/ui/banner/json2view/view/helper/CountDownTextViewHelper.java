/*
 * Extends the text-view helper so that, after the inherited text properties are applied, the
 * countdown view is initialised with the ads object and the configured text from its IView
 * description.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.helper;

import android.view.View;

import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.ICountDownTextView;
import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.CountDownTextView;

public class CountDownTextViewHelper extends TextViewHelper{

    CountDownTextView downTextView;
    ICountDownTextView iCountDownTextView;

    public CountDownTextViewHelper(IView iView, View view) {
        super(iView, view);
        // Both casts throw ClassCastException in the constructor unless the view is a
        // CountDownTextView and the description is an ICountDownTextView.
        downTextView = (CountDownTextView) view;
        iCountDownTextView = (ICountDownTextView) iView;
    }

    @Override
    public void setViewProperties() {
        // The base properties are applied first, then init runs before the ads object and the text
        // are set on the countdown view.
        super.setViewProperties();
        if (downTextView != null) {
            downTextView.init();
            downTextView.setAdsObject(iCountDownTextView.getAdsObject());
            downTextView.setAutoDefineText(iCountDownTextView.getText());
        }
    }
}
