/*
 * Receiver for analytics events, each handed over one at a time through track().
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent;

public interface Destination {
    void track(AnalyticsEvent event);
}
