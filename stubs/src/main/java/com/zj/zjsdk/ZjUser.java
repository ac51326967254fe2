// Stand-in for the ZJ ad SDK (com.zj): the app user handed to its game pages.
package com.zj.zjsdk;

public class ZjUser {
}
