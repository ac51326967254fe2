/*
 * Applies the generic view properties, then an off-screen page limit taken from the IViewPager
 * description, to an androidx ViewPager.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.helper;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.IViewPager;

public class ViewPagerHelper extends ViewHelper{

    protected IViewPager baseView;
    protected ViewPager view;

    public ViewPagerHelper(IView iView, View view) {
        super(iView, view);
        baseView = (IViewPager) iView;
        this.view = (ViewPager)view;
    }

    @Override
    public void setViewProperties() {
        super.setViewProperties();
        setOffscreenPageLimit();
    }

    /**
     * The limit arrives as a string. Null or empty values are skipped, a non-numeric value is
     * silently ignored, and zero or negative numbers leave the pager's current limit unchanged.
     * For example, "2" sets the limit to 2, and "0" does nothing.
     */
    private void setOffscreenPageLimit(){
        String offset = baseView.getOffscreenPageLimit();
        if (!TextUtils.isEmpty(offset)){
            try{
                int of = Integer.parseInt(offset);
                if(of > 0)
                    view.setOffscreenPageLimit(of);
            }catch (Throwable e){

            }
        }
    }
}
