/*
 * Contract for fetching a page's edit data as a single reactive result.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network

import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery
import io.reactivex.Single

interface ApolloEditPageClient {
    fun getPageEditBody(pageId: Long, skipTitleAndBody: Boolean): Single<EditPageQuery.Data>
}
