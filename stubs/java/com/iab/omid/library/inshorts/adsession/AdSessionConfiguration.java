// Stand-in for the IAB Open Measurement SDK (OM SDK for Android), which the registry does not serve.
// Only the members the app calls; it measures nothing.
package com.iab.omid.library.inshorts.adsession;

public final class AdSessionConfiguration {
    private final Owner impressionOwner;

    private AdSessionConfiguration(Owner impressionOwner) {
        this.impressionOwner = impressionOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                                      Owner impressionOwner, Owner mediaEventsOwner,
                                                                      boolean isolateVerificationScripts) {
        return new AdSessionConfiguration(impressionOwner);
    }

    public Owner getImpressionOwner() {
        return impressionOwner;
    }
}
