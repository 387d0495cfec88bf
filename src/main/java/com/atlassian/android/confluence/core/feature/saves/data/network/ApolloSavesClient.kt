/*
 * Declares the network call that fetches one page of saved pages by cursor.
 */
package com.atlassian.android.confluence.core.feature.saves.data.network

import com.atlassian.android.confluence.core.feature.saves.SavesQuery

import io.reactivex.Single

interface ApolloSavesClient {

    fun getSavedPages(after: String?): Single<SavesQuery.Data>
}
