package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;

/**
 * An interface for an anonymous based tracked
 *
 * You can add in other methods here and they'll be added across all trackers
 */
public interface AnonymousTracking extends AnalyticsTracking {

    /**
     * Each returns a user-based tracker for the identifier; the second form also carries a tenant
     * id and its GASv3TenantIdentifier.
     */
    UserTracking addUser(UserIdentifier identifier);
    UserTracking addUser(UserIdentifier identifier, String tenantId, GASv3TenantIdentifier tenantIdKey);

}
