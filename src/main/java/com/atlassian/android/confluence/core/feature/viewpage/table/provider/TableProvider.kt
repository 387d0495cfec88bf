/*
 * Contract for saving and reading back table HTML per page id, as Rx streams.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.provider

import io.reactivex.Completable
import io.reactivex.Maybe

interface TableProvider {
    fun getTableBody(pageId: Long): Maybe<String>

    fun storeTableHtml(
        pageId: Long,
        html: String
    ): Completable
}
