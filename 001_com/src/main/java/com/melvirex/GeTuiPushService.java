/*
 * Extends the SDK PushService without adding or overriding anything.
 */
package com.melvirex;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
