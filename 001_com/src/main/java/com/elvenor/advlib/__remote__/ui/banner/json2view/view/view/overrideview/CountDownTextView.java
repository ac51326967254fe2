/*
 * Text view that shows a countdown number and lowers it by one when an ad event of type 40 arrives
 * with the same search id as its ad. init registers it with the shared event center, and setting a
 * format string reads the starting number from the text already shown. A matching event posts the
 * decrement to the UI thread and then unregisters, so the view counts down at most once per
 * registration.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvenor.advlib.__remote__.core.proto.response.AdsObject;
import com.elvenor.advlib.__remote__.framework.DownloadManUtils.thread.UiThreadPoster;
import com.elvenor.advlib.__remote__.ui.incite.AdEvent;
import com.elvenor.advlib.__remote__.ui.incite.AdEventCenter;

import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountDownTextView extends androidx.appcompat.widget.AppCompatTextView implements Observer {
    private int mCurrentNum;
    private AdsObject mAdsObject;
    private String mFormatStr;

    /**
     * Strips every non-digit from the displayed text and parses what is left, so a shown text of
     * "Skip 5s" gives 5. If no digits remain, parsing throws, the error is printed and mCurrentNum
     * keeps its previous value.
     */
    private void getCurrentNumFromStr() {
        try {
            final String text = getText().toString();
            Pattern p = Pattern.compile("[^0-9]");
            Matcher m = p.matcher(text);
            mCurrentNum = Integer.parseInt(m.replaceAll("").trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(){
        AdEventCenter.getInstance().register(this);
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public void setAdsObject(AdsObject adsObject){
        this.mAdsObject = adsObject;
    }

    /**
     * Null or empty text is ignored. The format must accept one integer, since update formats it
     * with the new count; the starting count comes from the current text, not from this argument.
     */
    public void setAutoDefineText(String text){
        if(TextUtils.isEmpty(text)){
            return;
        }
        mFormatStr = text;
        getCurrentNumFromStr();
    }

    /**
     * Events are ignored until setAdsObject has been called, and only String data of type 40 whose
     * value equals the ad's search_id is acted on.
     */
    @Override
    public void update(Observable o, Object arg) {
          if(mAdsObject == null){
              return;
          }
            AdEvent ae = (AdEvent) arg;
            if (ae.data instanceof String) {
                String adsSearchId = (String) ae.data;
                if (ae.type == 40) {
                    if(TextUtils.equals(adsSearchId,mAdsObject.search_id)){
                      UiThreadPoster.getHandler().post(new Runnable(){
                          @Override
                          public void run() {
                              // A count already at zero is left as it is, but the view still
                              // unregisters.
                              if (mCurrentNum > 0) {
                                  mCurrentNum -= 1;
                                  String text = String.format(mFormatStr, mCurrentNum);
                                  CountDownTextView.this.setText(text);
                              }
                              AdEventCenter.getInstance().unregister(CountDownTextView.this);
                          }
                      });
                    }
                }
            }
    }

}
