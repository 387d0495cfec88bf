/*
 * Exposes a persisted UUID and a stored time for expired-store removal.
 */
package com.atlassian.mobilekit.module.featureflags.store

internal interface SharedFeatureFlagStore {
    val sharedUUID: String
    var removeExpiredStoreTime: Long
}
