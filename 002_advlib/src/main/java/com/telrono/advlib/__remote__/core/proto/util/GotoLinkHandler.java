package com.telrono.advlib.__remote__.core.proto.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a "goto?url=..." link: the page that its url parameter names. */
public class GotoLinkHandler {
    private final Context context;

    public GotoLinkHandler(Context context) {
        this.context = context;
    }

    public boolean handle(String link) {
        String target = Uri.parse(link).getQueryParameter("url");
        return target != null && ApkUtils.startActivitySafely(context, DeepLinkLauncher.buildViewIntent(target));
    }
}
