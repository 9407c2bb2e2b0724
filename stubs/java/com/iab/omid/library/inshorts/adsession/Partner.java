// Stand-in for the IAB Open Measurement SDK (OM SDK for Android), which the registry does not serve.
// Only the members the app calls; it measures nothing.
package com.iab.omid.library.inshorts.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
