// Stand-in for the APICloud WeChat module: the JS listener waiting for a mini-program's jump back.
package com.uzmap.pkg.uzmodules.uzWx;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzWx {
    public static UZModuleContext miniToApp;
}
