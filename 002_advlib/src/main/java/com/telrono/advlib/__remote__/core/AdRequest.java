package com.telrono.advlib.__remote__.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** The library's ad request as its reports name it; loads an answered ad's pictures ahead of its show. */
public class AdRequest {
    public static void preloadMaterials(AdsObject ad, Context context) {
        if (context == null || ad.native_material == null || ad.native_material.image_urls == null) {
            return;
        }
        for (String url : ad.native_material.image_urls) {
            Glide.with(context).load(url).preload();
        }
    }
}
