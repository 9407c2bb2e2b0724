// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android v1), which the registry does
// not serve. Only the members the app calls.
package com.datadog.android.core.configuration;

public class Credentials {
    private final String clientToken;
    private final String envName;
    private final String variant;
    private final String rumApplicationId;
    private final String serviceName;

    public Credentials(String clientToken, String envName, String variant, String rumApplicationId,
            String serviceName) {
        this.clientToken = clientToken;
        this.envName = envName;
        this.variant = variant;
        this.rumApplicationId = rumApplicationId;
        this.serviceName = serviceName;
    }
}
