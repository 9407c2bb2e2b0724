// Stand-in for the Datadog Android SDK (com.datadoghq:dd-sdk-android v1), which the registry does
// not serve. Only the members the app calls.
package com.datadog.android;

public enum DatadogSite {
    US1, US3, US5, EU1, AP1, US1_FED
}
