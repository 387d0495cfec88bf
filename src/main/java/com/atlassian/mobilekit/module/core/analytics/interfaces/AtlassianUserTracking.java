/*
 * Extends user tracking with calls to start and stop a UI-viewed event and get a per-screen
 * tracker, and narrows the destination and product methods to return this interface for chaining.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.Set;

public interface AtlassianUserTracking extends UserTracking, AtlassianAnalyticsTracking {

        void startUIViewedEvent();

        void stopUIViewedEvent();

        AtlassianUserTracking addDestinations(Set<Destination> destinations);

        AtlassianUserTracking replacing(Product product);

        AtlassianUserScreenTracking userScreenTracker(String screenName);
}
