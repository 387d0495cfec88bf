/*
 * Suspending contract that sends a space creation request and returns a SpaceCreateResult outcome.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest

interface SpaceCreateProvider {
    suspend fun create(request: SpaceCreateRequest): SpaceCreateResult
}
