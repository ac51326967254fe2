/*
 * Wraps one parsed ad response object as the native-ad data interface that rendering code reads.
 * Each getter reads straight from the wrapped object or its native material block, and falls back
 * to an empty string, zero, an empty list, a zero size or null when the object or that block is
 * absent. The adapter holds no state of its own beyond the wrapped reference, so it reflects any
 * later change to that object.
 */
package com.telrono.advlib.trdparty.unionset.adapter.adx;

import android.util.Pair;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.core.AppInformation;
import com.telrono.advlib.nativead.NativeAdData;

import java.util.ArrayList;
import java.util.List;

public class AdMaterialAdapter implements NativeAdData {

    public static final String BACKUP_LOGO_URL = "https://cdn.example/nsdk/res/imgstatic/ad_logo2.png";

    public static final String DEFAULT_LOGO_URL = "https://cdn.example/nsdk/res/imgstatic/ad_logo11.png";
    /**
     * May be null; every getter checks it first, so a null-backed adapter is still usable and
     * reports only default values.
     */
    private AdsObject ads;

    public AdMaterialAdapter(AdsObject ads) {
        this.ads = ads;
    }

    @Override
    public boolean isFilterSdk() {
        // False unless both the ad and its price info are present.
        return ads != null && ads.sdkPriceInfo != null ? ads.sdkPriceInfo.filterSDK : false;
    }

    @Override
    public int getCpm() {
        return ads != null && ads.sdkPriceInfo != null ? ads.sdkPriceInfo.dspCpm : 0;
    }

    @Override
    public String getTitle() {
        return ads == null ? "" : ads.getTitle();
    }

    @Override
    public String getDesc() {
        return ads != null && ads.native_material != null ? ads.native_material.desc : "";
    }

    @Override
    public List<String> getImageUrls() {
        return ads != null ? ads.getBmpUrlList() : new ArrayList<String>();
    }

    @Override
    public int getMaterialType() {
        return ads != null && ads.native_material != null ? ads.native_material.type : 0;
    }

    @Override
    public String getIdeaId() {
        // The id source depends on the material's ad_src: for 1 or 28 the numeric idea_id is
        // turned into text, otherwise idea_id_str is used, with null becoming "". With no native
        // material the ad object's hash code stands in, and with no ad at all the result is "".
        String ideaId = "";
        if (ads != null) {
            NativeMaterial nativeMaterial = ads.native_material;
            if (nativeMaterial != null) {
                if (nativeMaterial.ad_src == 1 || nativeMaterial.ad_src == 28) {
                    ideaId = String.valueOf(nativeMaterial.idea_id);
                } else {
                    ideaId = nativeMaterial.idea_id_str == null ? "" : nativeMaterial.idea_id_str;
                }
            } else {
                ideaId = String.valueOf(ads.hashCode());
            }
        }
        return ideaId;
    }

    @Override
    public Pair<Integer, Integer> getSize() {
        // Width and height come from the native material; without it the size is (0, 0).
        return ads != null && ads.native_material != null ? new Pair<>(ads.native_material.width, ads.native_material.height) : new Pair<>(0, 0);
    }

    @Override
    public int getInteractionType() {
        int interactionType = 0;
        if (ads != null) {
            interactionType = ads.getInteractionType();
            // A reported interaction type of 3 is passed on as 1; every other value, including 0
            // for a missing ad, is returned unchanged.
            if (interactionType == 3) {
                interactionType = 1;
            }
        }
        return interactionType;
    }

    @Override
    public String getActionText() {
        return "";
    }

    @Override
    public int getSourceType() {
        return 0;
    }

    @Override
    public int getPutType() {
        return ads != null ? ads.getPutType() : 0;
    }

    @Override
    public String getAppLogo() {
        return ads != null && ads.native_material != null ? ads.native_material.app_logo : "";
    }

    @Override
    public String getAppName() {
        return ads != null ? ads.getAppName() : "";
    }

    @Override
    public String getPackageName() {
        return ads != null ? ads.getPackageName() : "";
    }

    @Override
    public String getSummary() {
        return ads != null && ads.native_material != null ? ads.native_material.desc : "";
    }

    @Override
    public AppInformation getAppInformation() {
        // Builds a new AppInformation on each call from the ad's developer, version, permission
        // and privacy fields; callers get null, not an empty object, when no ad is wrapped.
        if (ads != null) {
            AppInformation appInformation = new AppInformation();
            appInformation.setDevelopers(ads.getDevelopers());
            appInformation.setAppVersion(ads.getAppVersion());
            appInformation.setPermissionProtocolUrl(ads.getPermissionProtocolUrl());
            appInformation.setPrivacyProtocolUrl(ads.getPrivacyProtocolUrl());
            return appInformation;
        }
        return null;
    }

}
