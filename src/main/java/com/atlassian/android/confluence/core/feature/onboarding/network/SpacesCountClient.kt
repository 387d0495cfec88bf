/*
 * Exposes the spaces-count GraphQL query as a Single; maxCount defaults to 1, and implementations
 * inherit that default.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.atlassian.android.confluence.core.feature.onboarding.SpacesCountQuery

import io.reactivex.Single

interface SpacesCountClient {
    fun getSpacesCount(
        maxCount: Int = 1
    ): Single<SpacesCountQuery.Data>
}
