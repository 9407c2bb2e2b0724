package com.lorvetro.analytics.utils;

import com.lorvetro.core.utility.CoreUtilities;

/**
 * Utilities
 */
public class AnalyticsUtilities extends CoreUtilities {
}
