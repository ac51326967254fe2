package com.telrono.advlib.__remote__.core.proto.response.handler.click.builder;

import android.content.Context;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.WXExt;
import com.telrono.advlib.__remote__.core.proto.response.action.command.AdActionCommand;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.WxMiniProgramLauncher;
import com.telrono.advlib.__remote__.ui.AdBrowserIntents;
import com.telrono.advlib.__remote__.ui.elements.DownloadBar;
import com.telrono.advlib.__remote__.ui.front._imp_adbrowser;
import com.telrono.advlib.__remote__.utils.network.NetUtils;

/**
 * Builds the action of an ad's click: whether the click is reported, and its steps in order: the ad's deep link, its
 * WeChat mini program, its download, its H5 page; the first step that opens something ends the action.
 */
public class AdActionBuilder implements AdActionCommand {
    private AdsObject ad;
    private boolean postClickEvent = true;
    private boolean handleDeepLink;
    private boolean jumpMiniApp;
    private Context context;
    private DownloadBar downloadBar;
    private boolean startDownload;
    private String targetUrl;
    private boolean isJumpToMore;

    public AdActionBuilder addAdsObject(AdsObject ad) {
        this.ad = ad;
        return this;
    }

    public AdActionBuilder addIsPostClickEvent(boolean postClickEvent) {
        this.postClickEvent = postClickEvent;
        return this;
    }

    public AdActionBuilder addHandleDeepLink() {
        handleDeepLink = true;
        return this;
    }

    /** Starts the ad's download, shown on the bar. */
    public AdActionBuilder addStartDownload(Context context, DownloadBar downloadBar, String url) {
        return addStartDownload(context, downloadBar, url, false);
    }

    public AdActionBuilder addStartDownload(Context context, DownloadBar downloadBar, String url, boolean isDirectDownload) {
        this.context = context;
        this.downloadBar = downloadBar;
        startDownload = true;
        return this;
    }

    /** Opens the URL in the ad browser. */
    public AdActionBuilder addJumpToTargetH5(Context context, String url, boolean isJumpToMore) {
        this.context = context;
        targetUrl = url;
        this.isJumpToMore = isJumpToMore;
        return this;
    }

    /** Opens the ad's WeChat mini program, when it has one. */
    public AdActionBuilder addJumpMiniAppH5() {
        jumpMiniApp = true;
        return this;
    }

    /** Opens the ad's interaction page (h5_url) in the ad browser. */
    public AdActionBuilder addJumpFullScreen() {
        return addJumpToTargetH5(null, ad.native_material.h5_url, false);
    }

    public AdActionBuilder build() {
        return this;
    }

    @Override
    public void execute(View view) {
        if (postClickEvent) {
            NetUtils.reportUrlList(ad.native_material.clk_tracking_url);
        }
        Context context = this.context != null ? this.context : AppContextHolder.getAppContext();
        if (handleDeepLink && _imp_adbrowser.jumpFenmetorDp(context, ad.native_material.dp_url)) {
            return;
        }
        WXExt wx = ad.native_material.weixin_ext;
        if (jumpMiniApp && wx != null && new WxMiniProgramLauncher(context).launch(context, wx.binded_app, wx.release_type, wx.program_id, wx.program_path)) {
            return;
        }
        if (startDownload) {
            ad.doStartDownload(context, downloadBar);
        } else if (targetUrl != null) {
            context.startActivity(AdBrowserIntents.createBrowserActionIntent(context, ad, targetUrl, isJumpToMore));
        }
    }

    public void perform(View view) {
        execute(view);
    }
}
