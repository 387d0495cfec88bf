/*
 * Reactive contract for fetching suggested spaces data as an RxJava Single.
 */
package com.atlassian.android.confluence.core.feature.onboarding.network

import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesQuery
import io.reactivex.Single

interface SuggestedSpacesClient {
    /**
     * A call with no arguments sends an empty connections array and a limit of 5.
     */
    fun getSuggestedSpaces(connections: Array<String> = emptyArray(), limit: Int = 5): Single<SuggestedSpacesQuery.Data>
}
