// Stand-in for the ZJ ad SDK (com.zj): an ad view size (the app sets none).
package com.zj.zjsdk.ad;

public class ZjSize {
}
