package com.telrono.advlib.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrono.advlib.__remote__.core.MultiAdObject;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.IdConfig;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.core.ICliBundle;

/** The container a banner ad is rendered into. */
public class ADBanner extends FrameLayout {
    public ADBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the bundle's ad ("ad_json") as MultiAdObject draws a banner, with a close button ("image_close") that the host handles. */
    public void UpdateView(ICliBundle bundle) {
        new MultiAdObject(JsonParser.fromJsonString(bundle.tbundle.getString("ad_json"), AdsObject.class)).bindView(this, null);
        ImageView close = new ImageView(getContext());
        close.setId(IdConfig.getInstance().idOf("image_close"));
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }
}
