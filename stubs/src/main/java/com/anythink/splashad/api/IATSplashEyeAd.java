// Stand-in for the AnyThink (TopOn) splash "eye" ad handed to onAdDismiss.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
