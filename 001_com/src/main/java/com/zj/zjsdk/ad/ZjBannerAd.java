/*
 * Public banner ad that picks a third-party adapter from the ad-position config, and falls back to
 * another configured source when loading fails. setAdapter maps the config's platform string to an
 * adapter, passes on its params and links the adapter back to this object. loadAD, setRefresh and
 * setBannerContainer then delegate to that adapter. When onAdLoadFail reports a failure, the
 * failed ad id is recorded in errorIdCache and ZjSdkConfig.getAdConfigLunXun is asked for a
 * replacement, which is built and loaded. A second failure of the same id, or no replacement
 * config, sends the error to the listener.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.adapter.bd.BdBannerAdapter;
import com.zj.zjsdk.adapter.common.AdLoadFailNotifier;
import com.zj.zjsdk.adapter.gdt.GdtBannerAdapter;
import com.zj.zjsdk.adapter.ks.KsBannerAdapter;
import com.zj.zjsdk.adapter.mtg.MtgBannerAdapter;
import com.zj.zjsdk.adapter.tt.TtBannerAdapter;
import com.zj.zjsdk.adapter.zj.ZjBannerAdapter;
import com.zj.zjsdk.base.BannerAdBase;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjBannerAd extends BannerAdBase implements AdLoadFailNotifier.AdLoadFailListener
{
    /**
     * Current platform adapter. It is null when the platform is unsupported or no config was
     * found, which makes the delegating methods no-ops.
     */
    private BannerAdBase adapter;
    ViewGroup viewGroup; 
	/**
	 * Ad ids that have already failed once; consulted by onAdLoadFail and handed to
	 * getAdConfigLunXun.
	 */
	HashSet<String> errorIdCache;
	/**
	 * Set when a fallback lookup finds no valid config; executeLoad then skips loading.
	 */
	boolean isError = false;
    /**
     * @param activity     广告展示所依附的Activity
     * @param zjAdId 广告位ID
     * @param adListener   监听接口，请参见ZjBannerAdListener的定义
     */
    public ZjBannerAd(Activity activity, String zjAdId, ZjBannerAdListener adListener, ViewGroup viewGroup)
    {
        super(activity, zjAdId, adListener);
        if(this.errorIdCache == null)
        	this.errorIdCache = new HashSet<String>();
        this.viewGroup = viewGroup;
        // Kept in both fields: bannerContainer decides which adapter constructor setAdapter uses,
        // and viewGroup is what executeLoad hands to a replacement adapter.
        this.bannerContainer = viewGroup;
        AdPreloader.instance().preload(zjAdId);
        ZjSdkConfig.AdConfig adcfg = ZjSdkConfig.instance().getAdConfig(zjAdId, this.adType);
        setAdapter(adcfg, null);
    } 
    public ZjBannerAd(Activity activity, String zjAdId, ZjBannerAdListener adListener)
    {
        this(activity, zjAdId, adListener, null);
    } 
    /**
     * ade is null on the first lookup and holds the adapter's load error during fallback. It
     * decides which error the listener sees when adcfg is missing or invalid.
     */
    private void setAdapter(ZjSdkConfig.AdConfig adcfg, ZjAdError ade)
    {
        if (adcfg != null && adcfg.isValid()) {

            Log.d("test", "ZjBannerAd.adConfig.platform="+adcfg.platform);
        // Platform names are matched exactly and case-sensitively, and "gdt" and "GDT2" share one
        // adapter. Each branch uses the container constructor only when a container was given.
        switch (adcfg.platform)
        {
        case "ks":
            Log.d("test", "ZjBannerAd.ks");
            if (adcfg.initSwitch == 1) {
                ZjSdk.initKs(getActivity().getApplicationContext());
            }
			if (bannerContainer != null)
            	adapter = new KsBannerAdapter(getActivity(), adcfg.adId, adListener, bannerContainer);
			else
            	adapter = new KsBannerAdapter(getActivity(), adcfg.adId, adListener);
            break;
           
        case "gdt":
        case "GDT2":
            Log.d("test", "ZjBannerAd.gdt");
			if (bannerContainer != null)
            	adapter = new GdtBannerAdapter(getActivity(), adcfg.adId, adListener, bannerContainer);
			else
            	adapter = new GdtBannerAdapter(getActivity(), adcfg.adId, adListener);
            break;
        case "TT":
            Log.d("test", "ZjBannerAd.tt");
			if (bannerContainer != null)
            	adapter = new TtBannerAdapter(getActivity(), adcfg.adId, adListener, bannerContainer);
			else
            	adapter = new TtBannerAdapter(getActivity(), adcfg.adId, adListener);
			break;
		case "ZJ":
            Log.d("test", "ZjBannerAd.ZJ");
			if (bannerContainer != null)
            	adapter = new ZjBannerAdapter(getActivity(), adcfg.adId, adListener, bannerContainer);
			else
            	adapter = new ZjBannerAdapter(getActivity(), adcfg.adId, adListener);
			break;
			case "BD":
	            Log.d("test", "ZjBannerAd.BD");
				if (bannerContainer != null)
	            	adapter = new BdBannerAdapter(getActivity(), adcfg.adId, adListener, bannerContainer);
				else
	            	adapter = new BdBannerAdapter(getActivity(), adcfg.adId, adListener);
				break;
        case "MTG":
        	// unitID stays empty when params is null or reading it throws.
        	String unitID = "";
            try {
    			if(adcfg.params != null)
    				unitID = adcfg.params.optString("unitID");
    		} catch (Exception e1) {
    			
    		}
			if (bannerContainer == null)
            	adapter = new MtgBannerAdapter(getActivity(), adcfg.adId,unitID, adListener);
			else
            	adapter = new MtgBannerAdapter(getActivity(), adcfg.adId, unitID, adListener, bannerContainer);
			break;
            default:
            adapter = null;
            break;
        }
        // Adapters that accept extra settings receive the raw params object from the config.
        if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
        	((ExtraConfigurable)adapter).setExtra(adcfg.params);
        }
        if (adapter != null) {
        	adapter.setPlatAndId(adcfg.platform, this.posId);
        	// This object, an AdLoadFailListener, becomes the adapter's listener, which is how a
        	// failed load can come back to onAdLoadFail.
        	adapter.adapterListener = this;
			adapter.isAdLoading = true;
			adapter.confirm_dialog = (adcfg.confirmDialog == 1);
        }
		else 
		{
			Log.d("test", "ZjBannerAd.adapter == null" );
			onZjAdError(new ZjAdError(999997, "Platform not support"));
		}
		return;
		} else {
			// Fallback path with no usable config: the original adapter error goes straight to
			// adListener, and isError stops executeLoad from reloading.
			if(ade != null) {
				this.isError = true;
				Log.d("test", "ZjBannerAd.adapter == adError" );
				adListener.onZjAdError(ade);
				return;
			}
			onZjAdError(new ZjAdError(999999, "未找到广告位"));
		}
    }
	@Override
	public void setBannerContainer(ViewGroup vg)
	{
		this.viewGroup = vg;
		if(adapter != null)
			adapter.setBannerContainer(vg);
	}
	@Override
	public void loadAD(){
        if (adapter != null) {
            adapter.loadAD();
        }
	}
	@Override
	public void onAdLoadFail(String errorAdId, String errorPlatform,
			ZjAdError adError){
		// Example: when id "A" fails first, the set becomes {A} and a replacement is loaded. If
		// "A" is reported again, the error is passed on instead of retrying.
		if(!this.errorIdCache.contains(errorAdId))
		{
			this.errorIdCache.add(errorAdId);
			executeLoad(errorAdId, errorPlatform, adError);
		}else
		{
			onZjAdError(adError);
		}
	}
	private void executeLoad(String errorAdId, String errorPlatform,
			ZjAdError adError) {
		ZjSdkConfig.AdConfig newConfig = ZjSdkConfig.instance().getAdConfigLunXun(this.posId, this.adType, this.errorIdCache, errorPlatform);
		setAdapter(newConfig, adError);
		// Re-applies the container recorded in viewGroup to the freshly built adapter.
		setBannerContainer(this.viewGroup);
		if(!this.isError)
		{
            Log.d("test", "ZjBannerAd.adapter == adError=false" );
            loadAD();
		}
	}
	@Override
	public void setRefresh(int second){
        if (adapter != null) {
            adapter.setRefresh(second);
        }
	}
}
