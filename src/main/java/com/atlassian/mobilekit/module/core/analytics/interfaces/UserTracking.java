package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.Set;

/**
 * An interface for a user based tracked
 *
 * You can add in other methods here and they'll be added across all trackers
 */
public interface UserTracking extends AnalyticsTracking {

    /**
     * Both return a UserTracking, so calls can be chained.
     */
    UserTracking addDestinations(Set<Destination> destinations);
    UserTracking replacing(Product product);

}
