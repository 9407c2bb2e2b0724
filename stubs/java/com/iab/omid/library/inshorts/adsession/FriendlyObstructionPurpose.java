// Stand-in for the IAB Open Measurement SDK (OM SDK for Android), which the registry does not serve.
// Only the members the app calls; it measures nothing.
package com.iab.omid.library.inshorts.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
