/*
 * Full-screen video ad that chooses a third-party adapter from the ad-position config, and retries
 * with another configured source when a load fails. setAdapter turns the platform string into an
 * adapter, passes on its params and links it back to this object; loadAd and showAd only delegate.
 * onAdLoadFail records each failing ad id in errorIdCache and asks ZjSdkConfig.getAdConfigLunXun
 * for a replacement, loading it unless none was found. An id that fails a second time sends its
 * error to the listener.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.adapter.bd.BdFullScreenVideoAdapter;
import com.zj.zjsdk.adapter.common.AdLoadFailNotifier;
import com.zj.zjsdk.adapter.gdt.GdtFullScreenVideoAdapter;
import com.zj.zjsdk.adapter.ks.KsFullScreenVideoAdapter;
import com.zj.zjsdk.adapter.mtg.MtgFullScreenVideoAdapter;
import com.zj.zjsdk.adapter.sig.SigFullScreenVideoAdapter;
import com.zj.zjsdk.adapter.tt.TtFullScreenVideoAdapter;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.base.FullScreenVideoAdBase;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjFullScreenVideoAd extends FullScreenVideoAdBase implements AdLoadFailNotifier.AdLoadFailListener
{
    private FullScreenVideoAdBase adapter;
	/**
	 * Ad ids that have already failed once; finding an id here on a later failure ends the
	 * retrying.
	 */
	HashSet<String> errorIdCache;
	/**
	 * Becomes true when a fallback lookup yields no valid config; executeLoad then does not call
	 * loadAd.
	 */
	boolean isError = false;
	
    /**
     * @param activity     全屏视频展示所依附的Activity
     * @param zjAdId 广告位ID
     * @param adListener   监听接口，请参见ZjFullScreenVideoAdListener的定义
     */
    public ZjFullScreenVideoAd(Activity activity, String zjAdId, ZjFullScreenVideoAdListener adListener)
    {
        super(activity, zjAdId, adListener);

        if(this.errorIdCache == null)
        	this.errorIdCache = new HashSet<String>();

        ZjSdkConfig.AdConfig adcfg = ZjSdkConfig.instance().getAdConfig(zjAdId, this.adType);
        setAdapter(adcfg,null);
    } 
    /**
     * Rebuilds the adapter from the fallback config. For example, after id "A" fails, the cache
     * holds {A} and the lookup receives it together with the failed platform.
     */
    private void executeLoad(String errorAdId, String errorPlatform,
			ZjAdError adError) {
		ZjSdkConfig.AdConfig newConfig = ZjSdkConfig.instance().getAdConfigLunXun(this.posId, this.adType, this.errorIdCache, errorPlatform);
		setAdapter(newConfig, adError);
		if(!this.isError)
		{
            loadAd();
		}
	}
    /**
     * With ade null, a missing or invalid config reports 999999 through onZjAdError. With a
     * fallback error, the original error goes directly to adListener and isError is set.
     */
    private void setAdapter(ZjSdkConfig.AdConfig adcfg, ZjAdError ade)
    {
        if (adcfg != null && adcfg.isValid()) {
        // Names are matched exactly and case-sensitively, and "gdt" and "GDT2" map to the same
        // adapter. Any unlisted name leaves adapter null, which is reported as 999997.
        switch (adcfg.platform)
        {
        case "ks":
            Log.d("test", "ZjFullScreenVideoAd.ks="+adcfg.adId);
            if (adcfg.initSwitch == 1) {
                ZjSdk.initKs(getActivity().getApplicationContext());
            }
            adapter = new KsFullScreenVideoAdapter(getActivity(), adcfg.adId, adListener);
            break;
        case "gdt":
        case "GDT2":
            Log.d("test", "ZjFullScreenVideoAd.gdt="+adcfg.adId);
            adapter = new GdtFullScreenVideoAdapter(getActivity(), adcfg.adId, adListener);
            break;
        case "TT":
            Log.d("test", "ZjFullScreenVideoAd.tt="+adcfg.adId);
            adapter = new TtFullScreenVideoAdapter(getActivity(), adcfg.adId, adListener);
            break;
        case "BD":
            Log.d("test", "ZjFullScreenVideoAd.BD="+adcfg.adId);
            adapter = new BdFullScreenVideoAdapter(getActivity(), adcfg.adId, adListener);
            break;
        case "MTG":
        	// Stays empty unless params is present and yields "unitID".
        	String unitID = "";
            try {
    			if(adcfg.params != null)
    				unitID = adcfg.params.optString("unitID");
    		} catch (Exception e1) {
    			
    		}
            adapter = new MtgFullScreenVideoAdapter(getActivity(), adcfg.adId,unitID, adListener);
            break;
		case "sig":
			Log.d("test", "ZjFullScreenVideoAd.sig="+adcfg.adId);
			adapter = new SigFullScreenVideoAdapter(getActivity(), adcfg.adId, adListener);
			break;
            default:
            adapter = null;
            break;
        } 
        if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
        	((ExtraConfigurable)adapter).setExtra(adcfg.params);
        }
        // Marks the new adapter as loading, and enables the confirm dialog only when confirmDialog
        // equals 1.
        if (adapter != null) {
        	adapter.setPlatAndId(adcfg.platform, this.posId);
        	adapter.adapterListener = this;
			adapter.isAdLoading = true;
			adapter.confirm_dialog = adcfg.confirmDialog == 1;
        }
		else 
		{
			Log.d("test", "ZjFullScreenVideoAd.adapter == null" );
			onZjAdError(new ZjAdError(999997, "Platform not support"));
		}
		return;
		} else {
			if(ade != null) {
				this.isError = true;
				adListener.onZjAdError(ade);
				return;
			}
			onZjAdError(new ZjAdError(999999, "未找到广告位"));
		}
    }
	@Override
	public void loadAd(){
        if (adapter != null) {
            adapter.loadAd();
        }
	}
	@Override
	public void onAdLoadFail(String errorAdId, String errorPlatform,
			ZjAdError adError){
		// A first failure of an id triggers one fallback; a repeat failure of the same id is
		// reported instead.
		if(!this.errorIdCache.contains(errorAdId))
		{
			this.errorIdCache.add(errorAdId);
			executeLoad(errorAdId, errorPlatform, adError);
		}else
		{
			onZjAdError(adError);
		}
	}
	@Override
	public void showAd(){
        if (adapter != null) {
            adapter.showAd();
        }
	}
}
