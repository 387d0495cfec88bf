package com.atlassian.mobilekit.module.core.analytics.interfaces;

/**
 * Part of API definition.
 */
public interface AtlassianAnalyticsTracking extends AnalyticsTracking, ApdexPublishing {
    /**
     * Returns a screen tracker for the given name.
     * @param name tracker name
     * @return AtlassianScreenTracking instance
     */
    AtlassianScreenTracking screenTracker(String name);
}
