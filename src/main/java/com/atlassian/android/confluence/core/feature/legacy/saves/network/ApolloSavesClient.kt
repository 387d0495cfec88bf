/*
 * Fetches one page of saved pages as GraphQL data, starting after an optional cursor.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.network

import com.atlassian.android.confluence.core.feature.saves.SavesQuery
import io.reactivex.Single

interface ApolloSavesClient {
    fun getSavedPages(after: String?): Single<SavesQuery.Data>
}
