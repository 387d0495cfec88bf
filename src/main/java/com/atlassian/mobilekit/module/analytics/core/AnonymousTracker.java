/*
 * Turns an anonymous tracker into a user-scoped one. Each addUser call asks the current
 * AnalyticsEventFactory for a derived factory that carries the user identity, and the second
 * overload also adds the site id and tenant type. It then wraps that factory, with the same
 * destinations, in a new UserTracker. Neither method reassigns this tracker's fields, so callers
 * must keep and use the returned UserTracking to emit user-scoped events.
 */
package com.atlassian.mobilekit.module.analytics.core;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking;
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;

import java.util.Set;

public class AnonymousTracker extends AnalyticsTracker implements AnonymousTracking {

    public AnonymousTracker(AnalyticsEventFactory analyticsEventFactory, Set<Destination> destinations) {
        super(analyticsEventFactory, destinations);
    }

    @Override
    public UserTracking addUser(UserIdentifier userIdentifier) {
        AnalyticsEventFactory updatedAnalyticsEventFactory = analyticsEventFactory.withUserId(userIdentifier);
        // The destinations reference is handed over as is, so this tracker and the new UserTracker
        // hold the same Set instance.
        return new UserTracker(updatedAnalyticsEventFactory, destinations);
    }

    @Override
    public UserTracking addUser(
            UserIdentifier userIdentifier,
            String siteId,
            GASv3TenantIdentifier tenantType) {
        // Works like the single-argument overload, except that the derived factory also records
        // siteId and tenantType.
        AnalyticsEventFactory updatedAnalyticsEventFactory =
                analyticsEventFactory.withUserIdTenantAndCloudId(
                        userIdentifier, siteId, tenantType);
        return new UserTracker(updatedAnalyticsEventFactory, destinations);
    }
}
