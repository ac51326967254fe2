// Stand-in for the RongCloud IM SDK (io.rong.push.PushType): the channel a push came through.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, VIVO, OPPO, MEIZU, GOOGLE_FCM }
