package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;

/**
 * An interface for an anonymous based tracked
 *
 * You can add in other methods here and they'll be added across all trackers
 */
public interface AtlassianAnonymousTracking extends AnonymousTracking, AtlassianAnalyticsTracking {
    /**
     * These narrow the inherited addUser return types so callers keep the Atlassian-specific
     * methods without casting.
     */
    AtlassianUserTracking addUser(UserIdentifier identifier);
    AtlassianUserTracking addUser(UserIdentifier identifier, String tenantId, GASv3TenantIdentifier tenantIdKey);

}
