// Stand-in for the AnyThink (TopOn) SDK: what a network hands over when it asks to confirm a download.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
