/*
 * Callback that receives an ad's analytics data once it is fetched.
 */
package com.lorvetro.app.interfaces;

import com.lorvetro.app.models.AdAnalyticsData;

public interface AdFetchedListener {

    void onAdFetched(AdAnalyticsData adAnalyticsData);

}
