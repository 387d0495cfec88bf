package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.Map;

/**
 * This interface is the base interface for tracking an analytics event
 *
 * All methods which record an event should be below this interface.
 */
public interface AnalyticsTracking {

    /**
     * The product this tracker is associated with
     */
    Product product();

    /**
     * The actual method to trigger an analytics event
     * @param eventName     name of the event
     * @param type          what type of event
     * @param properties    any properties which should be attached to the event
     */
    void track(String eventName, AnalyticsEvent.Type type, Map<String, Object> properties);

}
