/*
 * Builds a swipeable banner carousel for one slot. A styled layout is built from the slot's style
 * config and handed to the caller. Then one banner view per bundle is placed in a pager inside the
 * layout's "rootView" group. Each banner's close image reports an event to the state listener with
 * the bundle's ad slot id. A token in the first bundle's exp_feature string switches autoplay.
 */
package com.telrono.advlib.__remote__.ui.aggregate.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrono.advlib.__remote__.core.proto.util.MacroUtil;
import com.telrono.advlib.__remote__.ui.aggregate.BaseAggregateAd;
import com.telrono.advlib.__remote__.ui.aggregate.viewpager.BannerViewPager;
import com.telrono.advlib.__remote__.ui.aggregate.viewpager.ViewPagerAdapter;
import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;
import com.telrono.advlib.__remote__.ui.banner.json2view.bean.JsonStyleBean;
import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.core.ICliBundle;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.ui.banner.ADBanner;

import java.util.ArrayList;
import java.util.List;

public class AggregateScrollBannersView extends BaseAggregateAd {
    private static final String TAG = "AggregateScrollBannersView";

    private ViewGroup container;

    public AggregateScrollBannersView(Context context, List<ICliBundle> bundles, String slotId) {
        super(context, bundles, slotId);
    }

    public AggregateScrollBannersView(Context context, List<ICliBundle> bundles, String slotId, IMultiAdObject.ADStateListener l) {
        super(context, bundles, slotId, l);
    }
    @Override
    public void createView(JsonViewBuilder.Callback callback) {
        JsonStyleBean jsonStyleBean = StyleConfig.findStyleById(slotId);
        if (jsonStyleBean != null) {
            JsonViewBuilder jsonViewBuilder = new JsonViewBuilder(context, null, null);
            View target = jsonViewBuilder.build(jsonStyleBean);

            if (target != null) {
                callback.onSuccess(target);

                View child = jsonViewBuilder.findView("rootView");
                if (child instanceof ViewGroup) {
                    container = (ViewGroup) child;
                    addBanners(bundles);
                }
            }
        }
    }

    /**
     * Banners keep the order of the bundle list. An empty list still adds a pager, with no pages.
     */
    private void addBanners(List<ICliBundle> bundles){
        List<View> lists = new ArrayList<>();
        for (int i = 0; i < bundles.size(); i++) {
            View banner = createBannerView(bundles.get(i));
            lists.add(banner);
        }

        String expFeature = "";

        // Only the first bundle's exp_feature is read. It stays empty when the list is empty or
        // that bundle has no tbundle.
        if (!bundles.isEmpty() && bundles.get(0).tbundle != null) {
            expFeature = bundles.get(0).tbundle.getString("exp_feature","");
        }

        BannerViewPager viewPager = new BannerViewPager(context);
        // Autoplay is off when the feature string contains the token. Otherwise it is on,
        // including when the string is empty.
        viewPager.setAutoPlay(!MacroUtil.containsToken(expFeature,"822486"));
        viewPager.bindAdapter(new ViewPagerAdapter(lists));

        container.addView(viewPager);
    }

    private View createBannerView(final ICliBundle cliBundle){
        final ADBanner banner = new ADBanner(context,null);
        banner.UpdateView(cliBundle);

        ImageView closeButton = (ImageView) AdBannerHelper.findViewByKey(banner,"image_close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing without a state listener. With one, event code 2 is sent with
                // the slot id under the key "adslot_id"; the id is empty if the bundle or its
                // tbundle is null.
                if (stateListener != null) {

                    String adslotid = "";
                    if (cliBundle != null && cliBundle.tbundle != null) {
                        adslotid = cliBundle.tbundle.getString("adslotid");

                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("adslot_id",adslotid);

                    stateListener.onAdEvent(2,bundle);
                }
            }
        });

        return banner;
    }
}
