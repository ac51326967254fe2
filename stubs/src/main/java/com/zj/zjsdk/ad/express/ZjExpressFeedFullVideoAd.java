// Stand-in for the ZJ ad SDK (com.zj): one loaded feed video ad (none is delivered here).
package com.zj.zjsdk.ad.express;

public abstract class ZjExpressFeedFullVideoAd {
}
