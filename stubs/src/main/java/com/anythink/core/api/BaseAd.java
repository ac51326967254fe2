// Stand-in for AnyThink's (TopOn) base of an ad object that a custom adapter hands to the SDK.
package com.anythink.core.api;

public abstract class BaseAd {
}
