/*
 * Bridges page JavaScript calls to several ad SDKs and a few device helpers: each public jsmethod_
 * method reads its arguments from the UZModuleContext and either answers at once through success()
 * or keeps the context so that a later SDK listener can answer. The interstitial and reward-video
 * slots follow an init, then load, then show order. Init builds the ad object and its listener,
 * and load and show store the caller's context in that slot's static field for the listener to
 * reply through. The icon and banner methods build a view, place it with insertViewToCurWindow at
 * the given x/y/w/h, and keep it in a static field so that a later show or close can remove it.
 * The rest persist settings in SharedPreferences, show an alert, start DemoActivity (optionally
 * for a result delivered in onActivityResult), vibrate, or add a sliding text view.
 */
package com.test.ad.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.banner.api.ATNativeBannerListener;
import com.anythink.nativead.banner.api.ATNativeBannerSize;
import com.anythink.nativead.banner.api.ATNativeBannerView;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.telrono.advlib.api.FenmeTorAdManager;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;
import com.test.ad.demo.gdt.DownloadApkConfirmDialogWebView;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad objects, pending contexts and placed views are static, so every instance of this module
 * shares them. A slot initialised through one instance is the slot that a load, show or close
 * through another instance reaches, and a newer call replaces what an older one stored.
 */
public class APIModuletopon_new extends UZModule {

	/**
	 * Converts density-independent units to pixels, rounding to the nearest pixel by adding 0.5
	 * before the int cast truncates. Example: density 1.5 and dpValue 33 give 49.5 + 0.5 = 50.0,
	 * so 50. Only the banner's unused LinearLayout params go through it; every frameParam passes
	 * raw w, h, x and y.
	 */
	public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Fetched lazily on the first vibrate call and set back to null by stopVibrate, so the next
	 * vibrate fetches the service again.
	 */
	private Vibrator mVibrator;

	/**
	 * Pending reply for jsmethod_startActivityForResult. onActivityResult answers through it and
	 * then clears it; onClean also clears it.
	 */
	private UZModuleContext mJsCallback;

	/**
	 * Non-null while an alert is up, and used as a guard so that showAlert ignores calls until the
	 * button handler or onClean sets it back to null.
	 */
	private AlertDialog.Builder mAlert;

	/**
	 * Created once and reused by every addView call; removeView takes it off the window but keeps
	 * the instance.
	 */
	private MyTextView mMyTextView;


	/**
	 * Interstitial slots, assigned only by the matching chaping init method. The load and show
	 * methods dereference them without a null check, so init must run first; is_ad_ready checks
	 * for null and returns.
	 */
	static ATInterstitial mInterstitialAd1;

	static ATInterstitial mInterstitialAd2;

	/**
	 * Reward-video slots, assigned only by the matching rewardvideo init method; the same
	 * init-before-load rule applies as for the interstitials.
	 */
	static ATRewardVideoAd mRewardVideoAd1;

	static ATRewardVideoAd mRewardVideoAd2;

	static ATRewardVideoAd mRewardVideoAd3;

	String mCurrentPlacementName;

	/**
	 * Each of these static contexts holds the single pending JS callback for one ad slot. The load
	 * and show methods overwrite it, and the first listener event that reports to JS nulls it. So
	 * only one of loaded, load failure, video end, closed or reward reaches JS per load or show call.
	 */
	static UZModuleContext m_chaping_context1;

	static UZModuleContext m_chaping_context2;

	static UZModuleContext m_reward_context1;

	static UZModuleContext m_reward_context2;

	static UZModuleContext m_reward_context3;

	/**
	 * Context captured when slot 2 or 3 is initialised. The show method for that slot casts it to
	 * Activity and shows on it, instead of using the context current at show time.
	 */
	static Context m_p_reward_context2;

	static Context m_p_reward_context3;

	/**
	 * The container of the icon ad currently placed in the window, or null when none is placed.
	 * icon_show and icon_close both remove it before dropping the reference.
	 */
	static RelativeLayout my_view_r;

	// Identifies the latest icon request; a load whose token no longer matches is not inserted.
	static Object my_view_token;

	/**
	 * Requests an icon ad at "msg" as slot id and places it asynchronously at x/y with size w/h.
	 * JS hears back only on clicks, through this same moduleContext; a load failure or a null
	 * request sends nothing. "fixed" is read but not used by this method.
	 */
	public void jsmethod_telrono_icon_show(UZModuleContext moduleContext){
		final AdRequestParam param;
		final String adslotId = moduleContext.optString("msg");

		final String rewardDes = moduleContext.optString("title");
		final int x = moduleContext.optInt("x");
		final int y = moduleContext.optInt("y");

		int __w = moduleContext.optInt("w");
		int __h = moduleContext.optInt("h");
		int fixed = moduleContext.optInt("fixed");

		// A missing or zero size falls back to 100 in each dimension independently. Example: w=0,
		// h=60 gives a 100 by 60 frame.
		int w = __w;
		if(__w==0){
			w = 100;
		}
		int h = __h;
		if(__h==0){
			h = 100;
		}

		// Removes the previous icon now, so that between this call and the new load nothing from
		// the old request stays on screen.
		if(my_view_r!=null){
			removeViewFromCurWindow(my_view_r);
			my_view_r = null;
		}
		// A fresh token marks this call as the latest. A later icon_show or icon_close replaces or
		// clears my_view_token, which makes this request's onADLoaded return without inserting
		// anything.
		final Object token = new Object();
		my_view_token = token;

		final String frameName = moduleContext.optString("frameName");

		Log.i("fenmetor","++++++++++++++++++++++:"+w);
		Log.i("fenmetor","++++++++++++++++++++++:"+h);
		// Size and margins are used as given, not converted with dip2px.
		final RelativeLayout.LayoutParams frameParam =
				new RelativeLayout.LayoutParams(w,h);
		frameParam.leftMargin = x;
		frameParam.topMargin = y;

		Bundle bundle= new Bundle();
		bundle.putString("reward_des",rewardDes);
		// The "title" argument travels to the SDK in the extra bundle under "reward_des". The
		// listener below is the only path by which a loaded ad reaches the window.
		param = new AdRequestParam.Builder()
				.adslotID(adslotId)
				.adType(11)
				.adLoadListener(new AdRequestParam.ADLoadListener() {
					@Override
					public void onADLoaded(final IMultiAdObject ad) {
						Log.i("fenmetor","onADLoaded... ...");
						String title = ad.getTitle();
						List<String> urls = ad.getImageUrls();
						Pair<Integer, Integer> mediaSize = ad.getMediaSize();
						int materialType = ad.getMaterialType();

						Log.i("fenmetor","title:" + title);
						Log.i("fenmetor","urls:" + urls);
						Log.i("fenmetor","materialType:" + materialType);
						Log.i("fenmetor","mediaSize:" + mediaSize);

						// The state listener is attached before the token check, so a stale ad
						// still logs its events. Only state 1 is logged, together with the slot id
						// from the bundle.
						ad.setADStateListener(new IMultiAdObject.ADStateListener() {
							@Override
							public void onAdEvent(int state, Bundle bundle) {
								if (state == 1) {
									String adSlotId = bundle.getString("adslot_id");
									Log.i("fenmetor","收到广告回调 事件:"+state+" " + "广告栏位：" + adSlotId);
								}
							}
						});

						// Drops a load that finished after a newer icon_show or an icon_close.
						// Without this check, two overlapping requests could both insert a view,
						// and a closed icon could reappear.
						if (token != my_view_token) {
							return;
						}
						// Clears any view still referenced under the current token before it is
						// overwritten, so no placed view is left without a reference.
						if (my_view_r != null) {
							removeViewFromCurWindow(my_view_r);
						}
						my_view_r = new RelativeLayout(context());
						my_view_r.setLayoutParams(frameParam);
						// The ad renders into the new container. Each click sends
						// {"qu_meng_click":1} through the moduleContext of the show call, so one
						// show call can produce several replies.
						ad.bindView(my_view_r, new IMultiAdObject.ADEventListener() {

							@Override
							public void onAdClick() {
								Log.i("fenmetor","onAdClick");
								JSONObject ret = new JSONObject();
								try {
									ret.put("qu_meng_click",1);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								moduleContext.success(ret,true);
							}

							@Override
							public void onADExposed() {
								Log.i("fenmetor","onAdShow");
							}

							@Override
							public void onAdFailed(String s) {
								Log.i("fenmetor","onAdFailed: " + s);
							}
						});

						// The last argument is always false here, whereas the banner passes one
						// derived from its "fixed" argument.
						insertViewToCurWindow(my_view_r, frameParam, frameName, false);

					}

					// Only logged; the JS caller receives no failure reply.
					@Override
					public void onAdFailed(String s) {
						Log.i("fenmetor","onAdFailed:"+s);
					}
				})
				.extraBundle(bundle)
				.build();
		// If the manager returns no request, nothing is invoked and the caller is never answered.
		final IMultiAdRequest request = FenmeTorAdManager.getInstance().createAdRequest();
		if (request != null) {
			request.invokeADV(param);
		}
	}

	/**
	 * Clearing the token first makes any load still in flight discard its ad, and then the placed
	 * icon, if any, is removed.
	 */
	public void jsmethod_telrono_icon_close(UZModuleContext moduleContext){
		my_view_token = null;
		if(my_view_r!=null){
			removeViewFromCurWindow(my_view_r);
			my_view_r = null;
		}
	}

	//存储
	public void jsmethod_kaiping_bu_liang(UZModuleContext moduleContext) {
		// Stores launch-ad settings in the "kaiping_ad_arr" preferences file. The two times are
		// always stored, while each packN/adN pair is stored only when adN is non-empty, so an
		// empty adN leaves that pair's earlier stored values in place.
		String kaiping_first_time = moduleContext.optString("first_time");
		String kaiping_sec_time = moduleContext.optString("sec_time");
		String pack1 = moduleContext.optString("pack1");
		String pack2 = moduleContext.optString("pack2");
		String pack3 = moduleContext.optString("pack3");
		String pack4 = moduleContext.optString("pack4");
		String ad1 = moduleContext.optString("ad1");
		String ad2 = moduleContext.optString("ad2");
		String ad3 = moduleContext.optString("ad3");
		String ad4 = moduleContext.optString("ad4");
		SharedPreferences sp = context().getSharedPreferences("kaiping_ad_arr", context().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The two times are committed here, even when all four ad values are empty.
		editor.putString("kaiping_first_time", kaiping_first_time);
		editor.putString("kaiping_sec_time", kaiping_sec_time);
		editor.commit();
		// Comparing ad1 with "" relies on optString returning a non-null string for a missing key.
		// packN is written only together with a non-empty adN, never on its own.
		if (!ad1.equals("")) {
			editor.putString("kaiping_pack1", pack1);
			editor.putString("kaiping_ad1", ad1);
			editor.commit();
		}
		if (!ad2.equals("")) {
			editor.putString("kaiping_pack2", pack2);
			editor.putString("kaiping_ad2", ad2);
			editor.commit();
		}
		if (!ad3.equals("")) {
			editor.putString("kaiping_pack3", pack3);
			editor.putString("kaiping_ad3", ad3);
			editor.commit();
		}
		if (!ad4.equals("")) {
			editor.putString("kaiping_pack4", pack4);
			editor.putString("kaiping_ad4", ad4);
			editor.commit();
		}

		// The reply echoes every input as received, including empty ones, so it can differ from
		// what is now stored. Example: ad2 "" after an earlier non-empty ad2 replies with "",
		// while the stored kaiping_ad2 keeps the old value.
		JSONObject ret = new JSONObject();
		try {
			ret.put("ret", 1);
			ret.put("kaiping_first_time", kaiping_first_time);
			ret.put("kaiping_sec_time", kaiping_sec_time);
			ret.put("kaiping_pack1", pack1);
			ret.put("kaiping_pack2", pack2);
			ret.put("kaiping_pack3", pack3);
			ret.put("kaiping_pack4", pack4);
			ret.put("kaiping_ad1", ad1);
			ret.put("kaiping_ad2", ad2);
			ret.put("kaiping_ad3", ad3);
			ret.put("kaiping_ad4", ad4);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, true);
	}

	/**
	 * Stores "msg" as the interval under "kaiping_jian_ge_time" only when it is greater than 5.
	 * Every outcome is answered through success(), with ret 1 for stored and ret 0 plus "err" for
	 * rejected.
	 */
	public void jsmethod_kaiping_set_time(UZModuleContext moduleContext) {
		long val = moduleContext.optLong("msg");
		// Strictly greater: 6 is stored, while 5, 0 and negative values are rejected and leave the
		// stored value unchanged.
		if (val > 5) {
			SharedPreferences sp = context().getSharedPreferences("kaiping_jian_ge_time", context().MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong("kaiping_jian_ge_time", val);

			editor.commit();

			JSONObject ret = new JSONObject();
			try {
				ret.put("ret", 1);
				ret.put("kaiping_jian_ge_time", val);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			moduleContext.success(ret, true);
		} else {
			JSONObject ret = new JSONObject();
			try {
				ret.put("ret", 0);
				ret.put("err", "must big than 5");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			moduleContext.success(ret, true);
		}
	}

	/**
	 * The banner currently placed in the window, or null. Replaced by every banner_show and
	 * cleared by banner_close.
	 */
	static ATNativeBannerView m_bannerView;

	/**
	 * Replaces any existing banner with a new one for unit "msg", places it hidden, and loads it;
	 * the banner becomes visible once the SDK reports a load. The JS caller receives no reply from
	 * any path.
	 */
	public void jsmethod_banner_show(UZModuleContext moduleContext){
		final String unitId;
		unitId = moduleContext.optString("msg");
		if(m_bannerView!=null){
			removeViewFromCurWindow(m_bannerView);
			m_bannerView = null;
		}
		m_bannerView = new ATNativeBannerView(context());
		final int x = moduleContext.optInt("x");
		final int y = moduleContext.optInt("y");

		final int __w = moduleContext.optInt("w");
		final int __h = moduleContext.optInt("h");
		final int fixed_int = moduleContext.optInt("fixed");
		// Only the exact value 1 enables fixed; 0, 2 or a missing argument all give false.
		boolean fixed = false;
		if(1==fixed_int){
			fixed = true;
		}
		final String frameName = moduleContext.optString("frameName");

		// A missing or zero width or height makes that dimension fill the parent, unlike the icon,
		// which defaults to 100.
		int w = ViewGroup.LayoutParams.MATCH_PARENT;
		if(__w!=0){
			w = __w;
		}
		int h = ViewGroup.LayoutParams.MATCH_PARENT;
		if(__h!=0){
			h = __h;
		}
		ATNativeBannerConfig nativeBannerConfig = new ATNativeBannerConfig();
		nativeBannerConfig.bannerSize = ATNativeBannerSize.BANNER_SIZE_AUTO;
		nativeBannerConfig.ctaBgColor = 0xff000000;

		// 设置banner的尺寸，背景色，广告视图所属的placementid并隐藏该view
		m_bannerView.setBannerConfig(nativeBannerConfig);

		m_bannerView.setUnitId(unitId);
		// Hidden until onAdLoaded, so that an empty or failed banner takes up no visible space.
		m_bannerView.setVisibility(View.GONE);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip2px(context(), w), dip2px(context(), h));
		layoutParams.topMargin = dip2px(context(), 1);
		m_bannerView.setBackgroundColor(Color.WHITE);

		// 设置布局属性
		RelativeLayout.LayoutParams frameParam =
				new RelativeLayout.LayoutParams(w,h);
		frameParam.leftMargin = x;
		frameParam.topMargin = y;

		// The view is inserted before the listener is set and before loading starts, so it sits in
		// the window, hidden, while the request runs.
		insertViewToCurWindow(m_bannerView, frameParam,frameName,fixed);

		// banner广告监听
		m_bannerView.setAdListener(new ATNativeBannerListener() {
			@Override
			public void onAdLoaded() {
				// The null check covers a banner_close that ran before the load finished. The
				// listener reads the static field, so it acts on whichever banner is current when
				// the event arrives.
				if (null != m_bannerView) {
					m_bannerView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAdError(String errorMsg) {}

			@Override
			public void onAdClick(ATAdInfo entity) {}

			@Override
			public void onAdClose() {}

			@Override
			public void onAdShow(ATAdInfo entity) {}

			@Override
			public void onAutoRefresh(ATAdInfo entity) {}

			@Override
			public void onAutoRefreshFail(String errorMsg) {}

		});

		// 请求广告
		m_bannerView.loadAd(null);

	}

	/**
	 * Removes the placed banner, if any. A later load event then finds m_bannerView null and does
	 * nothing.
	 */
	public void jsmethod_banner_close(UZModuleContext moduleContext){
		if(m_bannerView!=null){
			removeViewFromCurWindow(m_bannerView);
			m_bannerView = null;
		}
	}

	/**
	 * Opens SplashAdShowActivity with "msg" passed as the "placementId" extra. The JS caller
	 * receives no reply.
	 */
	public void jsmethod_splash_ad_show(UZModuleContext moduleContext){
		final String splash_id;
		splash_id = moduleContext.optString("msg");
		Intent intent = new Intent(context(), com.test.ad.demo.SplashAdShowActivity.class);
		intent.putExtra("placementId", splash_id);
		startActivity(  intent);
	}

	/**
	 * Creates interstitial slot 1 for placement "msg" and wires its listener to
	 * m_chaping_context1. Calling init again replaces the ad object, and the old object's pending
	 * events then answer nothing.
	 */
	public void jsmethod_chaping1_init(UZModuleContext moduleContext){
		final String placementId = moduleContext.optString("msg");
		mInterstitialAd1 = new ATInterstitial(context(), placementId);
		mInterstitialAd1.setAdListener(new ATInterstitialExListener() {
			@Override
			public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
				Log.i("chaping:", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
			}

			@Override
			public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {}

			@Override
			public void onInterstitialAdClicked(ATAdInfo entity) {}

			@Override
			public void onInterstitialAdShow(ATAdInfo entity) {}

			@Override
			public void onInterstitialAdLoaded() {
				// Each reporting event checks the pending context, answers once and clears it, so
				// whichever reporting event comes first gets the reply and later events find null.
				if (m_chaping_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context1.success(ret, true);
					m_chaping_context1 = null;
				}
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {
				if (m_chaping_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 0);
						// The "err" field carries the SDK's full error text, for the JS side to
						// log or show.
						ret.put("err", adError.getFullErrorInfo());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context1.success(ret, true);
					m_chaping_context1 = null;
				}
			}

			@Override
			public void onInterstitialAdClose(ATAdInfo entity) {
				if (m_chaping_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context1.success(ret, true);
					m_chaping_context1 = null;
				}
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo entity) {}

			// The end of an interstitial video is reported as {"reward":1}; a close that arrives
			// first sends its own payload instead.
			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo entity) {
				if (m_chaping_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context1.success(ret, true);
					m_chaping_context1 = null;
				}
			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {}

		});
	}

	/**
	 * Same wiring as slot 1, bound to mInterstitialAd2 and m_chaping_context2; here the deeplink
	 * callback does not log.
	 */
	public void jsmethod_chaping2_init(UZModuleContext moduleContext){
		final String placementId = moduleContext.optString("msg");
		mInterstitialAd2 = new ATInterstitial(context(), placementId);
		mInterstitialAd2.setAdListener(new ATInterstitialExListener() {
			@Override
			public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {}

			@Override
			public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {}

			@Override
			public void onInterstitialAdClicked(ATAdInfo entity) {}

			@Override
			public void onInterstitialAdShow(ATAdInfo entity) {}

			@Override
			public void onInterstitialAdLoaded() {
				if (m_chaping_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context2.success(ret, true);
					m_chaping_context2 = null;
				}
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {
				if (m_chaping_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 0);
						ret.put("err", adError.getFullErrorInfo());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context2.success(ret, true);
					m_chaping_context2 = null;
				}
			}

			@Override
			public void onInterstitialAdClose(ATAdInfo entity) {
				if (m_chaping_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context2.success(ret, true);
					m_chaping_context2 = null;
				}
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo entity) {}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo entity) {
				if (m_chaping_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_chaping_context2.success(ret, true);
					m_chaping_context2 = null;
				}
			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {}

		});
	}

	/**
	 * The context is stored before load() so that whichever listener event comes first can answer
	 * it. A second load before any event replaces the first caller, and that caller never gets a
	 * reply.
	 */
	public void jsmethod_chaping1_load(UZModuleContext moduleContext){
		m_chaping_context1 = moduleContext;
		mInterstitialAd1.load();
	}

	public void jsmethod_chaping2_load(UZModuleContext moduleContext){
		m_chaping_context2 = moduleContext;
		mInterstitialAd2.load();
	}

	/**
	 * Show reuses the pending-context field, so the reply to a show call comes from a later close
	 * or video-end event, not from show itself. context() must be an Activity or the cast throws.
	 */
	public void jsmethod_chaping1_show(UZModuleContext moduleContext){
		m_chaping_context1 = moduleContext;
		mInterstitialAd1.show((Activity) context());
	}

	public void jsmethod_chaping2_show(UZModuleContext moduleContext){
		m_chaping_context2 = moduleContext;
		mInterstitialAd2.show((Activity) context());
	}

	/**
	 * Returns without any reply when init has not run, so the JS callback is not invoked in that
	 * case.
	 */
	public void jsmethod_chaping1_is_ad_ready(UZModuleContext moduleContext){
		if(mInterstitialAd1==null){
			return ;
		}
		ATAdStatusInfo atAdStatusInfo = mInterstitialAd1.checkAdStatus();
		JSONObject ret = new JSONObject();
		try {
			ret.put("isReady", atAdStatusInfo.isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, true);
	}

	public void jsmethod_chaping2_is_ad_ready(UZModuleContext moduleContext){
		if(mInterstitialAd2==null){
			return ;
		}
		ATAdStatusInfo atAdStatusInfo = mInterstitialAd2.checkAdStatus();
		JSONObject ret = new JSONObject();
		try {
			ret.put("isReady", atAdStatusInfo.isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, true);
	}

	/**
	 * Creates reward slot 1 for placement "msg", attaches a fixed local-extra map, and routes its
	 * load, end, close and reward events to m_reward_context1.
	 */
	public void jsmethod_rewardvideo1_init(UZModuleContext moduleContext){
		final String placementId = moduleContext.optString("msg");
		mRewardVideoAd1 = new ATRewardVideoAd(context(), placementId);
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", "test_userid_001");
		map.put("user_custom_data", "test_userdata_001");
		map.put("ad_click_confirm_status", true);
		mRewardVideoAd1.setLocalExtra(map);
		mRewardVideoAd1.setAdListener(new ATRewardVideoExListener() {
			@Override
			public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
				Log.i("reward:", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
			}

			@Override
			public void onDownloadConfirm(Context activity, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
				// Only a GDTDownloadFirmInfo confirmation gets a dialog; any other confirmation
				// type is ignored here.
				if (networkConfirmInfo instanceof GDTDownloadFirmInfo) {
					try {
						DownloadApkConfirmDialogWebView dialog = new DownloadApkConfirmDialogWebView(activity, ((GDTDownloadFirmInfo) networkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack);
						dialog.show();
						Log.i("reward:", "nonDownloadConfirm open confirm dialog");
					} catch (Throwable e) {
						if (((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack != null) {
							((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack.onConfirm();
						}
					}
				}
			}

			@Override
			public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
			}

			@Override
			public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
			}

			@Override
			public void onAgainReward(ATAdInfo entity) {
				Log.i("reward:", "onAgainReward:\n" + entity.toString());
			}

			// Answers {"load":1} to the pending load or show context and clears it.
			@Override
			public void onRewardedVideoAdLoaded() {
				if (m_reward_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context1.success(ret, true);
					m_reward_context1 = null;
				}
			}

			@Override
			public void onRewardedVideoAdFailed(AdError errorCode) {
				Log.i("reward:", "onRewardedVideoAdFailed1 error:" + errorCode.getFullErrorInfo());
				if (m_reward_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 0);
						ret.put("err", errorCode.getFullErrorInfo());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context1.success(ret, true);
					m_reward_context1 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo entity) {}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
				if (m_reward_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context1.success(ret, true);
					m_reward_context1 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {}

			// Slot 1 adds the network placement id of the closed ad; slots 2 and 3 send only
			// "reward".
			@Override
			public void onRewardedVideoAdClosed(ATAdInfo entity) {
				if (m_reward_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
						ret.put("closed_network_placement_id", entity.getNetworkPlacementId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context1.success(ret, true);
					m_reward_context1 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {}

			// Slot 1 adds the network placement id under a key separate from the close payload, so
			// JS can tell a reward reply from a close reply.
			@Override
			public void onReward(ATAdInfo entity) {
				if (m_reward_context1 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
						ret.put("reward_network_placement_id", entity.getNetworkPlacementId());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context1.success(ret, true);
					m_reward_context1 = null;
				}
			}

		});

		// The download listener only logs progress; none of its events reaches JS.
		mRewardVideoAd1.setAdDownloadListener(new ATAppDownloadListener() {
			@Override
			public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onInstalled(ATAdInfo entity, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);
			}

		});
	}

	/**
	 * Same wiring as slot 1 without the placement ids in replies. It also captures context() so
	 * that show can display on the Activity current at init time.
	 */
	public void jsmethod_rewardvideo2_init(UZModuleContext moduleContext){
		final String placementId = moduleContext.optString("msg");
		mRewardVideoAd2 = new ATRewardVideoAd(context(), placementId);
		m_p_reward_context2 = context();
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", "test_userid_001");
		map.put("user_custom_data", "test_userdata_001");
		map.put("ad_click_confirm_status", true);
		mRewardVideoAd2.setLocalExtra(map);
		mRewardVideoAd2.setAdListener(new ATRewardVideoExListener() {
			@Override
			public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {}

			@Override
			public void onDownloadConfirm(Context activity, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
				if (networkConfirmInfo instanceof GDTDownloadFirmInfo) {
					try {
						DownloadApkConfirmDialogWebView dialog = new DownloadApkConfirmDialogWebView(activity, ((GDTDownloadFirmInfo) networkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack);
						dialog.show();
						Log.i("reward:", "nonDownloadConfirm open confirm dialog");
					} catch (Throwable e) {
						if (((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack != null) {
							((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack.onConfirm();
						}
					}
				}
			}

			@Override
			public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
			}

			@Override
			public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
			}

			@Override
			public void onAgainReward(ATAdInfo entity) {
				Log.i("reward:", "onAgainReward:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdLoaded() {
				if (m_reward_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context2.success(ret, true);
					m_reward_context2 = null;
				}
			}

			@Override
			public void onRewardedVideoAdFailed(AdError errorCode) {
				// Unlike slot 1, a failure here is not logged before it is reported.
				if (m_reward_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 0);
						ret.put("err", errorCode.getFullErrorInfo());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context2.success(ret, true);
					m_reward_context2 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo entity) {}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
				if (m_reward_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context2.success(ret, true);
					m_reward_context2 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {}

			@Override
			public void onRewardedVideoAdClosed(ATAdInfo entity) {
				if (m_reward_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context2.success(ret, true);
					m_reward_context2 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {}

			@Override
			public void onReward(ATAdInfo entity) {
				if (m_reward_context2 != null) {
					JSONObject ret = new JSONObject();
					try {
						// Slot 2 reports a reward as "reward": 1.
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context2.success(ret, true);
					m_reward_context2 = null;
				}
			}

		});

		mRewardVideoAd2.setAdDownloadListener(new ATAppDownloadListener() {
			@Override
			public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onInstalled(ATAdInfo entity, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);
			}

		});
	}

	/**
	 * Same as slot 2, bound to mRewardVideoAd3, m_reward_context3 and m_p_reward_context3.
	 */
	public void jsmethod_rewardvideo3_init(UZModuleContext moduleContext){
		final String placementId = moduleContext.optString("msg");
		mRewardVideoAd3 = new ATRewardVideoAd(context(), placementId);
		m_p_reward_context3 = context();
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", "test_userid_001");
		map.put("user_custom_data", "test_userdata_001");
		map.put("ad_click_confirm_status", true);
		mRewardVideoAd3.setLocalExtra(map);
		mRewardVideoAd3.setAdListener(new ATRewardVideoExListener() {
			@Override
			public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {}

			@Override
			public void onDownloadConfirm(Context activity, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
				if (networkConfirmInfo instanceof GDTDownloadFirmInfo) {
					try {
						DownloadApkConfirmDialogWebView dialog = new DownloadApkConfirmDialogWebView(activity, ((GDTDownloadFirmInfo) networkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack);
						dialog.show();
						Log.i("reward:", "nonDownloadConfirm open confirm dialog");
					} catch (Throwable e) {
						if (((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack != null) {
							((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack.onConfirm();
						}
					}
				}
			}

			@Override
			public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
			}

			@Override
			public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
				Log.i("reward:", "onRewardedVideoAdAgainPlayClicked: " + entity.toString());
			}

			@Override
			public void onAgainReward(ATAdInfo entity) {
				Log.i("reward:", "onAgainReward:\n" + entity.toString());
			}

			@Override
			public void onRewardedVideoAdLoaded() {
				if (m_reward_context3 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context3.success(ret, true);
					m_reward_context3 = null;
				}
			}

			@Override
			public void onRewardedVideoAdFailed(AdError errorCode) {
				if (m_reward_context3 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("load", 0);
						ret.put("err", errorCode.getFullErrorInfo());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context3.success(ret, true);
					m_reward_context3 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo entity) {}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
				if (m_reward_context3 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context3.success(ret, true);
					m_reward_context3 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {}

			@Override
			public void onRewardedVideoAdClosed(ATAdInfo entity) {
				if (m_reward_context3 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context3.success(ret, true);
					m_reward_context3 = null;
				}
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {}

			@Override
			public void onReward(ATAdInfo entity) {
				if (m_reward_context3 != null) {
					JSONObject ret = new JSONObject();
					try {
						ret.put("reward", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					m_reward_context3.success(ret, true);
					m_reward_context3 = null;
				}
			}

		});

		mRewardVideoAd3.setAdDownloadListener(new ATAppDownloadListener() {
			@Override
			public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
			}

			@Override
			public void onInstalled(ATAdInfo entity, String fileName, String appName) {
				Log.i("reward:", "ATAdInfo:" + entity.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);
			}

		});
	}

	/**
	 * The same pending-context rule as the interstitial loads applies: a second call before any
	 * event replaces the first caller.
	 */
	public void jsmethod_rewardvideo1_load(UZModuleContext moduleContext){
		m_reward_context1 = moduleContext;
		mRewardVideoAd1.load();
	}

	public void jsmethod_rewardvideo2_load(UZModuleContext moduleContext){
		m_reward_context2 = moduleContext;
		mRewardVideoAd2.load();
	}

	public void jsmethod_rewardvideo3_load(UZModuleContext moduleContext){
		m_reward_context3 = moduleContext;
		mRewardVideoAd3.load();
	}

	/**
	 * Slot 1 shows on the context current at show time, cast to Activity.
	 */
	public void jsmethod_rewardvideo1_show(UZModuleContext moduleContext){
		m_reward_context1 = moduleContext;
		mRewardVideoAd1.show((Activity) context());
	}

	/**
	 * The context is stored even when the toast path is taken; an event from an earlier load of
	 * this slot can then answer this call. Without a prior init, the user sees a short toast and
	 * JS receives no reply.
	 */
	public void jsmethod_rewardvideo2_show(UZModuleContext moduleContext){
		m_reward_context2 = moduleContext;
		if (m_p_reward_context2 != null) {
			mRewardVideoAd2.show((Activity) m_p_reward_context2);
		} else {
			Toast.makeText(context(), "激励视频2_未初始化", Toast.LENGTH_SHORT).show();
		}
	}

	public void jsmethod_rewardvideo3_show(UZModuleContext moduleContext){
		m_reward_context3 = moduleContext;
		if (m_p_reward_context3 != null) {
			mRewardVideoAd3.show((Activity) m_p_reward_context3);
		} else {
			Toast.makeText(context(), "激励视频3_未初始化", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The reply is the SDK's readiness flag taken at call time. An uninitialised slot gets no
	 * reply.
	 */
	public void jsmethod_rewardvideo1_is_ad_ready(UZModuleContext moduleContext){
		if (mRewardVideoAd1 == null) {
			return;
		}
		ATAdStatusInfo atAdStatusInfo = mRewardVideoAd1.checkAdStatus();
		JSONObject ret = new JSONObject();
		try {
			ret.put("isReady", atAdStatusInfo.isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, true);
	}

	public void jsmethod_rewardvideo2_is_ad_ready(UZModuleContext moduleContext){
		if (mRewardVideoAd2 == null) {
			return;
		}
		ATAdStatusInfo atAdStatusInfo = mRewardVideoAd2.checkAdStatus();
		JSONObject ret = new JSONObject();
		try {
			ret.put("isReady", atAdStatusInfo.isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, true);
	}

	public void jsmethod_rewardvideo3_is_ad_ready(UZModuleContext moduleContext){
		if (mRewardVideoAd3 == null) {
			return;
		}
		ATAdStatusInfo atAdStatusInfo = mRewardVideoAd3.checkAdStatus();
		JSONObject ret = new JSONObject();
		try {
			ret.put("isReady", atAdStatusInfo.isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		moduleContext.success(ret, true);
	}


	/**
	 * Only hands the web view to UZModule; all ad state is created by the init and show methods.
	 */
	public APIModuletopon_new(UZWebView webView) {
		super(webView);
	}

	/**
	 * A second call while an alert is showing is ignored without a reply. The dialog cannot be
	 * cancelled, so the button handler is the only path that clears mAlert and answers.
	 */
	public void jsmethod_showAlert(final UZModuleContext moduleContext) {
		if (mAlert != null) {
			return;
		}
		String msg = moduleContext.optString("msg");
		mAlert = new AlertDialog.Builder(context());
		mAlert.setTitle("这是标题topon++++!!!!!!!!!!!!!!!!!!!!");
		mAlert.setMessage(msg);
		mAlert.setCancelable(false);
		// Dismisses the dialog, clears the guard so the next showAlert works, and replies
		// {"buttonIndex":1}.
		mAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				mAlert = null;
				JSONObject ret = new JSONObject();
				try {
					ret.put("buttonIndex", 1);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				moduleContext.success(ret, true);
			}
		});
		mAlert.show();
	}


	/**
	 * Starts RewardVideoAdActivity with no extras and sends no reply.
	 */
	public void jsmethod_show_my_splash(final UZModuleContext moduleContext) {
		Intent intent = new Intent(context(), RewardVideoAdActivity.class);
		startActivity(intent);
	}

	/**
	 * Passes "appParam" through to DemoActivity; no result is expected and no reply is sent.
	 */
	public void jsmethod_startActivity(final UZModuleContext moduleContext) {
		Intent intent = new Intent(context(), DemoActivity.class);
		String params = moduleContext.optString("appParam");
		intent.putExtra("appParam", params);
		startActivity(intent);
	}

	/**
	 * Keeps the caller in mJsCallback and adds "needResult" so the activity can return data. A
	 * second call before a result replaces the first caller.
	 */
	public void jsmethod_startActivityForResult(final UZModuleContext moduleContext) {
		mJsCallback = moduleContext;
		Intent intent = new Intent(context(), DemoActivity.class);
		String params = moduleContext.optString("appParam");
		intent.putExtra("appParam", params);
		intent.putExtra("needResult", true);
		startActivityForResult(intent, ACTIVITY_REQUEST_CODE_A);
	}

	/**
	 * A missing "milliseconds" value is passed to vibrate as read. A SecurityException from the
	 * service lookup or from vibrate is turned into a short toast.
	 */
	public void jsmethod_vibrate(UZModuleContext moduleContext) {
		try {
			if (mVibrator == null) {
				mVibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
			}
			long milliseconds = moduleContext.optLong("milliseconds");
			mVibrator.vibrate(milliseconds);
		} catch (SecurityException e) {
			Toast.makeText(context(), "no vibrate permisson declare", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Cancels and forgets the vibrator. Nothing happens if vibrate never ran or stopVibrate
	 * already ran.
	 */
	public void jsmethod_stopVibrate(UZModuleContext moduleContext) {
		if (mVibrator != null) {
			try {
				mVibrator.cancel();
				mVibrator = null;
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Places the shared text view at x/y; a zero width or height fills the parent. Each call sets
	 * a new slide-in animation on the same view before inserting it.
	 */
	public void jsmethod_addView(UZModuleContext moduleContext) {
		int x = moduleContext.optInt("x");
		int y = moduleContext.optInt("y");

		int w = moduleContext.optInt("w");
		int h = moduleContext.optInt("h");
		if (w == 0) {
			w = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		if (h == 0) {
			h = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		if (mMyTextView == null) {
			mMyTextView = new MyTextView(context());
		}
		// The view slides from one parent width to the right back to its place over 500 ms; the
		// vertical offset stays 0.
		TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
		translateAnimation.setDuration(500);
		mMyTextView.setAnimation(translateAnimation);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(w, h);
		param.leftMargin = x;
		param.topMargin = y;
		insertViewToCurWindow(mMyTextView, param);
	}

	/**
	 * Removes the text view but keeps the instance, so the next addView reuses it.
	 */
	public void jsmethod_removeView(UZModuleContext moduleContext) {
		if (mMyTextView != null) {
			removeViewFromCurWindow(mMyTextView);
		}
	}

	/**
	 * Ties onActivityResult to requests from jsmethod_startActivityForResult.
	 */
	static final int ACTIVITY_REQUEST_CODE_A = 100;

	/**
	 * Answers only an OK result for request code 100 whose "result" extra parses as JSON. When the
	 * extra is missing or unparseable, the callback stays pending and JS gets no reply.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE_A) {
			String result = data.getStringExtra("result");
			if (result != null && mJsCallback != null) {
				try {
					JSONObject ret = new JSONObject(result);
					mJsCallback.success(ret, true);
					mJsCallback = null;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Fixed-style text view for addView: light pink background, black centred text, with the text
	 * set in the constructor.
	 */
	class MyTextView extends TextView {
		public MyTextView(Context context) {
			super(context);
			setBackgroundColor(0xfff0cfd0);
			setText("我是自定义View");
			setTextColor(0xff000000);
			setGravity(Gravity.CENTER);
		}

	}


	/**
	 * Drops the alert guard and the pending activity-result callback. The static ad objects,
	 * contexts and views are left as they are.
	 */
	@Override
	protected void onClean() {
		if (mAlert != null) {
			mAlert = null;
		}
		if (mJsCallback != null) {
			mJsCallback = null;
		}
	}
}
