/*
 * Provider lookup whose default returns null, so callers must handle a missing provider.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

public interface AnalyticsContextProviderFactory {

    default AnalyticsContextProvider analyticsContextProvider() {
        return null;
    }
}
