package com.telrono.advlib.__remote__.framework.ChromeFw;

/** The middle-stage JS bridge: it serves the page that CpcJsBridgeManager was last given. */
public class CpcJsBridge {
}
