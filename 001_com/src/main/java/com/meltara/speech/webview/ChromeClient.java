/*
 * WebChromeClient subclass that overrides nothing, keeping every default behavior.
 */
package com.meltara.speech.webview;

import android.webkit.WebChromeClient;

public class ChromeClient extends WebChromeClient {

}
