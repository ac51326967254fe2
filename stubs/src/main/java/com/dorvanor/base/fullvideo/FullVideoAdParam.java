// Stand-in for the Bxm (dorvanor) ad aggregator's request settings for one ad load.
package com.dorvanor.base.fullvideo;

import com.dorvanor.base.AdParam;

public class FullVideoAdParam extends AdParam {
}
