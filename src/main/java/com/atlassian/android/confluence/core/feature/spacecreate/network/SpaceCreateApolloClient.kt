/*
 * Abstraction for triggering a page view by numeric content id.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.network

interface SpaceCreateApolloClient {
    suspend fun triggerPageViewed(id: Long): Boolean
}
