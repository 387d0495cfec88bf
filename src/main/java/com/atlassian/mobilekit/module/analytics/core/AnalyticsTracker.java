/*
 * Shared base for trackers. The event factory supplies both the product and each built event, and
 * track hands every event to each destination in the set's iteration order. Subclasses reach both
 * collaborators through the protected fields.
 */
package com.atlassian.mobilekit.module.analytics.core;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.Map;
import java.util.Set;

/**
 * Base of the trackers: builds each event from the factory and hands it to every destination.
 */
public abstract class AnalyticsTracker implements AnalyticsTracking {

    protected final AnalyticsEventFactory analyticsEventFactory;
    protected final Set<Destination> destinations;

    public AnalyticsTracker(AnalyticsEventFactory analyticsEventFactory, Set<Destination> destinations) {
        this.analyticsEventFactory = analyticsEventFactory;
        this.destinations = destinations;
    }

    @Override
    public Product product() {
        return analyticsEventFactory.getProduct();
    }

    @Override
    public void track(String eventName, AnalyticsEvent.Type type, Map<String, Object> properties) {
        AnalyticsEvent event = analyticsEventFactory.getAnalyticsEvent(eventName, type, properties);
        // The event is built even when the destination set is null, and then nothing receives it;
        // an empty set likewise delivers to no one.
        if (destinations == null) {
            return;
        }
        for (Destination destination : destinations) {
            destination.track(event);
        }
    }
}
